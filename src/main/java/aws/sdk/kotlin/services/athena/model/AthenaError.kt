/*
 * Holds an error record with four optional fields: errorCategory, errorMessage, errorType and
 * retryable. The companion invoke creates a Builder, runs the caller's block on it and calls
 * build, which copies each builder field into the new instance.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AthenaError private constructor(builder: Builder) {
    public val errorCategory: Int? = builder.errorCategory
    public val errorMessage: String? = builder.errorMessage
    public val errorType: Int? = builder.errorType
    public val retryable: Boolean? = builder.retryable

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AthenaError = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var errorCategory: Int? = null
        public var errorMessage: String? = null
        public var errorType: Int? = null
        public var retryable: Boolean? = null

        @PublishedApi
        internal fun build(): AthenaError = AthenaError(this)

        /**
         * No field is required, so there is nothing to fill and the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
