/*
 * Returns a sessionId and a SessionStatus, both optional; invoke runs the caller's block on a new
 * Builder and build copies each, so either may be null in a built response.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSessionStatusResponse private constructor(builder: Builder) {
    public val sessionId: String? = builder.sessionId
    public val status: SessionStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetSessionStatusResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sessionId: String? = null
        public var status: SessionStatus? = null

        @PublishedApi
        internal fun build(): GetSessionStatusResponse = GetSessionStatusResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
