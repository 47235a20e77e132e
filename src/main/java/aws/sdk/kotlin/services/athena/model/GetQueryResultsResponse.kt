/*
 * Returns a ResultSet, a Long updateCount and a nextToken, all optional; build copies each as set
 * after the block runs.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetQueryResultsResponse private constructor(builder: Builder) {
    /**
     * Same String type as the request's nextToken field, so it can be copied straight into a
     * following GetQueryResultsRequest.
     */
    public val nextToken: String? = builder.nextToken
    public val resultSet: ResultSet? = builder.resultSet
    public val updateCount: Long? = builder.updateCount

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetQueryResultsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var resultSet: ResultSet? = null
        public var updateCount: Long? = null

        @PublishedApi
        internal fun build(): GetQueryResultsResponse = GetQueryResultsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
