/*
 * Throttling error assembled through a DSL Builder. build() passes the Builder to the private
 * constructor, which forwards message to the AthenaException superclass and keeps the optional
 * ThrottleReason in reason.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class TooManyRequestsException private constructor(builder: Builder) : AthenaException(builder.message) {
    /**
     * Null when the builder left reason unset.
     */
    public val reason: ThrottleReason? = builder.reason

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): TooManyRequestsException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null
        public var reason: ThrottleReason? = null

        @PublishedApi
        internal fun build(): TooManyRequestsException = TooManyRequestsException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
