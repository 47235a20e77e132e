package aws.sdk.kotlin.services.athena.model

/**
 * Maps notebook type strings to a closed set: fromValue turns the exact, case-sensitive "IPYNB"
 * into the Ipynb singleton and wraps any other string, such as "ipynb", in SdkUnknown, which
 * values() does not list.
 */
public sealed class NotebookType {
    public abstract val value: kotlin.String

    public object Ipynb : NotebookType() {
        override val value: kotlin.String = "IPYNB"
    }

    public data class SdkUnknown(override val value: kotlin.String) : NotebookType()

    public companion object {
        public fun fromValue(value: kotlin.String): NotebookType = when (value) {
            "IPYNB" -> Ipynb
            else -> SdkUnknown(value)
        }

        public fun values(): List<NotebookType> = listOf(Ipynb)
    }
}
