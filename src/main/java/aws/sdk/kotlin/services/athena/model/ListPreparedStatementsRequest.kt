package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds a result limit, a token and a work-group name for listing prepared statements. Each field
 * is nullable and copied unchanged at build time, so nothing is validated or defaulted.
 */
public class ListPreparedStatementsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListPreparedStatementsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ListPreparedStatementsRequest = ListPreparedStatementsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
