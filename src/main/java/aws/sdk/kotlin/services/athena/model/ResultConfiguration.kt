/*
 * Where and how query results are written: output location, expected bucket owner, and encryption
 * and ACL settings. All are optional and frozen by build.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResultConfiguration private constructor(builder: Builder) {
    public val aclConfiguration: AclConfiguration? = builder.aclConfiguration
    public val encryptionConfiguration: EncryptionConfiguration? = builder.encryptionConfiguration
    public val expectedBucketOwner: String? = builder.expectedBucketOwner
    /**
     * Any string is accepted, and nothing here checks that it is a valid location.
     */
    public val outputLocation: String? = builder.outputLocation

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResultConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var aclConfiguration: AclConfiguration? = null
        public var encryptionConfiguration: EncryptionConfiguration? = null
        public var expectedBucketOwner: String? = null
        public var outputLocation: String? = null

        @PublishedApi
        internal fun build(): ResultConfiguration = ResultConfiguration(this)

        /**
         * Applies no defaults, so an empty builder builds a configuration with four null fields.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
