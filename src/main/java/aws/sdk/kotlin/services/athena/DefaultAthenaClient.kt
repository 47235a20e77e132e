/*
 * Turns each AthenaClient operation into one HTTP POST and the answer back into that operation's
 * typed response. Every override pairs the operation's name with a newly built serializer and
 * deserializer and passes them to execute. execute serializes the input, adds the X-Amz-Target
 * header, sends the request through a JDK HttpClient and wraps the reply in an HttpCall for the
 * deserializer. Deserializers from the serde package take the raw payload as a third argument;
 * those from transform take only context and call, so they are wrapped in lambdas. All calls share
 * the endpoint, pool and HttpClient.
 */
package aws.sdk.kotlin.services.athena

import aws.sdk.kotlin.services.athena.model.*
import aws.sdk.kotlin.services.athena.serde.BatchGetPreparedStatementOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.BatchGetPreparedStatementOperationSerializer
import aws.sdk.kotlin.services.athena.serde.BatchGetQueryExecutionOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.BatchGetQueryExecutionOperationSerializer
import aws.sdk.kotlin.services.athena.serde.CreateNotebookOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.CreateNotebookOperationSerializer
import aws.sdk.kotlin.services.athena.serde.CreatePreparedStatementOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.CreatePreparedStatementOperationSerializer
import aws.sdk.kotlin.services.athena.serde.DeleteCapacityReservationOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.DeleteCapacityReservationOperationSerializer
import aws.sdk.kotlin.services.athena.serde.DeleteDataCatalogOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.DeleteDataCatalogOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetCapacityAssignmentConfigurationOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetCapacityAssignmentConfigurationOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetCapacityReservationOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetCapacityReservationOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetNamedQueryOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetNamedQueryOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetPreparedStatementOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetPreparedStatementOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetQueryExecutionOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetQueryExecutionOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetQueryResultsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetQueryResultsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetQueryRuntimeStatisticsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetQueryRuntimeStatisticsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetSessionOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetSessionOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetSessionStatusOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetSessionStatusOperationSerializer
import aws.sdk.kotlin.services.athena.serde.GetTableMetadataOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.GetTableMetadataOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ImportNotebookOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ImportNotebookOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListDataCatalogsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListDataCatalogsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListDatabasesOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListDatabasesOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListEngineVersionsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListEngineVersionsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListExecutorsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListExecutorsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListNotebookMetadataOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListNotebookMetadataOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListNotebookSessionsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListNotebookSessionsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListPreparedStatementsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListPreparedStatementsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListQueryExecutionsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListQueryExecutionsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListSessionsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListTableMetadataOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.athena.serde.ListWorkGroupsOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.ListWorkGroupsOperationSerializer
import aws.sdk.kotlin.services.athena.serde.PutCapacityAssignmentConfigurationOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.PutCapacityAssignmentConfigurationOperationSerializer
import aws.sdk.kotlin.services.athena.serde.StartCalculationExecutionOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.StartCalculationExecutionOperationSerializer
import aws.sdk.kotlin.services.athena.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.athena.serde.UpdateDataCatalogOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.UpdateNamedQueryOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.UpdateNamedQueryOperationSerializer
import aws.sdk.kotlin.services.athena.serde.UpdateNotebookMetadataOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.UpdateNotebookMetadataOperationSerializer
import aws.sdk.kotlin.services.athena.serde.UpdatePreparedStatementOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.UpdatePreparedStatementOperationSerializer
import aws.sdk.kotlin.services.athena.serde.UpdateWorkGroupOperationDeserializer
import aws.sdk.kotlin.services.athena.serde.UpdateWorkGroupOperationSerializer
import aws.sdk.kotlin.services.athena.transform.CreateDataCatalogOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.CreateDataCatalogOperationSerializer
import aws.sdk.kotlin.services.athena.transform.CreateNamedQueryOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.CreateNamedQueryOperationSerializer
import aws.sdk.kotlin.services.athena.transform.CreateWorkGroupOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.CreateWorkGroupOperationSerializer
import aws.sdk.kotlin.services.athena.transform.DeletePreparedStatementOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.DeletePreparedStatementOperationSerializer
import aws.sdk.kotlin.services.athena.transform.DeleteWorkGroupOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.DeleteWorkGroupOperationSerializer
import aws.sdk.kotlin.services.athena.transform.GetWorkGroupOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.GetWorkGroupOperationSerializer
import aws.sdk.kotlin.services.athena.transform.ListSessionsOperationSerializer
import aws.sdk.kotlin.services.athena.transform.ListTableMetadataOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.StartQueryExecutionOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.StartQueryExecutionOperationSerializer
import aws.sdk.kotlin.services.athena.transform.StartSessionOperationDeserializer
import aws.sdk.kotlin.services.athena.transform.StartSessionOperationSerializer
import aws.sdk.kotlin.services.athena.transform.UpdateDataCatalogOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.util.concurrent.Executors

/**
 * Sends each operation as the awsJson1_1 protocol asks: POST to the endpoint with X-Amz-Target
 * AmazonAthena.<Operation>, through the JDK's HttpClient. Requests are not signed.
 */
internal class DefaultAthenaClient(config: AthenaClient.Config) : AthenaClient {
    private val endpoint = config.endpointUrl ?: "https://athena.${config.region}.amazonaws.com"
    /**
     * Runs the HttpClient's asynchronous work. A cached pool makes threads as concurrent calls
     * need them and reuses idle ones; it lives as long as this client and is shut down only by
     * close.
     */
    private val executor = Executors.newCachedThreadPool()
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).executor(executor).build()

    /**
     * Every override has this shape. It passes the operation name, which execute appends to
     * AmazonAthena. in X-Amz-Target, plus a serializer and deserializer created anew for this call
     * and passed by function reference. The name must match the service's operation exactly; here
     * the header becomes AmazonAthena.CreatePreparedStatement.
     */
    override suspend fun createPreparedStatement(input: CreatePreparedStatementRequest): CreatePreparedStatementResponse =
        execute("CreatePreparedStatement", input, CreatePreparedStatementOperationSerializer()::serialize, CreatePreparedStatementOperationDeserializer()::deserialize)

    override suspend fun getPreparedStatement(input: GetPreparedStatementRequest): GetPreparedStatementResponse =
        execute("GetPreparedStatement", input, GetPreparedStatementOperationSerializer()::serialize, GetPreparedStatementOperationDeserializer()::deserialize)

    override suspend fun listPreparedStatements(input: ListPreparedStatementsRequest): ListPreparedStatementsResponse =
        execute("ListPreparedStatements", input, ListPreparedStatementsOperationSerializer()::serialize, ListPreparedStatementsOperationDeserializer()::deserialize)

    override suspend fun updatePreparedStatement(input: UpdatePreparedStatementRequest): UpdatePreparedStatementResponse =
        execute("UpdatePreparedStatement", input, UpdatePreparedStatementOperationSerializer()::serialize, UpdatePreparedStatementOperationDeserializer()::deserialize)

    /**
     * The transform package's DeletePreparedStatementOperationDeserializer takes only context and
     * call, so this lambda fits it to execute's three-argument type by dropping the payload. The
     * same bytes are still reachable in the call's response body, which execute builds from them.
     */
    override suspend fun deletePreparedStatement(input: DeletePreparedStatementRequest): DeletePreparedStatementResponse =
        execute("DeletePreparedStatement", input, DeletePreparedStatementOperationSerializer()::serialize, { context, call, _ -> DeletePreparedStatementOperationDeserializer().deserialize(context, call) })

    override suspend fun batchGetPreparedStatement(input: BatchGetPreparedStatementRequest): BatchGetPreparedStatementResponse =
        execute("BatchGetPreparedStatement", input, BatchGetPreparedStatementOperationSerializer()::serialize, BatchGetPreparedStatementOperationDeserializer()::deserialize)

    /**
     * Same adaptation as in deletePreparedStatement: the deserializer comes from transform and
     * receives only context and call.
     */
    override suspend fun createNamedQuery(input: CreateNamedQueryRequest): CreateNamedQueryResponse =
        execute("CreateNamedQuery", input, CreateNamedQueryOperationSerializer()::serialize, { context, call, _ -> CreateNamedQueryOperationDeserializer().deserialize(context, call) })

    override suspend fun getNamedQuery(input: GetNamedQueryRequest): GetNamedQueryResponse =
        execute("GetNamedQuery", input, GetNamedQueryOperationSerializer()::serialize, GetNamedQueryOperationDeserializer()::deserialize)

    override suspend fun updateNamedQuery(input: UpdateNamedQueryRequest): UpdateNamedQueryResponse =
        execute("UpdateNamedQuery", input, UpdateNamedQueryOperationSerializer()::serialize, UpdateNamedQueryOperationDeserializer()::deserialize)

    /**
     * Another two-argument transform deserializer wrapped in a lambda; main calls this first to
     * create the analytics work group.
     */
    override suspend fun createWorkGroup(input: CreateWorkGroupRequest): CreateWorkGroupResponse =
        execute("CreateWorkGroup", input, CreateWorkGroupOperationSerializer()::serialize, { context, call, _ -> CreateWorkGroupOperationDeserializer().deserialize(context, call) })

    /**
     * The response read here is what main prints as the work group's name; the payload argument is
     * dropped, as for the other transform deserializers.
     */
    override suspend fun getWorkGroup(input: GetWorkGroupRequest): GetWorkGroupResponse =
        execute("GetWorkGroup", input, GetWorkGroupOperationSerializer()::serialize, { context, call, _ -> GetWorkGroupOperationDeserializer().deserialize(context, call) })

    override suspend fun listWorkGroups(input: ListWorkGroupsRequest): ListWorkGroupsResponse =
        execute("ListWorkGroups", input, ListWorkGroupsOperationSerializer()::serialize, ListWorkGroupsOperationDeserializer()::deserialize)

    override suspend fun updateWorkGroup(input: UpdateWorkGroupRequest): UpdateWorkGroupResponse =
        execute("UpdateWorkGroup", input, UpdateWorkGroupOperationSerializer()::serialize, UpdateWorkGroupOperationDeserializer()::deserialize)

    /**
     * Lambda-wrapped like the other operations whose deserializer comes from transform.
     */
    override suspend fun deleteWorkGroup(input: DeleteWorkGroupRequest): DeleteWorkGroupResponse =
        execute("DeleteWorkGroup", input, DeleteWorkGroupOperationSerializer()::serialize, { context, call, _ -> DeleteWorkGroupOperationDeserializer().deserialize(context, call) })

    override suspend fun createDataCatalog(input: CreateDataCatalogRequest): CreateDataCatalogResponse =
        execute("CreateDataCatalog", input, CreateDataCatalogOperationSerializer()::serialize, { context, call, _ -> CreateDataCatalogOperationDeserializer().deserialize(context, call) })

    override suspend fun listDataCatalogs(input: ListDataCatalogsRequest): ListDataCatalogsResponse =
        execute("ListDataCatalogs", input, ListDataCatalogsOperationSerializer()::serialize, ListDataCatalogsOperationDeserializer()::deserialize)

    /**
     * Here the serializer comes from transform and the deserializer from serde. The mix works
     * because execute only depends on the function types, and the serde deserializer takes the
     * payload directly.
     */
    override suspend fun updateDataCatalog(input: UpdateDataCatalogRequest): UpdateDataCatalogResponse =
        execute("UpdateDataCatalog", input, UpdateDataCatalogOperationSerializer()::serialize, UpdateDataCatalogOperationDeserializer()::deserialize)

    override suspend fun deleteDataCatalog(input: DeleteDataCatalogRequest): DeleteDataCatalogResponse =
        execute("DeleteDataCatalog", input, DeleteDataCatalogOperationSerializer()::serialize, DeleteDataCatalogOperationDeserializer()::deserialize)

    override suspend fun listDatabases(input: ListDatabasesRequest): ListDatabasesResponse =
        execute("ListDatabases", input, ListDatabasesOperationSerializer()::serialize, ListDatabasesOperationDeserializer()::deserialize)

    override suspend fun getTableMetadata(input: GetTableMetadataRequest): GetTableMetadataResponse =
        execute("GetTableMetadata", input, GetTableMetadataOperationSerializer()::serialize, GetTableMetadataOperationDeserializer()::deserialize)

    /**
     * Here the serializer comes from serde while the deserializer comes from transform, so the
     * lambda is still needed to drop the payload.
     */
    override suspend fun listTableMetadata(input: ListTableMetadataRequest): ListTableMetadataResponse =
        execute("ListTableMetadata", input, ListTableMetadataOperationSerializer()::serialize, { context, call, _ -> ListTableMetadataOperationDeserializer().deserialize(context, call) })

    /**
     * main reads queryExecutionId from this response with !!, so the transform deserializer has to
     * fill it in for main to go on past its first query.
     */
    override suspend fun startQueryExecution(input: StartQueryExecutionRequest): StartQueryExecutionResponse =
        execute("StartQueryExecution", input, StartQueryExecutionOperationSerializer()::serialize, { context, call, _ -> StartQueryExecutionOperationDeserializer().deserialize(context, call) })

    /**
     * A single request with no retry or polling. main's run calls it once, right after
     * startQueryExecution, so the status it prints is whatever the service reports at that moment.
     */
    override suspend fun getQueryExecution(input: GetQueryExecutionRequest): GetQueryExecutionResponse =
        execute("GetQueryExecution", input, GetQueryExecutionOperationSerializer()::serialize, GetQueryExecutionOperationDeserializer()::deserialize)

    override suspend fun batchGetQueryExecution(input: BatchGetQueryExecutionRequest): BatchGetQueryExecutionResponse =
        execute("BatchGetQueryExecution", input, BatchGetQueryExecutionOperationSerializer()::serialize, BatchGetQueryExecutionOperationDeserializer()::deserialize)

    override suspend fun listQueryExecutions(input: ListQueryExecutionsRequest): ListQueryExecutionsResponse =
        execute("ListQueryExecutions", input, ListQueryExecutionsOperationSerializer()::serialize, ListQueryExecutionsOperationDeserializer()::deserialize)

    override suspend fun getQueryResults(input: GetQueryResultsRequest): GetQueryResultsResponse =
        execute("GetQueryResults", input, GetQueryResultsOperationSerializer()::serialize, GetQueryResultsOperationDeserializer()::deserialize)

    override suspend fun getQueryRuntimeStatistics(input: GetQueryRuntimeStatisticsRequest): GetQueryRuntimeStatisticsResponse =
        execute("GetQueryRuntimeStatistics", input, GetQueryRuntimeStatisticsOperationSerializer()::serialize, GetQueryRuntimeStatisticsOperationDeserializer()::deserialize)

    /**
     * StartSession's deserializer is also from transform and is wrapped the same way.
     */
    override suspend fun startSession(input: StartSessionRequest): StartSessionResponse =
        execute("StartSession", input, StartSessionOperationSerializer()::serialize, { context, call, _ -> StartSessionOperationDeserializer().deserialize(context, call) })

    override suspend fun getSession(input: GetSessionRequest): GetSessionResponse =
        execute("GetSession", input, GetSessionOperationSerializer()::serialize, GetSessionOperationDeserializer()::deserialize)

    override suspend fun getSessionStatus(input: GetSessionStatusRequest): GetSessionStatusResponse =
        execute("GetSessionStatus", input, GetSessionStatusOperationSerializer()::serialize, GetSessionStatusOperationDeserializer()::deserialize)

    /**
     * ListSessions pairs a transform serializer with a serde deserializer, so a method reference
     * is enough for the deserializer.
     */
    override suspend fun listSessions(input: ListSessionsRequest): ListSessionsResponse =
        execute("ListSessions", input, ListSessionsOperationSerializer()::serialize, ListSessionsOperationDeserializer()::deserialize)

    override suspend fun listExecutors(input: ListExecutorsRequest): ListExecutorsResponse =
        execute("ListExecutors", input, ListExecutorsOperationSerializer()::serialize, ListExecutorsOperationDeserializer()::deserialize)

    override suspend fun startCalculationExecution(input: StartCalculationExecutionRequest): StartCalculationExecutionResponse =
        execute("StartCalculationExecution", input, StartCalculationExecutionOperationSerializer()::serialize, StartCalculationExecutionOperationDeserializer()::deserialize)

    override suspend fun createNotebook(input: CreateNotebookRequest): CreateNotebookResponse =
        execute("CreateNotebook", input, CreateNotebookOperationSerializer()::serialize, CreateNotebookOperationDeserializer()::deserialize)

    override suspend fun importNotebook(input: ImportNotebookRequest): ImportNotebookResponse =
        execute("ImportNotebook", input, ImportNotebookOperationSerializer()::serialize, ImportNotebookOperationDeserializer()::deserialize)

    override suspend fun listNotebookMetadata(input: ListNotebookMetadataRequest): ListNotebookMetadataResponse =
        execute("ListNotebookMetadata", input, ListNotebookMetadataOperationSerializer()::serialize, ListNotebookMetadataOperationDeserializer()::deserialize)

    override suspend fun listNotebookSessions(input: ListNotebookSessionsRequest): ListNotebookSessionsResponse =
        execute("ListNotebookSessions", input, ListNotebookSessionsOperationSerializer()::serialize, ListNotebookSessionsOperationDeserializer()::deserialize)

    override suspend fun updateNotebookMetadata(input: UpdateNotebookMetadataRequest): UpdateNotebookMetadataResponse =
        execute("UpdateNotebookMetadata", input, UpdateNotebookMetadataOperationSerializer()::serialize, UpdateNotebookMetadataOperationDeserializer()::deserialize)

    override suspend fun getCapacityReservation(input: GetCapacityReservationRequest): GetCapacityReservationResponse =
        execute("GetCapacityReservation", input, GetCapacityReservationOperationSerializer()::serialize, GetCapacityReservationOperationDeserializer()::deserialize)

    override suspend fun deleteCapacityReservation(input: DeleteCapacityReservationRequest): DeleteCapacityReservationResponse =
        execute("DeleteCapacityReservation", input, DeleteCapacityReservationOperationSerializer()::serialize, DeleteCapacityReservationOperationDeserializer()::deserialize)

    override suspend fun getCapacityAssignmentConfiguration(input: GetCapacityAssignmentConfigurationRequest): GetCapacityAssignmentConfigurationResponse =
        execute("GetCapacityAssignmentConfiguration", input, GetCapacityAssignmentConfigurationOperationSerializer()::serialize, GetCapacityAssignmentConfigurationOperationDeserializer()::deserialize)

    override suspend fun putCapacityAssignmentConfiguration(input: PutCapacityAssignmentConfigurationRequest): PutCapacityAssignmentConfigurationResponse =
        execute("PutCapacityAssignmentConfiguration", input, PutCapacityAssignmentConfigurationOperationSerializer()::serialize, PutCapacityAssignmentConfigurationOperationDeserializer()::deserialize)

    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        execute("TagResource", input, TagResourceOperationSerializer()::serialize, TagResourceOperationDeserializer()::deserialize)

    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        execute("ListTagsForResource", input, ListTagsForResourceOperationSerializer()::serialize, ListTagsForResourceOperationDeserializer()::deserialize)

    override suspend fun listEngineVersions(input: ListEngineVersionsRequest): ListEngineVersionsResponse =
        execute("ListEngineVersions", input, ListEngineVersionsOperationSerializer()::serialize, ListEngineVersionsOperationDeserializer()::deserialize)

    /**
     * Only the pool is shut down: it stops taking new tasks, and its threads end once idle. Call
     * close only after the last operation has returned, since the HttpClient hands its async work
     * to this pool.
     */
    override fun close() {
        executor.shutdown()
    }

    /**
     * Runs one operation end to end and is the only code here that touches the network. The method
     * sent is always POST, whatever the builder holds. HTTP error statuses do not throw here,
     * because sendAsync completes for any status; it is deserialize that turns an error answer
     * into the typed exception. Connection failures from the JDK client propagate out of execute
     * uncaught.
     */
    private suspend fun <I, O> execute(
        operation: String,
        input: I,
        serialize: suspend (ExecutionContext, I) -> HttpRequestBuilder,
        deserialize: suspend (ExecutionContext, HttpCall, ByteArray?) -> O,
    ): O {
        // One context per call is handed to both serialize and deserialize, so anything the
        // serializer records there is visible when the answer is read.
        val context = ExecutionContext()
        val request = serialize(context, input)
        // Set after serialize, so this value replaces any X-Amz-Target the serializer put on the
        // builder; for getWorkGroup it is AmazonAthena.GetWorkGroup.
        request.headers["X-Amz-Target"] = "AmazonAthena.$operation"
        // The whole request body is read into memory before sending. readAll gives null when there
        // is no body, and the next lines map that to noBody().
        val body = request.body.readAll()
        val httpRequest = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path.encoded))
            .POST(if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
        // Every header on the builder, including X-Amz-Target, is copied onto the JDK request.
        request.headers.entries().forEach { (name, value) -> httpRequest.header(name, value) }
        // await suspends the coroutine instead of blocking a thread while the pool runs the
        // exchange, and the whole answer body is collected as bytes before it resumes.
        val answer = httpClient.sendAsync(httpRequest.build(), BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        // A name that the answer repeats keeps only its first value: a header with values [a, b]
        // arrives in Headers as a.
        answer.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        // An empty answer body becomes null, so an answer with no content reaches the deserializer
        // as a null payload rather than an empty array.
        val payload = answer.body().takeIf { it.isNotEmpty() }
        // The HttpCall pairs the request builder that was sent with a response rebuilt from the
        // JDK answer: its status code, the first-value headers and a body over the same payload
        // bytes.
        val call = HttpCall(request, HttpResponse(HttpStatusCode(answer.statusCode()), headers, HttpBody.fromBytes(payload)))
        // The deserializer gets the same context, the call and the payload; two-argument
        // deserializers see the payload only through the call.
        return deserialize(context, call, payload)
    }
}
