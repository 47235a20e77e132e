/*
 * Maps ENABLED and DISABLED to singletons and wraps any other string in SdkUnknown, so fromValue
 * never throws.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class WorkGroupState {
    public abstract val value: kotlin.String

    public object Enabled : WorkGroupState() {
        override val value: kotlin.String = "ENABLED"
    }

    public object Disabled : WorkGroupState() {
        override val value: kotlin.String = "DISABLED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : WorkGroupState()

    public companion object {
        /**
         * Exact match only: "ENABLED" gives Enabled, while "enabled" gives SdkUnknown("enabled").
         */
        public fun fromValue(value: kotlin.String): WorkGroupState = when (value) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(value)
        }

        /**
         * SdkUnknown is left out, so this list has two entries.
         */
        public fun values(): List<WorkGroupState> = listOf(Enabled, Disabled)
    }
}
