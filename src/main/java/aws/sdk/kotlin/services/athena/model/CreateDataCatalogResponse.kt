/*
 * Wraps one optional DataCatalog in a response. The companion invoke applies a DSL block to a new
 * Builder and calls build. correctErrors has no required field to fill.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateDataCatalogResponse private constructor(builder: Builder) {
    public val dataCatalog: DataCatalog? = builder.dataCatalog

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateDataCatalogResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataCatalog: DataCatalog? = null

        @PublishedApi
        internal fun build(): CreateDataCatalogResponse = CreateDataCatalogResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
