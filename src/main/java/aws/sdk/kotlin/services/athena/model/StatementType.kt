/*
 * Maps the strings DDL, DML and UTILITY to singleton subtypes and keeps any other string in
 * SdkUnknown instead of rejecting it.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class StatementType {
    public abstract val value: kotlin.String

    public object Ddl : StatementType() {
        override val value: kotlin.String = "DDL"
    }

    public object Dml : StatementType() {
        override val value: kotlin.String = "DML"
    }

    public object Utility : StatementType() {
        override val value: kotlin.String = "UTILITY"
    }

    public data class SdkUnknown(override val value: kotlin.String) : StatementType()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "DDL" gives Ddl, while "ddl" gives
         * SdkUnknown("ddl").
         */
        public fun fromValue(value: kotlin.String): StatementType = when (value) {
            "DDL" -> Ddl
            "DML" -> Dml
            "UTILITY" -> Utility
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the three known singletons; SdkUnknown is never included.
         */
        public fun values(): List<StatementType> = listOf(Ddl, Dml, Utility)
    }
}
