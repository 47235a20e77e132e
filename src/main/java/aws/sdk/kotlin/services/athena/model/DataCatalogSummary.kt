/*
 * Holds a catalog summary with an optional name, connection type, error text, status and type;
 * unlike DataCatalog, it requires neither name nor type. Every field may be null, so build
 * succeeds with an empty block and correctErrors leaves the builder unchanged.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataCatalogSummary private constructor(builder: Builder) {
    public val catalogName: String? = builder.catalogName
    public val connectionType: ConnectionType? = builder.connectionType
    public val error: String? = builder.error
    public val status: DataCatalogStatus? = builder.status
    public val type: DataCatalogType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataCatalogSummary = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var catalogName: String? = null
        public var connectionType: ConnectionType? = null
        public var error: String? = null
        public var status: DataCatalogStatus? = null
        public var type: DataCatalogType? = null

        @PublishedApi
        internal fun build(): DataCatalogSummary = DataCatalogSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
