/*
 * Maps encryption-option strings to three singletons and any other string to SdkUnknown holding
 * it, so parsing never fails and value gives the original text back.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class EncryptionOption {
    public abstract val value: kotlin.String

    public object SseS3 : EncryptionOption() {
        override val value: kotlin.String = "SSE_S3"
    }

    public object SseKms : EncryptionOption() {
        override val value: kotlin.String = "SSE_KMS"
    }

    public object CseKms : EncryptionOption() {
        override val value: kotlin.String = "CSE_KMS"
    }

    public data class SdkUnknown(override val value: kotlin.String) : EncryptionOption()

    public companion object {
        /**
         * Case-sensitive exact match; "sse_s3" becomes SdkUnknown("sse_s3").
         */
        public fun fromValue(value: kotlin.String): EncryptionOption = when (value) {
            "SSE_S3" -> SseS3
            "SSE_KMS" -> SseKms
            "CSE_KMS" -> CseKms
            else -> SdkUnknown(value)
        }

        /**
         * Excludes SdkUnknown.
         */
        public fun values(): List<EncryptionOption> = listOf(SseS3, SseKms, CseKms)
    }
}
