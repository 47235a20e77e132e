/*
 * Maps between the service's uppercase state strings and a closed set of singleton objects.
 * SdkUnknown holds any string outside that set, so an unrecognised state survives a round trip
 * instead of failing. fromValue matches the exact string, and value on the result gives the same
 * string back. values lists the eight known singletons in a fixed order and leaves SdkUnknown out.
 */
package aws.sdk.kotlin.services.athena.model

/**
 * The completion state of a session calculation.
 */
public sealed class CalculationExecutionState {
    /**
     * The wire string for the state. Each known object returns fixed uppercase text, while its
     * toString gives the capitalised name instead, for example Completed rather than COMPLETED.
     */
    public abstract val value: kotlin.String

    /**
     * Canceled status.
     */
    public object Canceled : CalculationExecutionState() {
        public override val value: kotlin.String = "CANCELED"

        override fun toString(): kotlin.String = "Canceled"
    }

    /**
     * Canceling status.
     */
    public object Canceling : CalculationExecutionState() {
        public override val value: kotlin.String = "CANCELING"

        override fun toString(): kotlin.String = "Canceling"
    }

    /**
     * Complete status.
     */
    public object Completed : CalculationExecutionState() {
        public override val value: kotlin.String = "COMPLETED"

        override fun toString(): kotlin.String = "Completed"
    }

    /**
     * Created status.
     */
    public object Created : CalculationExecutionState() {
        public override val value: kotlin.String = "CREATED"

        override fun toString(): kotlin.String = "Created"
    }

    /**
     * Creating status.
     */
    public object Creating : CalculationExecutionState() {
        public override val value: kotlin.String = "CREATING"

        override fun toString(): kotlin.String = "Creating"
    }

    /**
     * Failed status.
     */
    public object Failed : CalculationExecutionState() {
        public override val value: kotlin.String = "FAILED"

        override fun toString(): kotlin.String = "Failed"
    }

    /**
     * In queue state.
     */
    public object Queued : CalculationExecutionState() {
        public override val value: kotlin.String = "QUEUED"

        override fun toString(): kotlin.String = "Queued"
    }

    /**
     * Running status.
     */
    public object Running : CalculationExecutionState() {
        public override val value: kotlin.String = "RUNNING"

        override fun toString(): kotlin.String = "Running"
    }

    /**
     * As a data class, two SdkUnknown instances holding the same string are equal, so calling
     * fromValue("PAUSED") twice gives equal objects. The known states are singletons and compare
     * by identity.
     */
    public data class SdkUnknown(public override val value: kotlin.String) : CalculationExecutionState() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is case-sensitive: "completed" does not match "COMPLETED" and becomes
         * SdkUnknown("completed"). An empty string also falls through to SdkUnknown.
         */
        public fun fromValue(`value`: kotlin.String): CalculationExecutionState = when(value) {
            "CANCELED" -> Canceled
            "CANCELING" -> Canceling
            "COMPLETED" -> Completed
            "CREATED" -> Created
            "CREATING" -> Creating
            "FAILED" -> Failed
            "QUEUED" -> Queued
            "RUNNING" -> Running
            else -> SdkUnknown(value)
        }

        /**
         * Returns the same list instance on every call, and it never contains an SdkUnknown.
         */
        public fun values(): List<CalculationExecutionState> = values

        /**
         * Built once when the companion initialises. It references the existing objects rather
         * than creating new ones, so its order is the order given here.
         */
        private val values: List<CalculationExecutionState> = listOf(
            Canceled,
            Canceling,
            Completed,
            Created,
            Creating,
            Failed,
            Queued,
            Running,
        )
    }
}
