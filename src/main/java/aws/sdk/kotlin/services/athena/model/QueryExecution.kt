/*
 * Snapshot of one query execution: its text, identifiers, workgroup, engine version, context,
 * result and reuse settings, statistics and status. Each value is set on the Builder inside the
 * DSL block passed to the companion invoke. Then build hands the builder to the private
 * constructor, which reads every property once. No field is required, so any of them may be null
 * on the built object, and correctErrors supplies no defaults.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Properties are fixed at construction, so assigning to the builder after build does not change an
 * existing instance.
 */
public class QueryExecution private constructor(builder: Builder) {
    public val engineVersion: EngineVersion? = builder.engineVersion
    /**
     * Holds the builder's list reference directly rather than a copy.
     */
    public val executionParameters: List<String>? = builder.executionParameters
    public val managedQueryResultsConfiguration: ManagedQueryResultsConfiguration? = builder.managedQueryResultsConfiguration
    public val query: String? = builder.query
    public val queryExecutionContext: QueryExecutionContext? = builder.queryExecutionContext
    public val queryExecutionId: String? = builder.queryExecutionId
    public val queryResultsS3AccessGrantsConfiguration: QueryResultsS3AccessGrantsConfiguration? = builder.queryResultsS3AccessGrantsConfiguration
    public val resultConfiguration: ResultConfiguration? = builder.resultConfiguration
    public val resultReuseConfiguration: ResultReuseConfiguration? = builder.resultReuseConfiguration
    public val statementType: StatementType? = builder.statementType
    public val statistics: QueryExecutionStatistics? = builder.statistics
    public val status: QueryExecutionStatus? = builder.status
    public val substatementType: String? = builder.substatementType
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryExecution = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var engineVersion: EngineVersion? = null
        public var executionParameters: List<String>? = null
        public var managedQueryResultsConfiguration: ManagedQueryResultsConfiguration? = null
        public var query: String? = null
        public var queryExecutionContext: QueryExecutionContext? = null
        public var queryExecutionId: String? = null
        public var queryResultsS3AccessGrantsConfiguration: QueryResultsS3AccessGrantsConfiguration? = null
        public var resultConfiguration: ResultConfiguration? = null
        public var resultReuseConfiguration: ResultReuseConfiguration? = null
        public var statementType: StatementType? = null
        public var statistics: QueryExecutionStatistics? = null
        public var status: QueryExecutionStatus? = null
        public var substatementType: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): QueryExecution = QueryExecution(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
