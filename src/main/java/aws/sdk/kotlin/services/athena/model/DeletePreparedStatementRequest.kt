/*
 * Names a prepared statement and its work group for a delete call; invoke applies the caller's
 * block to a fresh Builder and build copies both strings, leaving either null if unset.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeletePreparedStatementRequest private constructor(builder: Builder) {
    public val statementName: String? = builder.statementName
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeletePreparedStatementRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var statementName: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): DeletePreparedStatementRequest = DeletePreparedStatementRequest(this)

        /**
         * Both fields are nullable, so build cannot fail.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
