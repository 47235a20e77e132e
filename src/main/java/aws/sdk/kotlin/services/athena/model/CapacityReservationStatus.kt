/*
 * Models six reservation states as sealed singletons, each carrying its wire string, plus
 * SdkUnknown for text outside that set. fromValue compares the whole string exactly and
 * case-sensitively, so UPDATE_PENDING yields UpdatePending while Update_Pending yields
 * SdkUnknown("Update_Pending").
 */
package aws.sdk.kotlin.services.athena.model

public sealed class CapacityReservationStatus {
    public abstract val value: kotlin.String

    public object Pending : CapacityReservationStatus() {
        override val value: kotlin.String = "PENDING"
    }

    public object Active : CapacityReservationStatus() {
        override val value: kotlin.String = "ACTIVE"
    }

    public object Cancelling : CapacityReservationStatus() {
        override val value: kotlin.String = "CANCELLING"
    }

    public object Cancelled : CapacityReservationStatus() {
        override val value: kotlin.String = "CANCELLED"
    }

    public object Failed : CapacityReservationStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public object UpdatePending : CapacityReservationStatus() {
        override val value: kotlin.String = "UPDATE_PENDING"
    }

    public data class SdkUnknown(override val value: kotlin.String) : CapacityReservationStatus()

    public companion object {
        public fun fromValue(value: kotlin.String): CapacityReservationStatus = when (value) {
            "PENDING" -> Pending
            "ACTIVE" -> Active
            "CANCELLING" -> Cancelling
            "CANCELLED" -> Cancelled
            "FAILED" -> Failed
            "UPDATE_PENDING" -> UpdatePending
            else -> SdkUnknown(value)
        }

        /**
         * Returns the six singletons in declaration order and never lists SdkUnknown. A new known
         * state therefore has to be added both here and in fromValue.
         */
        public fun values(): List<CapacityReservationStatus> = listOf(Pending, Active, Cancelling, Cancelled, Failed, UpdatePending)
    }
}
