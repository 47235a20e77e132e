/*
 * Holds the catalog name and a deleteCatalogOnly flag for a delete call; both start null in the
 * Builder and build copies them as they are after the caller's block runs.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDataCatalogRequest private constructor(builder: Builder) {
    /**
     * Three states: true, false, or null when never set.
     */
    public val deleteCatalogOnly: Boolean? = builder.deleteCatalogOnly
    public val name: String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDataCatalogRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var deleteCatalogOnly: Boolean? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): DeleteDataCatalogRequest = DeleteDataCatalogRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
