/*
 * Sealed set of query execution states, each a singleton carrying its wire string, plus SdkUnknown
 * for any other string. fromValue maps a string to a state, and values lists the known singletons.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class QueryExecutionState {
    public abstract val value: kotlin.String

    public object Queued : QueryExecutionState() {
        override val value: kotlin.String = "QUEUED"
    }

    public object Running : QueryExecutionState() {
        override val value: kotlin.String = "RUNNING"
    }

    public object Succeeded : QueryExecutionState() {
        override val value: kotlin.String = "SUCCEEDED"
    }

    public object Failed : QueryExecutionState() {
        override val value: kotlin.String = "FAILED"
    }

    public object Cancelled : QueryExecutionState() {
        override val value: kotlin.String = "CANCELLED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : QueryExecutionState()

    public companion object {
        /**
         * Matching is exact and case-sensitive. "FAILED" yields Failed, while "failed" or
         * "TIMED_OUT" becomes SdkUnknown holding that same text, so value still returns the
         * original string.
         */
        public fun fromValue(value: kotlin.String): QueryExecutionState = when (value) {
            "QUEUED" -> Queued
            "RUNNING" -> Running
            "SUCCEEDED" -> Succeeded
            "FAILED" -> Failed
            "CANCELLED" -> Cancelled
            else -> SdkUnknown(value)
        }

        /**
         * Excludes SdkUnknown, so it returns exactly five entries.
         */
        public fun values(): List<QueryExecutionState> = listOf(Queued, Running, Succeeded, Failed, Cancelled)
    }
}
