/*
 * Wraps the throttle reason string: CONCURRENT_QUERY_LIMIT_EXCEEDED maps to its singleton, and
 * fromValue keeps every other string in SdkUnknown instead of failing.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class ThrottleReason {
    public abstract val value: kotlin.String

    public object ConcurrentQueryLimitExceeded : ThrottleReason() {
        override val value: kotlin.String = "CONCURRENT_QUERY_LIMIT_EXCEEDED"
    }

    /**
     * A data class, so two SdkUnknown values with equal strings compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ThrottleReason()

    public companion object {
        public fun fromValue(value: kotlin.String): ThrottleReason = when (value) {
            "CONCURRENT_QUERY_LIMIT_EXCEEDED" -> ConcurrentQueryLimitExceeded
            else -> SdkUnknown(value)
        }

        public fun values(): List<ThrottleReason> = listOf(ConcurrentQueryLimitExceeded)
    }
}
