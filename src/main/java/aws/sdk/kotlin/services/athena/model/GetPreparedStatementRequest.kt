/*
 * Names a prepared statement and its work group for a get call; invoke applies the block to a
 * fresh Builder, and build copies both strings with no validation, so either may be null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetPreparedStatementRequest private constructor(builder: Builder) {
    public val statementName: String? = builder.statementName
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetPreparedStatementRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var statementName: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): GetPreparedStatementRequest = GetPreparedStatementRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
