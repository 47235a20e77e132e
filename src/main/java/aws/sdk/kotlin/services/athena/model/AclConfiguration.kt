/*
 * Holds one required S3AclOption, set through the DSL Builder. build throws
 * IllegalArgumentException while the option is still null, and correctErrors first fills a null
 * option with SdkUnknown("no value was set") so that building then succeeds.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AclConfiguration private constructor(builder: Builder) {
    public val s3AclOption: S3AclOption = requireNotNull(builder.s3AclOption) { "A non-null value must be provided for s3AclOption" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): AclConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var s3AclOption: S3AclOption? = null

        @PublishedApi
        internal fun build(): AclConfiguration = AclConfiguration(this)

        internal fun correctErrors(): Builder {
            if (s3AclOption == null) s3AclOption = S3AclOption.SdkUnknown("no value was set")
            return this
        }
    }
}
