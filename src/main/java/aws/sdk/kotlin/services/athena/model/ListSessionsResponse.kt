package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a token and a list of SessionSummary entries. Both are copied from the builder, and an
 * unset list is null, not empty.
 */
public class ListSessionsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val sessions: List<SessionSummary>? = builder.sessions

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListSessionsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null
        public var sessions: List<SessionSummary>? = null

        @PublishedApi
        internal fun build(): ListSessionsResponse = ListSessionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
