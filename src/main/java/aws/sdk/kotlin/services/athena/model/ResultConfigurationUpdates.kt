/*
 * Change set for a result configuration. It pairs each of the four ResultConfiguration settings
 * with a Boolean remove flag. Both halves are plain optional fields set through the Builder.
 * Nothing here prevents setting a value and its remove flag together, or decides between them.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultConfigurationUpdates private constructor(builder: Builder) {
    public val aclConfiguration: AclConfiguration? = builder.aclConfiguration
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val expectedBucketOwner: String? = builder.expectedBucketOwner
    public val outputLocation: String? = builder.outputLocation
    /**
     * Null, false and true are three distinct states here. Unlike
     * ResultReuseByAgeConfiguration.enabled, these flags are not defaulted to false.
     */
    public val removeAclConfiguration: Boolean? = builder.removeAclConfiguration
    public val removeEncryptionConfiguration: Boolean? = builder.removeEncryptionConfiguration
    public val removeExpectedBucketOwner: Boolean? = builder.removeExpectedBucketOwner
    public val removeOutputLocation: Boolean? = builder.removeOutputLocation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultConfigurationUpdates = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var aclConfiguration: AclConfiguration? = null
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var expectedBucketOwner: String? = null
        public var outputLocation: String? = null
        public var removeAclConfiguration: Boolean? = null
        public var removeEncryptionConfiguration: Boolean? = null
        public var removeExpectedBucketOwner: Boolean? = null
        public var removeOutputLocation: Boolean? = null

        @PublishedApi
        internal fun build(): ResultConfigurationUpdates = ResultConfigurationUpdates(this)

        /**
         * Applies no defaults to the values or the flags.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
