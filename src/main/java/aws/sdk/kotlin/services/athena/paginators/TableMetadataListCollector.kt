/*
 * Flattens pages into items by passing the table metadata entries of each
 * ListTableMetadataResponse, in list order, to the wrapped collector.
 */
package aws.sdk.kotlin.services.athena.paginators

import aws.sdk.kotlin.services.athena.model.ListTableMetadataResponse
import aws.sdk.kotlin.services.athena.model.TableMetadata
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that emits each [TableMetadata] of a [ListTableMetadataResponse] to [collector]
 */
class TableMetadataListCollector<T>(
    private val collector: FlowCollector<TableMetadata>
) : FlowCollector<T> {
    /**
     * Each entry's emit finishes before the next one starts, and a null or empty list emits
     * nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListTableMetadataResponse).tableMetadataList?.let { list ->
            list.forEach { tableMetadata ->
                collector.emit(tableMetadata)
            }
        }
    }
}
