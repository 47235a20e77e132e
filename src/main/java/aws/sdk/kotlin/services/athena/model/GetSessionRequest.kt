/*
 * Carries a sessionId for a get call; invoke applies the block to a fresh Builder and build copies
 * the id as set, null if untouched.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSessionRequest private constructor(builder: Builder) {
    public val sessionId: String? = builder.sessionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetSessionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var sessionId: String? = null

        @PublishedApi
        internal fun build(): GetSessionRequest = GetSessionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
