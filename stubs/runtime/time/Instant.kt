// Replacement of the Smithy Kotlin runtime (time): a point in time, held as a java.time.Instant.
package aws.smithy.kotlin.runtime.time

public class Instant(public val value: java.time.Instant) {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
    }
}

/**
 * The runtime adds ISO_8601 and RFC_5322.
 */
public enum class TimestampFormat { EPOCH_SECONDS }
