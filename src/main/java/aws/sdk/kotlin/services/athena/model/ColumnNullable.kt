/*
 * Models nullability as three known singletons: NotNull, Nullable and Unknown. fromValue maps only
 * the exact strings NOT_NULL, NULLABLE and UNKNOWN, and any other text becomes SdkUnknown. Unknown
 * and SdkUnknown differ: the first is a listed value, while the second wraps unrecognised text.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class ColumnNullable {
    public abstract val value: kotlin.String

    public object NotNull : ColumnNullable() {
        override val value: kotlin.String = "NOT_NULL"
    }

    public object Nullable : ColumnNullable() {
        override val value: kotlin.String = "NULLABLE"
    }

    public object Unknown : ColumnNullable() {
        override val value: kotlin.String = "UNKNOWN"
    }

    public data class SdkUnknown(override val value: kotlin.String) : ColumnNullable()

    public companion object {
        public fun fromValue(value: kotlin.String): ColumnNullable = when (value) {
            "NOT_NULL" -> NotNull
            "NULLABLE" -> Nullable
            "UNKNOWN" -> Unknown
            else -> SdkUnknown(value)
        }

        public fun values(): List<ColumnNullable> = listOf(NotNull, Nullable, Unknown)
    }
}
