/*
 * Holds a data catalog record with a required name and type, plus an optional connection type,
 * description, error text, parameter map and status. The constructor enforces the two required
 * fields with requireNotNull and throws IllegalArgumentException for the first one left null.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DataCatalog private constructor(builder: Builder) {
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val type: DataCatalogType = requireNotNull(builder.type) { "A non-null value must be provided for type" }
    public val connectionType: ConnectionType? = builder.connectionType
    public val description: String? = builder.description
    public val error: String? = builder.error
    public val parameters: Map<String, String>? = builder.parameters
    public val status: DataCatalogStatus? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DataCatalog = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var name: String? = null
        public var type: DataCatalogType? = null
        public var connectionType: ConnectionType? = null
        public var description: String? = null
        public var error: String? = null
        public var parameters: Map<String, String>? = null
        public var status: DataCatalogStatus? = null

        @PublishedApi
        internal fun build(): DataCatalog = DataCatalog(this)

        /**
         * Fills only the two required fields: a null name becomes an empty string and a null type
         * becomes DataCatalogType.SdkUnknown with a fixed message. build then succeeds, while the
         * optional fields stay null.
         */
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (type == null) type = DataCatalogType.SdkUnknown("no value was set")
            return this
        }
    }
}
