/*
 * Holds a queryExecutionId together with maxResults and nextToken; build copies all three as set,
 * with no range check on maxResults, so zero or negative values pass through.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryResultsRequest private constructor(builder: Builder) {
    /**
     * Nullable Int: null means unset, distinct from 0.
     */
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    public val queryExecutionId: String? = builder.queryExecutionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetQueryResultsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var queryExecutionId: String? = null

        @PublishedApi
        internal fun build(): GetQueryResultsRequest = GetQueryResultsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
