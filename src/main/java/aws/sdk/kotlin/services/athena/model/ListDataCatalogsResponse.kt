/*
 * Carries a list of DataCatalogSummary items and an optional nextToken. The list is stored by
 * reference, so the built response holds the same List object the builder held.
 */
package aws.sdk.kotlin.services.athena.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListDataCatalogsResponse private constructor(builder: Builder) {
    public val dataCatalogsSummary: List<DataCatalogSummary>? = builder.dataCatalogsSummary
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListDataCatalogsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var dataCatalogsSummary: List<DataCatalogSummary>? = null
        /**
         * Its String? type matches the request's nextToken, so the value can be assigned across
         * directly.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListDataCatalogsResponse = ListDataCatalogsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
