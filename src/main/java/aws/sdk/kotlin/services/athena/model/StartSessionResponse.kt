/*
 * Immutable result pairing a session id with its SessionState. It is produced by applying a DSL
 * block to a Builder and passing that Builder to the private constructor via build().
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartSessionResponse private constructor(builder: Builder) {
    public val sessionId: String? = builder.sessionId
    /**
     * Null whenever the builder's state was never assigned.
     */
    public val state: SessionState? = builder.state

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StartSessionResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sessionId: String? = null
        public var state: SessionState? = null

        @PublishedApi
        internal fun build(): StartSessionResponse = StartSessionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
