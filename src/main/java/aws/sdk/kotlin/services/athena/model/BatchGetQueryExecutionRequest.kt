/*
 * Holds the list of query execution IDs for a batch lookup as an immutable value that is built
 * only through its nested Builder. The companion invoke runs a configuration block on a fresh
 * Builder and then calls build. copy instead seeds a Builder from an existing instance, so only
 * the fields the block changes differ. Equality and hashing depend only on the list, so two
 * distinct requests with equal lists compare equal.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BatchGetQueryExecutionRequest private constructor(builder: Builder) {
    /**
     * An array of query execution IDs.
     */
    public val queryExecutionIds: List<kotlin.String>? = builder.queryExecutionIds

    public inline fun copy(block: Builder.() -> Unit = {}): BatchGetQueryExecutionRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("BatchGetQueryExecutionRequest(")
        append("queryExecutionIds=$queryExecutionIds")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which keeps hashCode consistent with equals treating two null
        // lists as equal.
        return queryExecutionIds?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a null or an object of any other type never matches.
        if (other == null || this::class != other::class) return false

        other as BatchGetQueryExecutionRequest

        if (queryExecutionIds != other.queryExecutionIds) return false

        return true
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): BatchGetQueryExecutionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        /**
         * An array of query execution IDs.
         */
        public var queryExecutionIds: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: BatchGetQueryExecutionRequest): this() {
            this.queryExecutionIds = x.queryExecutionIds
        }

        @PublishedApi
        internal fun build(): BatchGetQueryExecutionRequest = BatchGetQueryExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
