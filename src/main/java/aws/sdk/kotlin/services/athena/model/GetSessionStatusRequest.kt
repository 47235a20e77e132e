/*
 * Holds a sessionId for a status call; invoke applies the block to a fresh Builder and build
 * copies the id, which stays null when not set.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSessionStatusRequest private constructor(builder: Builder) {
    public val sessionId: String? = builder.sessionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetSessionStatusRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sessionId: String? = null

        @PublishedApi
        internal fun build(): GetSessionStatusRequest = GetSessionStatusRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
