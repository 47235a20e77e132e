/*
 * Holds a request with a list of statement names and a work group. The companion invoke applies
 * the caller's block to a fresh Builder and calls build. Either field stays null if the block
 * leaves it unset.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetPreparedStatementRequest private constructor(builder: Builder) {
    public val preparedStatementNames: List<String>? = builder.preparedStatementNames
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchGetPreparedStatementRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var preparedStatementNames: List<String>? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): BatchGetPreparedStatementRequest = BatchGetPreparedStatementRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
