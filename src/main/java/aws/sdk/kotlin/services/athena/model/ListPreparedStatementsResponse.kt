package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a token and a list of PreparedStatementSummary entries. Fields are read from the builder
 * once, during construction, so reassigning the builder afterwards leaves a built response
 * unchanged.
 */
public class ListPreparedStatementsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val preparedStatements: List<PreparedStatementSummary>? = builder.preparedStatements

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPreparedStatementsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var preparedStatements: List<PreparedStatementSummary>? = null

        @PublishedApi
        internal fun build(): ListPreparedStatementsResponse = ListPreparedStatementsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
