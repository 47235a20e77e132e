/*
 * Defines an exception that carries a message, which is passed up to AthenaException, plus an
 * optional athenaErrorCode string kept as its own property.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class InvalidRequestException private constructor(builder: Builder) : AthenaException(builder.message) {
    public val athenaErrorCode: String? = builder.athenaErrorCode

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InvalidRequestException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var athenaErrorCode: String? = null
        /**
         * Not stored as a property of this class; it reaches only the superclass constructor,
         * through build.
         */
        public var message: String? = null

        @PublishedApi
        internal fun build(): InvalidRequestException = InvalidRequestException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
