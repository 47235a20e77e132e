package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes changes to the managed query-results settings. All three fields are optional, so a
 * caller can set only the parts to change; unset ones stay null, and build never throws.
 */
public class ManagedQueryResultsConfigurationUpdates private constructor(builder: Builder) {
    public val enabled: Boolean? = builder.enabled
    /**
     * Building this value requires its own kmsKey, since
     * ManagedQueryResultsEncryptionConfiguration.build rejects a null key.
     */
    public val encryptionConfiguration: ManagedQueryResultsEncryptionConfiguration? = builder.encryptionConfiguration
    /**
     * This can be set together with encryptionConfiguration; this class stores both without
     * reconciling them.
     */
    public val removeEncryptionConfiguration: Boolean? = builder.removeEncryptionConfiguration

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ManagedQueryResultsConfigurationUpdates = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var enabled: Boolean? = null
        public var encryptionConfiguration: ManagedQueryResultsEncryptionConfiguration? = null
        public var removeEncryptionConfiguration: Boolean? = null

        @PublishedApi
        internal fun build(): ManagedQueryResultsConfigurationUpdates = ManagedQueryResultsConfigurationUpdates(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
