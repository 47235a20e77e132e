/*
 * Maps catalog-type strings to singleton objects, with SdkUnknown keeping any other string, so
 * fromValue(x).value returns x for every input and no value is lost.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class DataCatalogType {
    public abstract val value: kotlin.String

    public object Lambda : DataCatalogType() {
        override val value: kotlin.String = "LAMBDA"
    }

    public object Glue : DataCatalogType() {
        override val value: kotlin.String = "GLUE"
    }

    public object Hive : DataCatalogType() {
        override val value: kotlin.String = "HIVE"
    }

    public object Federated : DataCatalogType() {
        override val value: kotlin.String = "FEDERATED"
    }

    public data class SdkUnknown(override val value: kotlin.String) : DataCatalogType()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "glue" gives SdkUnknown("glue"), not Glue.
         */
        public fun fromValue(value: kotlin.String): DataCatalogType = when (value) {
            "LAMBDA" -> Lambda
            "GLUE" -> Glue
            "HIVE" -> Hive
            "FEDERATED" -> Federated
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the four named objects; SdkUnknown never appears here.
         */
        public fun values(): List<DataCatalogType> = listOf(Lambda, Glue, Hive, Federated)
    }
}
