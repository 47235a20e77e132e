/*
 * Models nine catalog lifecycle states as singletons holding their wire strings: six for creation,
 * including its failure cleanup stages, and three for deletion. Unrecognised text is kept in
 * SdkUnknown rather than rejected, so parsing a status never fails.
 */
package aws.sdk.kotlin.services.athena.model

public sealed class DataCatalogStatus {
    public abstract val value: kotlin.String

    public object CreateInProgress : DataCatalogStatus() {
        override val value: kotlin.String = "CREATE_IN_PROGRESS"
    }

    public object CreateComplete : DataCatalogStatus() {
        override val value: kotlin.String = "CREATE_COMPLETE"
    }

    public object CreateFailed : DataCatalogStatus() {
        override val value: kotlin.String = "CREATE_FAILED"
    }

    public object CreateFailedCleanupInProgress : DataCatalogStatus() {
        override val value: kotlin.String = "CREATE_FAILED_CLEANUP_IN_PROGRESS"
    }

    public object CreateFailedCleanupComplete : DataCatalogStatus() {
        override val value: kotlin.String = "CREATE_FAILED_CLEANUP_COMPLETE"
    }

    public object CreateFailedCleanupFailed : DataCatalogStatus() {
        override val value: kotlin.String = "CREATE_FAILED_CLEANUP_FAILED"
    }

    public object DeleteInProgress : DataCatalogStatus() {
        override val value: kotlin.String = "DELETE_IN_PROGRESS"
    }

    public object DeleteComplete : DataCatalogStatus() {
        override val value: kotlin.String = "DELETE_COMPLETE"
    }

    public object DeleteFailed : DataCatalogStatus() {
        override val value: kotlin.String = "DELETE_FAILED"
    }

    /**
     * Because this is a data class, SdkUnknown("X") equals another SdkUnknown("X"), even though
     * fromValue creates a new instance on each call.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DataCatalogStatus()

    public companion object {
        /**
         * Matches the full string exactly and case-sensitively, because when compares whole
         * strings. CREATE_FAILED gives CreateFailed, and CREATE_FAILED_CLEANUP_FAILED gives its
         * own singleton rather than matching on a prefix.
         */
        public fun fromValue(value: kotlin.String): DataCatalogStatus = when (value) {
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "CREATE_COMPLETE" -> CreateComplete
            "CREATE_FAILED" -> CreateFailed
            "CREATE_FAILED_CLEANUP_IN_PROGRESS" -> CreateFailedCleanupInProgress
            "CREATE_FAILED_CLEANUP_COMPLETE" -> CreateFailedCleanupComplete
            "CREATE_FAILED_CLEANUP_FAILED" -> CreateFailedCleanupFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "DELETE_COMPLETE" -> DeleteComplete
            "DELETE_FAILED" -> DeleteFailed
            else -> SdkUnknown(value)
        }

        /**
         * Lists the nine singletons in branch order and never includes SdkUnknown.
         */
        public fun values(): List<DataCatalogStatus> = listOf(CreateInProgress, CreateComplete, CreateFailed, CreateFailedCleanupInProgress, CreateFailedCleanupComplete, CreateFailedCleanupFailed, DeleteInProgress, DeleteComplete, DeleteFailed)
    }
}
