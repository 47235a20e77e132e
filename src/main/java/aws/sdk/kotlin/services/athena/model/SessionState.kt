/*
 * Sealed set of eight session lifecycle states, each a singleton with its wire string, plus
 * SdkUnknown for any unrecognised text.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class SessionState {
    public abstract val value: kotlin.String

    public object Creating : SessionState() {
        override val value: kotlin.String = "CREATING"
    }

    public object Created : SessionState() {
        override val value: kotlin.String = "CREATED"
    }

    public object Idle : SessionState() {
        override val value: kotlin.String = "IDLE"
    }

    public object Busy : SessionState() {
        override val value: kotlin.String = "BUSY"
    }

    public object Terminating : SessionState() {
        override val value: kotlin.String = "TERMINATING"
    }

    public object Terminated : SessionState() {
        override val value: kotlin.String = "TERMINATED"
    }

    public object Degraded : SessionState() {
        override val value: kotlin.String = "DEGRADED"
    }

    public object Failed : SessionState() {
        override val value: kotlin.String = "FAILED"
    }

    /**
     * A data class, so two SdkUnknown values with equal text are equal, while the singletons
     * compare by identity. A when over SessionState needs this branch or an else branch to be
     * exhaustive.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SessionState()

    public companion object {
        /**
         * Exact, case-sensitive match: "IDLE" gives Idle and "idle" gives SdkUnknown("idle"). It
         * is separate from QueryExecutionState, so "FAILED" yields SessionState.Failed here.
         */
        public fun fromValue(value: kotlin.String): SessionState = when (value) {
            "CREATING" -> Creating
            "CREATED" -> Created
            "IDLE" -> Idle
            "BUSY" -> Busy
            "TERMINATING" -> Terminating
            "TERMINATED" -> Terminated
            "DEGRADED" -> Degraded
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        /**
         * Lists the eight known states in declaration order and never includes SdkUnknown.
         */
        public fun values(): List<SessionState> = listOf(Creating, Created, Idle, Busy, Terminating, Terminated, Degraded, Failed)
    }
}
