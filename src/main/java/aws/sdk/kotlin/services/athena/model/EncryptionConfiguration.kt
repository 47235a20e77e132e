/*
 * Pairs a required EncryptionOption with an optional kmsKey string; the constructor rejects a
 * missing option, and correctErrors fills it so construction can succeed.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class EncryptionConfiguration private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException with this message when the builder's option is still null.
     */
    public val encryptionOption: EncryptionOption = requireNotNull(builder.encryptionOption) { "A non-null value must be provided for encryptionOption" }
    public val kmsKey: String? = builder.kmsKey

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): EncryptionConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var encryptionOption: EncryptionOption? = null
        public var kmsKey: String? = null

        @PublishedApi
        internal fun build(): EncryptionConfiguration = EncryptionConfiguration(this)

        internal fun correctErrors(): Builder {
            // A missing option becomes SdkUnknown("no value was set"), so a following build() no
            // longer throws.
            if (encryptionOption == null) encryptionOption = EncryptionOption.SdkUnknown("no value was set")
            return this
        }
    }
}
