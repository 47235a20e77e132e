/*
 * Declares the client's operations as suspend functions, one per service operation, each turning a
 * typed request into a typed response. Callers get a client through the companion invoke. It runs
 * the given block on a fresh Config.Builder, freezes the result into a Config and returns a
 * DefaultAthenaClient built from that Config. Config carries only the endpoint override and the
 * region. The client is Closeable, so callers such as main hold it in use to release its resources
 * when done.
 */
package aws.sdk.kotlin.services.athena

import aws.sdk.kotlin.services.athena.model.*
import java.io.Closeable

/**
 * Client of the Athena query service. Each call sends one operation to the service and returns its typed
 * response, or throws the typed exception of the error that the service answers (an AthenaException).
 */
public interface AthenaClient : Closeable {
    /**
     * Being suspend functions, these can only be called from a coroutine, as main does inside
     * runBlocking, and each request object is built with its own builder block.
     */
    public suspend fun createPreparedStatement(input: CreatePreparedStatementRequest): CreatePreparedStatementResponse
    public suspend fun getPreparedStatement(input: GetPreparedStatementRequest): GetPreparedStatementResponse
    public suspend fun listPreparedStatements(input: ListPreparedStatementsRequest): ListPreparedStatementsResponse
    public suspend fun updatePreparedStatement(input: UpdatePreparedStatementRequest): UpdatePreparedStatementResponse
    public suspend fun deletePreparedStatement(input: DeletePreparedStatementRequest): DeletePreparedStatementResponse
    public suspend fun batchGetPreparedStatement(input: BatchGetPreparedStatementRequest): BatchGetPreparedStatementResponse
    public suspend fun createNamedQuery(input: CreateNamedQueryRequest): CreateNamedQueryResponse
    public suspend fun getNamedQuery(input: GetNamedQueryRequest): GetNamedQueryResponse
    public suspend fun updateNamedQuery(input: UpdateNamedQueryRequest): UpdateNamedQueryResponse
    public suspend fun createWorkGroup(input: CreateWorkGroupRequest): CreateWorkGroupResponse
    public suspend fun getWorkGroup(input: GetWorkGroupRequest): GetWorkGroupResponse
    public suspend fun listWorkGroups(input: ListWorkGroupsRequest): ListWorkGroupsResponse
    public suspend fun updateWorkGroup(input: UpdateWorkGroupRequest): UpdateWorkGroupResponse
    public suspend fun deleteWorkGroup(input: DeleteWorkGroupRequest): DeleteWorkGroupResponse
    public suspend fun createDataCatalog(input: CreateDataCatalogRequest): CreateDataCatalogResponse
    public suspend fun listDataCatalogs(input: ListDataCatalogsRequest): ListDataCatalogsResponse
    public suspend fun updateDataCatalog(input: UpdateDataCatalogRequest): UpdateDataCatalogResponse
    public suspend fun deleteDataCatalog(input: DeleteDataCatalogRequest): DeleteDataCatalogResponse
    public suspend fun listDatabases(input: ListDatabasesRequest): ListDatabasesResponse
    public suspend fun getTableMetadata(input: GetTableMetadataRequest): GetTableMetadataResponse
    public suspend fun listTableMetadata(input: ListTableMetadataRequest): ListTableMetadataResponse
    public suspend fun startQueryExecution(input: StartQueryExecutionRequest): StartQueryExecutionResponse
    public suspend fun getQueryExecution(input: GetQueryExecutionRequest): GetQueryExecutionResponse
    public suspend fun batchGetQueryExecution(input: BatchGetQueryExecutionRequest): BatchGetQueryExecutionResponse
    public suspend fun listQueryExecutions(input: ListQueryExecutionsRequest): ListQueryExecutionsResponse
    public suspend fun getQueryResults(input: GetQueryResultsRequest): GetQueryResultsResponse
    public suspend fun getQueryRuntimeStatistics(input: GetQueryRuntimeStatisticsRequest): GetQueryRuntimeStatisticsResponse
    public suspend fun startSession(input: StartSessionRequest): StartSessionResponse
    public suspend fun getSession(input: GetSessionRequest): GetSessionResponse
    public suspend fun getSessionStatus(input: GetSessionStatusRequest): GetSessionStatusResponse
    public suspend fun listSessions(input: ListSessionsRequest): ListSessionsResponse
    public suspend fun listExecutors(input: ListExecutorsRequest): ListExecutorsResponse
    public suspend fun startCalculationExecution(input: StartCalculationExecutionRequest): StartCalculationExecutionResponse
    public suspend fun createNotebook(input: CreateNotebookRequest): CreateNotebookResponse
    public suspend fun importNotebook(input: ImportNotebookRequest): ImportNotebookResponse
    public suspend fun listNotebookMetadata(input: ListNotebookMetadataRequest): ListNotebookMetadataResponse
    public suspend fun listNotebookSessions(input: ListNotebookSessionsRequest): ListNotebookSessionsResponse
    public suspend fun updateNotebookMetadata(input: UpdateNotebookMetadataRequest): UpdateNotebookMetadataResponse
    public suspend fun getCapacityReservation(input: GetCapacityReservationRequest): GetCapacityReservationResponse
    public suspend fun deleteCapacityReservation(input: DeleteCapacityReservationRequest): DeleteCapacityReservationResponse
    public suspend fun getCapacityAssignmentConfiguration(input: GetCapacityAssignmentConfigurationRequest): GetCapacityAssignmentConfigurationResponse
    public suspend fun putCapacityAssignmentConfiguration(input: PutCapacityAssignmentConfigurationRequest): PutCapacityAssignmentConfigurationResponse
    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse
    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse
    public suspend fun listEngineVersions(input: ListEngineVersionsRequest): ListEngineVersionsResponse

    public companion object {
        public operator fun invoke(block: Config.Builder.() -> Unit): AthenaClient = DefaultAthenaClient(Config.Builder().apply(block).build())
    }

    /** The endpoint is https://athena.<region>.amazonaws.com unless endpointUrl is set. */
    public class Config private constructor(builder: Builder) {
        /**
         * Values are read from the builder once, in the constructor, so changing the builder after
         * build does not affect an existing Config; the private constructor leaves Builder.build
         * as the only way to make one.
         */
        public val endpointUrl: String? = builder.endpointUrl
        public val region: String? = builder.region

        /**
         * Mutable holder that the invoke block writes to; both fields start null, and leaving
         * endpointUrl null makes the client fall back to the regional host built from region.
         */
        public class Builder {
            public var endpointUrl: String? = null
            public var region: String? = null

            /**
             * Can be called more than once; each call returns a new Config reflecting the
             * builder's fields at that moment.
             */
            public fun build(): Config = Config(this)
        }
    }
}
