/*
 * Timeline of a query's phases in milliseconds. It has the same six timing fields as
 * QueryExecutionStatistics but no data-volume or reuse data. Values are set on the Builder, copied
 * once by build, and never validated or summed.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryRuntimeStatisticsTimeline private constructor(builder: Builder) {
    public val engineExecutionTimeInMillis: Long? = builder.engineExecutionTimeInMillis
    public val queryPlanningTimeInMillis: Long? = builder.queryPlanningTimeInMillis
    public val queryQueueTimeInMillis: Long? = builder.queryQueueTimeInMillis
    public val servicePreProcessingTimeInMillis: Long? = builder.servicePreProcessingTimeInMillis
    public val serviceProcessingTimeInMillis: Long? = builder.serviceProcessingTimeInMillis
    /**
     * Held as given, with no check that it equals the sum of the other phases. Code that derives
     * one value from the others must handle null parts.
     */
    public val totalExecutionTimeInMillis: Long? = builder.totalExecutionTimeInMillis

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryRuntimeStatisticsTimeline = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var engineExecutionTimeInMillis: Long? = null
        public var queryPlanningTimeInMillis: Long? = null
        public var queryQueueTimeInMillis: Long? = null
        public var servicePreProcessingTimeInMillis: Long? = null
        public var serviceProcessingTimeInMillis: Long? = null
        public var totalExecutionTimeInMillis: Long? = null

        @PublishedApi
        internal fun build(): QueryRuntimeStatisticsTimeline = QueryRuntimeStatisticsTimeline(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
