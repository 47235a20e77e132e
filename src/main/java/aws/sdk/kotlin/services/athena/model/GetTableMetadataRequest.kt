/*
 * Names a table by catalogName, databaseName and tableName, plus a workGroup, for a metadata call;
 * invoke runs the caller's block on a fresh Builder and build copies all four strings as set. No
 * field is checked, so any may be null or empty in the built request.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetTableMetadataRequest private constructor(builder: Builder) {
    public val catalogName: String? = builder.catalogName
    public val databaseName: String? = builder.databaseName
    public val tableName: String? = builder.tableName
    public val workGroup: String? = builder.workGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetTableMetadataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var catalogName: String? = null
        public var databaseName: String? = null
        public var tableName: String? = null
        public var workGroup: String? = null

        @PublishedApi
        internal fun build(): GetTableMetadataRequest = GetTableMetadataRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
