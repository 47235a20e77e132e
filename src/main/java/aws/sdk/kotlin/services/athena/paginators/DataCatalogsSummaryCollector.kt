/*
 * Flattens pages into items by passing each response's catalog summaries, in list order, to the
 * wrapped collector.
 */
package aws.sdk.kotlin.services.athena.paginators

import aws.sdk.kotlin.services.athena.model.DataCatalogSummary
import aws.sdk.kotlin.services.athena.model.ListDataCatalogsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that emits each [DataCatalogSummary] of a [ListDataCatalogsResponse] to [collector]
 */
class DataCatalogsSummaryCollector<T>(
    private val collector: FlowCollector<DataCatalogSummary>
) : FlowCollector<T> {
    /**
     * Only ListDataCatalogsResponse values may arrive here, and a null or empty summary list emits
     * nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListDataCatalogsResponse).dataCatalogsSummary?.let { list ->
            list.forEach { summary ->
                collector.emit(summary)
            }
        }
    }
}
