/*
 * Holds a configuration with one required kmsKey string. Building with kmsKey unset makes
 * requireNotNull throw IllegalArgumentException. If correctErrors is called first, it sets a null
 * key to an empty string so the build goes through.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CustomerContentEncryptionConfiguration private constructor(builder: Builder) {
    public val kmsKey: String = requireNotNull(builder.kmsKey) { "A non-null value must be provided for kmsKey" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CustomerContentEncryptionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var kmsKey: String? = null

        @PublishedApi
        internal fun build(): CustomerContentEncryptionConfiguration = CustomerContentEncryptionConfiguration(this)

        internal fun correctErrors(): Builder {
            if (kmsKey == null) kmsKey = ""
            return this
        }
    }
}
