/*
 * Settings for S3 Access Grants on query results. authenticationType and enableS3AccessGrants are
 * required, and createUserLevelPrefix is optional.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class QueryResultsS3AccessGrantsConfiguration private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message if the builder still holds
     * null, so build fails when either required field is unset.
     */
    public val authenticationType: AuthenticationType = requireNotNull(builder.authenticationType) { "A non-null value must be provided for authenticationType" }
    public val enableS3AccessGrants: Boolean = requireNotNull(builder.enableS3AccessGrants) { "A non-null value must be provided for enableS3AccessGrants" }
    public val createUserLevelPrefix: Boolean? = builder.createUserLevelPrefix

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): QueryResultsS3AccessGrantsConfiguration = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationType: AuthenticationType? = null
        public var enableS3AccessGrants: Boolean? = null
        public var createUserLevelPrefix: Boolean? = null

        @PublishedApi
        internal fun build(): QueryResultsS3AccessGrantsConfiguration = QueryResultsS3AccessGrantsConfiguration(this)

        /**
         * Fills required nulls so that a later build cannot throw: authenticationType becomes
         * SdkUnknown("no value was set") and enableS3AccessGrants becomes false.
         * createUserLevelPrefix stays null. It only helps if it runs before build.
         */
        internal fun correctErrors(): Builder {
            if (authenticationType == null) authenticationType = AuthenticationType.SdkUnknown("no value was set")
            if (enableS3AccessGrants == null) enableS3AccessGrants = false
            return this
        }
    }
}
