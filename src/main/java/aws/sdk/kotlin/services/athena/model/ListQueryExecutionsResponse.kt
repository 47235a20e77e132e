package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a token and the query execution IDs, held as plain strings rather than objects. Either
 * may be null when the builder left it unset.
 */
public class ListQueryExecutionsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val queryExecutionIds: List<String>? = builder.queryExecutionIds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListQueryExecutionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var queryExecutionIds: List<String>? = null

        @PublishedApi
        internal fun build(): ListQueryExecutionsResponse = ListQueryExecutionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
