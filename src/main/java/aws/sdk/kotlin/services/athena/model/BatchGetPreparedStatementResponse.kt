/*
 * Holds a response that pairs the prepared statements returned with the names listed as
 * unprocessed. It is built by applying a DSL block to a Builder and calling build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetPreparedStatementResponse private constructor(builder: Builder) {
    public val preparedStatements: List<PreparedStatement>? = builder.preparedStatements
    public val unprocessedPreparedStatementNames: List<UnprocessedPreparedStatementName>? = builder.unprocessedPreparedStatementNames

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): BatchGetPreparedStatementResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var preparedStatements: List<PreparedStatement>? = null
        public var unprocessedPreparedStatementNames: List<UnprocessedPreparedStatementName>? = null

        @PublishedApi
        internal fun build(): BatchGetPreparedStatementResponse = BatchGetPreparedStatementResponse(this)

        /**
         * Both fields are optional, so no defaults are filled and the builder comes back as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
