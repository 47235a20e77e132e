/*
 * Lifecycle status of a session: its SessionState, a reason for the last change, and the start,
 * end, idle-since and last-modified instants. All are optional.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class SessionStatus private constructor(builder: Builder) {
    /**
     * The instants are stored independently. Nothing orders start before end or checks idleSince
     * against them.
     */
    public val endDateTime: Instant? = builder.endDateTime
    public val idleSinceDateTime: Instant? = builder.idleSinceDateTime
    public val lastModifiedDateTime: Instant? = builder.lastModifiedDateTime
    public val startDateTime: Instant? = builder.startDateTime
    /**
     * Unrecognised state text is held as SessionState.SdkUnknown, so a when over this value needs
     * that branch.
     */
    public val state: SessionState? = builder.state
    public val stateChangeReason: String? = builder.stateChangeReason

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SessionStatus = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endDateTime: Instant? = null
        public var idleSinceDateTime: Instant? = null
        public var lastModifiedDateTime: Instant? = null
        public var startDateTime: Instant? = null
        public var state: SessionState? = null
        public var stateChangeReason: String? = null

        @PublishedApi
        internal fun build(): SessionStatus = SessionStatus(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
