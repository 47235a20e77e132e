/*
 * Exposes four AthenaClient list operations as cold Flows of response pages, plus one extension
 * per response type that flattens those pages into items. All four go through paginate, which
 * rebuilds the request for each page from the initial one with only nextToken changed. Nothing is
 * sent until the flow is collected, and each collection restarts from the initial token.
 */
package aws.sdk.kotlin.services.athena.paginators

import aws.sdk.kotlin.services.athena.AthenaClient
import aws.sdk.kotlin.services.athena.model.DataCatalogSummary
import aws.sdk.kotlin.services.athena.model.Database
import aws.sdk.kotlin.services.athena.model.ListDataCatalogsRequest
import aws.sdk.kotlin.services.athena.model.ListDataCatalogsResponse
import aws.sdk.kotlin.services.athena.model.ListDatabasesRequest
import aws.sdk.kotlin.services.athena.model.ListDatabasesResponse
import aws.sdk.kotlin.services.athena.model.ListTableMetadataRequest
import aws.sdk.kotlin.services.athena.model.ListTableMetadataResponse
import aws.sdk.kotlin.services.athena.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.athena.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.athena.model.TableMetadata
import aws.sdk.kotlin.services.athena.model.Tag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Asks for pages from the first cursor on, following each response's NextToken until a response has none. */
private fun <T> paginate(first: String?, page: suspend (String?) -> T, nextToken: (T) -> String?): Flow<T> = flow {
    // Starts from the caller's token, so a non-null nextToken in the initial request resumes
    // partway through the listing instead of at the first page.
    var cursor = first
    // A do-while, so at least one page is requested even when the starting cursor is null.
    // Example: null gives page(null); if that response's token is "t", page("t") follows; a null
    // token from that second response ends the flow after two requests.
    do {
        val response = page(cursor)
        // Emitted before the next request is made, so a collector that stops early, such as with
        // take(1), prevents any further calls.
        emit(response)
        cursor = nextToken(response)
    } while (cursor != null)
}

public fun AthenaClient.listDataCatalogsPaginated(initialRequest: ListDataCatalogsRequest = ListDataCatalogsRequest { }): Flow<ListDataCatalogsResponse> =
    paginate(initialRequest.nextToken, { cursor ->
        listDataCatalogs(ListDataCatalogsRequest {
            // Every field except nextToken is copied from initialRequest for each page, so all
            // pages share the same filters and page size.
            maxResults = initialRequest.maxResults
            workGroup = initialRequest.workGroup
            nextToken = cursor
        })
    }) { it.nextToken }

/**
 * Collecting this flow collects the page flow with a DataCatalogsSummaryCollector that is given
 * the new flow's collector, so items appear only as pages are fetched.
 */
public fun Flow<ListDataCatalogsResponse>.dataCatalogsSummary(): Flow<DataCatalogSummary> = flow { collect(DataCatalogsSummaryCollector(this)) }

public fun AthenaClient.listDatabasesPaginated(initialRequest: ListDatabasesRequest = ListDatabasesRequest { }): Flow<ListDatabasesResponse> =
    paginate(initialRequest.nextToken, { cursor ->
        listDatabases(ListDatabasesRequest {
            catalogName = initialRequest.catalogName
            maxResults = initialRequest.maxResults
            workGroup = initialRequest.workGroup
            nextToken = cursor
        })
    }) { it.nextToken }

public fun Flow<ListDatabasesResponse>.databaseList(): Flow<Database> = flow { collect(DatabaseListCollector(this)) }

public fun AthenaClient.listTableMetadataPaginated(initialRequest: ListTableMetadataRequest = ListTableMetadataRequest { }): Flow<ListTableMetadataResponse> =
    paginate(initialRequest.nextToken, { cursor ->
        listTableMetadata(ListTableMetadataRequest {
            catalogName = initialRequest.catalogName
            databaseName = initialRequest.databaseName
            expression = initialRequest.expression
            maxResults = initialRequest.maxResults
            workGroup = initialRequest.workGroup
            nextToken = cursor
        })
    }) { it.nextToken }

public fun Flow<ListTableMetadataResponse>.tableMetadataList(): Flow<TableMetadata> = flow { collect(TableMetadataListCollector(this)) }

public fun AthenaClient.listTagsForResourcePaginated(initialRequest: ListTagsForResourceRequest = ListTagsForResourceRequest { }): Flow<ListTagsForResourceResponse> =
    paginate(initialRequest.nextToken, { cursor ->
        listTagsForResource(ListTagsForResourceRequest {
            maxResults = initialRequest.maxResults
            resourceArn = initialRequest.resourceArn
            nextToken = cursor
        })
    }) { it.nextToken }

public fun Flow<ListTagsForResourceResponse>.tags(): Flow<Tag> = flow { collect(TagsCollector(this)) }
