/*
 * One stage of a query plan, with its timing, byte and row counts, state string, plan node and
 * child stages. The stages form a tree through subStages.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryStage private constructor(builder: Builder) {
    public val executionTime: Long? = builder.executionTime
    public val inputBytes: Long? = builder.inputBytes
    public val inputRows: Long? = builder.inputRows
    public val outputBytes: Long? = builder.outputBytes
    public val outputRows: Long? = builder.outputRows
    public val queryStagePlan: QueryStagePlanNode? = builder.queryStagePlan
    public val stageId: Long? = builder.stageId
    /**
     * A plain String, not a QueryExecutionState, so no fromValue mapping applies to it.
     */
    public val state: String? = builder.state
    /**
     * Each child is itself a QueryStage, so the type puts no limit on nesting. A recursive walk
     * takes one call per level, and the list may be null.
     */
    public val subStages: List<QueryStage>? = builder.subStages

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryStage = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var executionTime: Long? = null
        public var inputBytes: Long? = null
        public var inputRows: Long? = null
        public var outputBytes: Long? = null
        public var outputRows: Long? = null
        public var queryStagePlan: QueryStagePlanNode? = null
        public var stageId: Long? = null
        public var state: String? = null
        public var subStages: List<QueryStage>? = null

        @PublishedApi
        internal fun build(): QueryStage = QueryStage(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
