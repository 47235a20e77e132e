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

/**
 * Pages through ListDataCatalogs, from the initial request's NextToken until a response has none.
 */
public fun AthenaClient.listDataCatalogsPaginated(initialRequest: ListDataCatalogsRequest = ListDataCatalogsRequest { }): Flow<ListDataCatalogsResponse> = flow {
    var cursor = initialRequest.nextToken
    do {
        val response = listDataCatalogs(
            ListDataCatalogsRequest {
                maxResults = initialRequest.maxResults
                workGroup = initialRequest.workGroup
                nextToken = cursor
            },
        )
        emit(response)
        cursor = response.nextToken
    } while (cursor != null)
}

public fun Flow<ListDataCatalogsResponse>.dataCatalogsSummary(): Flow<DataCatalogSummary> = flow { collect(DataCatalogsSummaryCollector(this)) }

/**
 * Pages through ListDatabases, from the initial request's NextToken until a response has none.
 */
public fun AthenaClient.listDatabasesPaginated(initialRequest: ListDatabasesRequest = ListDatabasesRequest { }): Flow<ListDatabasesResponse> = flow {
    var cursor = initialRequest.nextToken
    do {
        val response = listDatabases(
            ListDatabasesRequest {
                catalogName = initialRequest.catalogName
                maxResults = initialRequest.maxResults
                workGroup = initialRequest.workGroup
                nextToken = cursor
            },
        )
        emit(response)
        cursor = response.nextToken
    } while (cursor != null)
}

public fun Flow<ListDatabasesResponse>.databaseList(): Flow<Database> = flow { collect(DatabaseListCollector(this)) }

/**
 * Pages through ListTableMetadata, from the initial request's NextToken until a response has none.
 */
public fun AthenaClient.listTableMetadataPaginated(initialRequest: ListTableMetadataRequest = ListTableMetadataRequest { }): Flow<ListTableMetadataResponse> = flow {
    var cursor = initialRequest.nextToken
    do {
        val response = listTableMetadata(
            ListTableMetadataRequest {
                catalogName = initialRequest.catalogName
                databaseName = initialRequest.databaseName
                expression = initialRequest.expression
                maxResults = initialRequest.maxResults
                workGroup = initialRequest.workGroup
                nextToken = cursor
            },
        )
        emit(response)
        cursor = response.nextToken
    } while (cursor != null)
}

public fun Flow<ListTableMetadataResponse>.tableMetadataList(): Flow<TableMetadata> = flow { collect(TableMetadataListCollector(this)) }

/**
 * Pages through ListTagsForResource, from the initial request's NextToken until a response has none.
 */
public fun AthenaClient.listTagsForResourcePaginated(initialRequest: ListTagsForResourceRequest = ListTagsForResourceRequest { }): Flow<ListTagsForResourceResponse> = flow {
    var cursor = initialRequest.nextToken
    do {
        val response = listTagsForResource(
            ListTagsForResourceRequest {
                maxResults = initialRequest.maxResults
                resourceArn = initialRequest.resourceArn
                nextToken = cursor
            },
        )
        emit(response)
        cursor = response.nextToken
    } while (cursor != null)
}

public fun Flow<ListTagsForResourceResponse>.tags(): Flow<Tag> = flow { collect(TagsCollector(this)) }
