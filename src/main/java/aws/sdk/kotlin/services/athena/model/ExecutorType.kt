/*
 * Maps executor type strings to three singletons, with SdkUnknown wrapping any other input so
 * parsing never throws; value turns each back into its string.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class ExecutorType {
    public abstract val value: kotlin.String

    public object Coordinator : ExecutorType() {
        override val value: kotlin.String = "COORDINATOR"
    }

    public object Gateway : ExecutorType() {
        override val value: kotlin.String = "GATEWAY"
    }

    public object Worker : ExecutorType() {
        override val value: kotlin.String = "WORKER"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ExecutorType()

    public companion object {
        /**
         * Comparison is case-sensitive: "worker" yields SdkUnknown("worker").
         */
        public fun fromValue(value: kotlin.String): ExecutorType = when (value) {
            "COORDINATOR" -> Coordinator
            "GATEWAY" -> Gateway
            "WORKER" -> Worker
            else -> SdkUnknown(value)
        }

        /**
         * Returns the three named types; never SdkUnknown.
         */
        public fun values(): List<ExecutorType> = listOf(Coordinator, Gateway, Worker)
    }
}
