package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Defines an exception type with only a message, forwarded from the builder to the AthenaException
 * constructor at build time; no other data is stored.
 */
public class MetadataException private constructor(builder: Builder) : AthenaException(builder.message) {
    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): MetadataException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): MetadataException = MetadataException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
