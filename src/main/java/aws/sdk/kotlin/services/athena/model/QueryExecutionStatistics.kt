/*
 * Timing and data-volume figures for one query execution, all optional and set through the Builder
 * DSL before build freezes them. The millisecond counters are separate Long fields. Nothing here
 * sums them or checks them against totalExecutionTimeInMillis, so a missing counter reads as null.
 * resultReuseInformation nests whether a previous result was reused.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryExecutionStatistics private constructor(builder: Builder) {
    public val dataManifestLocation: String? = builder.dataManifestLocation
    /**
     * Typed as Long, so byte counts beyond the Int range fit. Null means the value was not set,
     * which is not the same as zero.
     */
    public val dataScannedInBytes: Long? = builder.dataScannedInBytes
    public val engineExecutionTimeInMillis: Long? = builder.engineExecutionTimeInMillis
    public val queryPlanningTimeInMillis: Long? = builder.queryPlanningTimeInMillis
    public val queryQueueTimeInMillis: Long? = builder.queryQueueTimeInMillis
    public val resultReuseInformation: ResultReuseInformation? = builder.resultReuseInformation
    public val servicePreProcessingTimeInMillis: Long? = builder.servicePreProcessingTimeInMillis
    public val serviceProcessingTimeInMillis: Long? = builder.serviceProcessingTimeInMillis
    public val totalExecutionTimeInMillis: Long? = builder.totalExecutionTimeInMillis

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryExecutionStatistics = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataManifestLocation: String? = null
        public var dataScannedInBytes: Long? = null
        public var engineExecutionTimeInMillis: Long? = null
        public var queryPlanningTimeInMillis: Long? = null
        public var queryQueueTimeInMillis: Long? = null
        public var resultReuseInformation: ResultReuseInformation? = null
        public var servicePreProcessingTimeInMillis: Long? = null
        public var serviceProcessingTimeInMillis: Long? = null
        public var totalExecutionTimeInMillis: Long? = null

        @PublishedApi
        internal fun build(): QueryExecutionStatistics = QueryExecutionStatistics(this)

        /**
         * Leaves every field as is. Unlike the builder of ResultReuseInformation, no field here
         * needs a default.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
