/*
 * Groups the runtime statistics of a query into row counts, a timeline and the output stage. The
 * output stage roots a tree of QueryStage objects through their subStages. All three parts are
 * optional and are set through the Builder DSL.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryRuntimeStatistics private constructor(builder: Builder) {
    public val outputStage: QueryStage? = builder.outputStage
    public val rows: QueryRuntimeStatisticsRows? = builder.rows
    public val timeline: QueryRuntimeStatisticsTimeline? = builder.timeline

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryRuntimeStatistics = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var outputStage: QueryStage? = null
        public var rows: QueryRuntimeStatisticsRows? = null
        public var timeline: QueryRuntimeStatisticsTimeline? = null

        @PublishedApi
        internal fun build(): QueryRuntimeStatistics = QueryRuntimeStatistics(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
