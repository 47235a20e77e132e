/*
 * Carries the result of a batch query execution lookup: the executions returned and the IDs that
 * could not be processed, each of which may be null. Instances are built only through the nested
 * Builder, reached by the companion invoke or by copy. copy preloads the Builder with this
 * instance's fields, so a block can override just some of them. Both fields take part in toString,
 * hashCode and equals, so two responses are equal exactly when both pairs of lists are equal.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetQueryExecutionResponse private constructor(builder: Builder) {
    /**
     * Information about a query execution.
     */
    public val queryExecutions: List<aws.sdk.kotlin.services.athena.model.QueryExecution>? = builder.queryExecutions
    /**
     * Information about the query executions that failed to run.
     */
    public val unprocessedQueryExecutionIds: List<aws.sdk.kotlin.services.athena.model.UnprocessedQueryExecutionId>? = builder.unprocessedQueryExecutionIds

    public inline fun copy(block: Builder.() -> Unit = {}): BatchGetQueryExecutionResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("BatchGetQueryExecutionResponse(")
        // The trailing comma separates the two fields, so an empty instance prints as
        // BatchGetQueryExecutionResponse(queryExecutions=null,unprocessedQueryExecutionIds=null).
        append("queryExecutions=$queryExecutions,")
        append("unprocessedQueryExecutionIds=$unprocessedQueryExecutionIds")
        append(")")
    }

    override fun hashCode(): Int {
        var result = queryExecutions?.hashCode() ?: 0
        // Combines the two hashes with a 31 multiplier, so field order matters. With both lists
        // null the result is 31*0+0 = 0.
        result = 31 * result + (unprocessedQueryExecutionIds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BatchGetQueryExecutionResponse

        if (queryExecutions != other.queryExecutions) return false
        if (unprocessedQueryExecutionIds != other.unprocessedQueryExecutionIds) return false

        return true
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchGetQueryExecutionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * Information about a query execution.
         */
        public var queryExecutions: List<aws.sdk.kotlin.services.athena.model.QueryExecution>? = null
        /**
         * Information about the query executions that failed to run.
         */
        public var unprocessedQueryExecutionIds: List<aws.sdk.kotlin.services.athena.model.UnprocessedQueryExecutionId>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BatchGetQueryExecutionResponse): this() {
            // Only the references are assigned, so the original and the builder share the same
            // list objects.
            this.queryExecutions = x.queryExecutions
            this.unprocessedQueryExecutionIds = x.unprocessedQueryExecutionIds
        }

        @PublishedApi
        internal fun build(): BatchGetQueryExecutionResponse = BatchGetQueryExecutionResponse(this)

        /**
         * Returns the builder unchanged and adjusts no field.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
