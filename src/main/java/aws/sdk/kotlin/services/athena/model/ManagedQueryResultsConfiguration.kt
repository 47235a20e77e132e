package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds a required enabled flag and an optional encryption setting. Build fails if enabled was
 * never set, unless correctErrors runs first and supplies false.
 */
public class ManagedQueryResultsConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException when builder.enabled is null; for example,
     * Builder().build() fails with the message shown.
     */
    public val enabled: Boolean = requireNotNull(builder.enabled) { "A non-null value must be provided for enabled" }
    public val encryptionConfiguration: ManagedQueryResultsEncryptionConfiguration? = builder.encryptionConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ManagedQueryResultsConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var enabled: Boolean? = null
        public var encryptionConfiguration: ManagedQueryResultsEncryptionConfiguration? = null

        @PublishedApi
        internal fun build(): ManagedQueryResultsConfiguration = ManagedQueryResultsConfiguration(this)

        internal fun correctErrors(): Builder {
            // Defaults a missing flag to false, so that a later build passes the requireNotNull
            // check instead of throwing; a flag already set to true or false is left alone.
            if (enabled == null) enabled = false
            return this
        }
    }
}
