/*
 * Maps executor state strings to six singleton objects, falling back to SdkUnknown for anything
 * else so unexpected states still parse. Because SdkUnknown is a data class, two with the same
 * string are equal, while the named objects compare by identity.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class ExecutorState {
    public abstract val value: kotlin.String

    public object Creating : ExecutorState() {
        override val value: kotlin.String = "CREATING"
    }

    public object Created : ExecutorState() {
        override val value: kotlin.String = "CREATED"
    }

    public object Registered : ExecutorState() {
        override val value: kotlin.String = "REGISTERED"
    }

    public object Terminating : ExecutorState() {
        override val value: kotlin.String = "TERMINATING"
    }

    public object Terminated : ExecutorState() {
        override val value: kotlin.String = "TERMINATED"
    }

    public object Failed : ExecutorState() {
        override val value: kotlin.String = "FAILED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ExecutorState()

    public companion object {
        /**
         * Exact match only: "Failed" in mixed case lands in SdkUnknown.
         */
        public fun fromValue(value: kotlin.String): ExecutorState = when (value) {
            "CREATING" -> Creating
            "CREATED" -> Created
            "REGISTERED" -> Registered
            "TERMINATING" -> Terminating
            "TERMINATED" -> Terminated
            "FAILED" -> Failed
            else -> SdkUnknown(value)
        }

        /**
         * Returns the six named states in declaration order; SdkUnknown is never included.
         */
        public fun values(): List<ExecutorState> = listOf(Creating, Created, Registered, Terminating, Terminated, Failed)
    }
}
