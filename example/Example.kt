// Example: the library against the Athena stand-in of stubs/athena, started on 127.0.0.1.
package example

import athena.standin.AthenaStandIn
import aws.sdk.kotlin.services.athena.AthenaClient
import aws.sdk.kotlin.services.athena.model.CreateWorkGroupRequest
import aws.sdk.kotlin.services.athena.model.GetQueryExecutionRequest
import aws.sdk.kotlin.services.athena.model.GetQueryResultsRequest
import aws.sdk.kotlin.services.athena.model.GetTableMetadataRequest
import aws.sdk.kotlin.services.athena.model.GetWorkGroupRequest
import aws.sdk.kotlin.services.athena.model.ListDatabasesRequest
import aws.sdk.kotlin.services.athena.model.ListTableMetadataRequest
import aws.sdk.kotlin.services.athena.model.MetadataException
import aws.sdk.kotlin.services.athena.model.QueryExecutionContext
import aws.sdk.kotlin.services.athena.model.StartQueryExecutionRequest
import aws.sdk.kotlin.services.athena.paginators.databaseList
import aws.sdk.kotlin.services.athena.paginators.listDatabasesPaginated
import aws.sdk.kotlin.services.athena.paginators.listTableMetadataPaginated
import aws.sdk.kotlin.services.athena.paginators.tableMetadataList
import kotlinx.coroutines.runBlocking

/**
 * runBlocking lets main call the client's suspend functions and returns only after every step
 * below, including the finally block, has finished.
 */
fun main(): Unit = runBlocking {
    val service = AthenaStandIn().start()
    // The finally block stops the service even when a call below throws, such as the !! in run or
    // any exception other than MetadataException.
    try {
        // use closes the client, which shuts down its thread pool, before the service is stopped.
        AthenaClient { endpointUrl = service.endpointUrl }.use { athena ->
            athena.createWorkGroup(CreateWorkGroupRequest { name = "analytics"; description = "example work group" })
            println("work group: ${athena.getWorkGroup(GetWorkGroupRequest { workGroup = "analytics" }).workGroup?.name}")

            // Starts one query and reads its status with a single getQueryExecution call, without
            // waiting for it to finish. It prints the state and any reason, then returns the id;
            // !! throws if the response carries no id.
            suspend fun run(sql: String): String {
                val id = athena.startQueryExecution(StartQueryExecutionRequest {
                    queryString = sql
                    workGroup = "analytics"
                    queryExecutionContext = QueryExecutionContext { database = "sales" }
                }).queryExecutionId!!
                val status = athena.getQueryExecution(GetQueryExecutionRequest { queryExecutionId = id }).queryExecution?.status
                println("$sql -> ${status?.state?.value}${status?.stateChangeReason?.let { " ($it)" } ?: ""}")
                return id
            }
            // The database is created before the table that names it.
            run("CREATE DATABASE sales")
            run("CREATE EXTERNAL TABLE sales.orders (id int, amount double, region string)")
            // The paginator sends ListDatabases page by page as collect pulls, and databaseList
            // yields each database of every page.
            athena.listDatabasesPaginated(ListDatabasesRequest { catalogName = "AwsDataCatalog" })
                .databaseList().collect { println("database: ${it.name}") }
            athena.listTableMetadataPaginated(ListTableMetadataRequest { catalogName = "AwsDataCatalog"; databaseName = "sales" })
                .tableMetadataList().collect { table -> println("table: ${table.name} ${table.columns?.joinToString { "${it.name} ${it.type}" }}") }

            // The id of this query is what getQueryResults reads rows from.
            val select = run("SELECT 42 AS answer, 'hello' AS greeting")
            athena.getQueryResults(GetQueryResultsRequest { queryExecutionId = select }).resultSet?.rows?.forEach { row ->
                println("row: ${row.data?.joinToString(" | ") { it.varCharValue ?: "" }}")
            }

            // If the lookup fails with MetadataException, its class, code and message are printed;
            // any other exception ends main after the finally block.
            try {
                athena.getTableMetadata(GetTableMetadataRequest { catalogName = "AwsDataCatalog"; databaseName = "sales"; tableName = "missing" })
            } catch (e: MetadataException) {
                println("error: ${e::class.simpleName} (${e.errorCode}): ${e.message}")
            }
        }
    } finally {
        service.stop()
    }
}
