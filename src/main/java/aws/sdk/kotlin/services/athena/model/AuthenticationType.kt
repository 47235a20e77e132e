/*
 * Represents the authentication type string as a sealed type. fromValue maps the exact text
 * DIRECTORY_IDENTITY to the singleton. Any other text, including a different casing, is wrapped in
 * SdkUnknown so the raw value is kept.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class AuthenticationType {
    public abstract val value: kotlin.String

    public object DirectoryIdentity : AuthenticationType() {
        override val value: kotlin.String = "DIRECTORY_IDENTITY"
    }

    public data class SdkUnknown(override val value: kotlin.String) : AuthenticationType()

    public companion object {
        public fun fromValue(value: kotlin.String): AuthenticationType = when (value) {
            "DIRECTORY_IDENTITY" -> DirectoryIdentity
            else -> SdkUnknown(value)
        }

        public fun values(): List<AuthenticationType> = listOf(DirectoryIdentity)
    }
}
