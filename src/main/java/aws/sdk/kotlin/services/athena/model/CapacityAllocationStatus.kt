/*
 * Models the allocation states as sealed singletons keyed by their wire strings. fromValue matches
 * the text exactly, so PENDING gives the Pending singleton, while pending or any unlisted value
 * becomes a new SdkUnknown holding that text. values lists only the three known states.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class CapacityAllocationStatus {
    public abstract val value: kotlin.String

    public object Pending : CapacityAllocationStatus() {
        override val value: kotlin.String = "PENDING"
    }

    public object Succeeded : CapacityAllocationStatus() {
        override val value: kotlin.String = "SUCCEEDED"
    }

    public object Failed : CapacityAllocationStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CapacityAllocationStatus()

    public companion object {
        public fun fromValue(value: kotlin.String): CapacityAllocationStatus = when (value) {
            "PENDING" -> Pending
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        public fun values(): List<CapacityAllocationStatus> = listOf(Pending, Succeeded, Failed)
    }
}
