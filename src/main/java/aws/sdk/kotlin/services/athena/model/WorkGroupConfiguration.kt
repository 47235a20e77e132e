/*
 * Immutable set of work group settings covering result, encryption, engine, role, identity center,
 * metrics, requester-pays and S3 access-grant options. It is filled through a DSL Builder whose
 * thirteen nullable properties the private constructor copies once at build(). No property is
 * required and no value is validated, so a block that sets nothing yields a configuration with
 * every field null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class WorkGroupConfiguration private constructor(builder: Builder) {
    public val additionalConfiguration: String? = builder.additionalConfiguration
    /**
     * A Long with no range check here, so zero, negative numbers and null all pass through
     * unchanged.
     */
    public val bytesScannedCutoffPerQuery: Long? = builder.bytesScannedCutoffPerQuery
    public val customerContentEncryptionConfiguration: CustomerContentEncryptionConfiguration? = builder.customerContentEncryptionConfiguration
    /**
     * Each Boolean in this class is nullable, so null is a third state apart from true and false.
     */
    public val enableMinimumEncryptionConfiguration: Boolean? = builder.enableMinimumEncryptionConfiguration
    public val enforceWorkGroupConfiguration: Boolean? = builder.enforceWorkGroupConfiguration
    public val engineVersion: EngineVersion? = builder.engineVersion
    public val executionRole: String? = builder.executionRole
    public val identityCenterConfiguration: IdentityCenterConfiguration? = builder.identityCenterConfiguration
    public val managedQueryResultsConfiguration: ManagedQueryResultsConfiguration? = builder.managedQueryResultsConfiguration
    public val publishCloudWatchMetricsEnabled: Boolean? = builder.publishCloudWatchMetricsEnabled
    public val queryResultsS3AccessGrantsConfiguration: QueryResultsS3AccessGrantsConfiguration? = builder.queryResultsS3AccessGrantsConfiguration
    public val requesterPaysEnabled: Boolean? = builder.requesterPaysEnabled
    public val resultConfiguration: ResultConfiguration? = builder.resultConfiguration

    public companion object {
        /**
         * Example: WorkGroupConfiguration { requesterPaysEnabled = true } gives a configuration in
         * which requesterPaysEnabled is true and the other twelve properties are null.
         */
        public operator fun invoke(block: Builder.() -> Unit): WorkGroupConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var additionalConfiguration: String? = null
        public var bytesScannedCutoffPerQuery: Long? = null
        public var customerContentEncryptionConfiguration: CustomerContentEncryptionConfiguration? = null
        public var enableMinimumEncryptionConfiguration: Boolean? = null
        public var enforceWorkGroupConfiguration: Boolean? = null
        public var engineVersion: EngineVersion? = null
        public var executionRole: String? = null
        public var identityCenterConfiguration: IdentityCenterConfiguration? = null
        public var managedQueryResultsConfiguration: ManagedQueryResultsConfiguration? = null
        public var publishCloudWatchMetricsEnabled: Boolean? = null
        public var queryResultsS3AccessGrantsConfiguration: QueryResultsS3AccessGrantsConfiguration? = null
        public var requesterPaysEnabled: Boolean? = null
        public var resultConfiguration: ResultConfiguration? = null

        @PublishedApi
        internal fun build(): WorkGroupConfiguration = WorkGroupConfiguration(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
