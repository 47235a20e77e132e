/*
 * Flattens pages into items by passing the databases of each ListDatabasesResponse, in list order,
 * to the wrapped collector.
 */
package aws.sdk.kotlin.services.athena.paginators

import aws.sdk.kotlin.services.athena.model.Database
import aws.sdk.kotlin.services.athena.model.ListDatabasesResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that emits each [Database] of a [ListDatabasesResponse] to [collector]
 */
class DatabaseListCollector<T>(
    private val collector: FlowCollector<Database>
) : FlowCollector<T> {
    /**
     * Any other value type fails the cast, and a null or empty database list emits nothing.
     */
    override suspend fun emit(value: T) {
        (value as ListDatabasesResponse).databaseList?.let { list ->
            list.forEach { database ->
                collector.emit(database)
            }
        }
    }
}
