package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * sessionId is required. The constructor throws IllegalArgumentException from requireNotNull when
 * the builder left it null.
 */
public class ListExecutorsResponse private constructor(builder: Builder) {
    /**
     * A list of executors for the specified session ID.
     */
    public val executorsSummary: List<aws.sdk.kotlin.services.athena.model.ExecutorsSummary>? = builder.executorsSummary

    /**
     * A continuation token for fetching the next page of executors.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The unique ID of the session for which executors are being listed.
     */
    public val sessionId: String = requireNotNull(builder.sessionId) { "A non-null value must be provided for sessionId" }

    public companion object {
        /**
         * This throws if block leaves sessionId unset.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.athena.model.ListExecutorsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListExecutorsResponse(")
        append("executorsSummary=$executorsSummary,")
        append("nextToken=$nextToken,")
        append("sessionId=$sessionId")
        append(")")
    }

    override fun hashCode(): Int {
        var result = executorsSummary?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        // No null fallback is needed, because sessionId is never null.
        result = 31 * result + (sessionId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.athena.model.ListExecutorsResponse

        if (executorsSummary != other.executorsSummary) return false
        if (nextToken != other.nextToken) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    @Suppress("UNUSED_EXPRESSION")
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.athena.model.ListExecutorsResponse = Builder(this).apply { block() }.build()

    @SdkDsl
    public class Builder {
        /**
         * A list of executors for the specified session ID.
         */
        public var executorsSummary: List<aws.sdk.kotlin.services.athena.model.ExecutorsSummary>? = null

        /**
         * A continuation token for fetching the next page of executors.
         */
        public var nextToken: String? = null

        /**
         * The unique ID of the session for which executors are being listed.
         */
        public var sessionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.athena.model.ListExecutorsResponse) : this() {
            this.executorsSummary = x.executorsSummary
            this.nextToken = x.nextToken
            // The source's sessionId is never null, so a copy fails only if block sets it to null.
            this.sessionId = x.sessionId
        }

        // This fails on a null sessionId, so call correctErrors first to avoid that.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.athena.model.ListExecutorsResponse = ListExecutorsResponse(this)

        internal fun correctErrors(): Builder {
            // A missing sessionId becomes an empty string so the following build passes the
            // requireNotNull check. The other fields stay as they are.
            if (sessionId == null) sessionId = ""
            return this
        }
    }
}
