/*
 * ACL option with one known case, plus SdkUnknown for any other string. fromValue maps exactly
 * "BUCKET_OWNER_FULL_CONTROL" to the singleton, and values returns only that one entry.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class S3AclOption {
    public abstract val value: kotlin.String

    public object BucketOwnerFullControl : S3AclOption() {
        override val value: kotlin.String = "BUCKET_OWNER_FULL_CONTROL"
    }

    public data class SdkUnknown(override val value: kotlin.String) : S3AclOption()

    public companion object {
        public fun fromValue(value: kotlin.String): S3AclOption = when (value) {
            "BUCKET_OWNER_FULL_CONTROL" -> BucketOwnerFullControl
            else -> SdkUnknown(value)
        }

        public fun values(): List<S3AclOption> = listOf(BucketOwnerFullControl)
    }
}
