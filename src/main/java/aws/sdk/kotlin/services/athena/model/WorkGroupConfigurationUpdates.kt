/*
 * Immutable set of partial changes to a work group configuration, built through a DSL Builder
 * whose fourteen nullable properties the private constructor reads once at build(). Besides new
 * values, it carries two remove flags, one for the bytes-scanned cutoff and one for the customer
 * content encryption setting. It also holds nested update objects for managed query results and
 * for result configuration.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class WorkGroupConfigurationUpdates private constructor(builder: Builder) {
    public val additionalConfiguration: String? = builder.additionalConfiguration
    /**
     * This value and removeBytesScannedCutoffPerQuery can both be set at once, and nothing here
     * rejects that combination.
     */
    public val bytesScannedCutoffPerQuery: Long? = builder.bytesScannedCutoffPerQuery
    public val customerContentEncryptionConfiguration: CustomerContentEncryptionConfiguration? = builder.customerContentEncryptionConfiguration
    public val enableMinimumEncryptionConfiguration: Boolean? = builder.enableMinimumEncryptionConfiguration
    public val enforceWorkGroupConfiguration: Boolean? = builder.enforceWorkGroupConfiguration
    public val engineVersion: EngineVersion? = builder.engineVersion
    public val executionRole: String? = builder.executionRole
    /**
     * Unlike WorkGroupConfiguration, this holds an updates type rather than the full configuration
     * type, as resultConfigurationUpdates does too.
     */
    public val managedQueryResultsConfigurationUpdates: ManagedQueryResultsConfigurationUpdates? = builder.managedQueryResultsConfigurationUpdates
    public val publishCloudWatchMetricsEnabled: Boolean? = builder.publishCloudWatchMetricsEnabled
    public val queryResultsS3AccessGrantsConfiguration: QueryResultsS3AccessGrantsConfiguration? = builder.queryResultsS3AccessGrantsConfiguration
    /**
     * Null, false and true are three distinct states for each Boolean here, since none has a
     * default.
     */
    public val removeBytesScannedCutoffPerQuery: Boolean? = builder.removeBytesScannedCutoffPerQuery
    public val removeCustomerContentEncryptionConfiguration: Boolean? = builder.removeCustomerContentEncryptionConfiguration
    public val requesterPaysEnabled: Boolean? = builder.requesterPaysEnabled
    public val resultConfigurationUpdates: ResultConfigurationUpdates? = builder.resultConfigurationUpdates

    public companion object {
        /**
         * Example: WorkGroupConfigurationUpdates { removeCustomerContentEncryptionConfiguration =
         * true } sets only that flag, and the other thirteen properties stay null.
         */
        public operator fun invoke(block: Builder.() -> Unit): WorkGroupConfigurationUpdates = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var additionalConfiguration: String? = null
        /**
         * A Long without a range check, so any value, including zero or a negative one, is stored
         * as given.
         */
        public var bytesScannedCutoffPerQuery: Long? = null
        public var customerContentEncryptionConfiguration: CustomerContentEncryptionConfiguration? = null
        public var enableMinimumEncryptionConfiguration: Boolean? = null
        public var enforceWorkGroupConfiguration: Boolean? = null
        public var engineVersion: EngineVersion? = null
        public var executionRole: String? = null
        public var managedQueryResultsConfigurationUpdates: ManagedQueryResultsConfigurationUpdates? = null
        public var publishCloudWatchMetricsEnabled: Boolean? = null
        public var queryResultsS3AccessGrantsConfiguration: QueryResultsS3AccessGrantsConfiguration? = null
        public var removeBytesScannedCutoffPerQuery: Boolean? = null
        public var removeCustomerContentEncryptionConfiguration: Boolean? = null
        public var requesterPaysEnabled: Boolean? = null
        public var resultConfigurationUpdates: ResultConfigurationUpdates? = null

        @PublishedApi
        internal fun build(): WorkGroupConfigurationUpdates = WorkGroupConfigurationUpdates(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
