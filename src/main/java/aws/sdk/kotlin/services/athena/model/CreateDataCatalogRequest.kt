/*
 * Holds a request to create a data catalog, carrying a name, type, description, a string-to-string
 * parameter map and a tag list. Every field is nullable and none is checked here, so build accepts
 * an empty block and correctErrors fills nothing.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDataCatalogRequest private constructor(builder: Builder) {
    public val description: String? = builder.description
    public val name: String? = builder.name
    public val parameters: Map<String, String>? = builder.parameters
    public val tags: List<Tag>? = builder.tags
    public val type: DataCatalogType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateDataCatalogRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var description: String? = null
        public var name: String? = null
        public var parameters: Map<String, String>? = null
        public var tags: List<Tag>? = null
        public var type: DataCatalogType? = null

        @PublishedApi
        internal fun build(): CreateDataCatalogRequest = CreateDataCatalogRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
