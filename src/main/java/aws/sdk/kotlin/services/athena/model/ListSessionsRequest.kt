package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the inputs for listing sessions: a result limit, a token, an optional SessionState filter
 * and a work group. None is required, and build copies each one without checking it.
 */
public class ListSessionsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults
    public val nextToken: String? = builder.nextToken
    /**
     * A single SessionState value, not a set; null leaves the state unfiltered in this object.
     */
    public val stateFilter: SessionState? = builder.stateFilter
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListSessionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null
        public var nextToken: String? = null
        public var stateFilter: SessionState? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): ListSessionsRequest = ListSessionsRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
