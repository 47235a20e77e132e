/*
 * Exercises the Athena client through withAthena: each test creates resources through the client,
 * reads them back and asserts on the parsed responses. This covers the request serializers and
 * response deserializers through client calls rather than directly. The tests also depend on state
 * they never create, such as the "primary" work group, the "AwsDataCatalog" catalog and the
 * "res-a" capacity reservation.
 */
package aws.sdk.kotlin.services.athena

import aws.sdk.kotlin.services.athena.model.*
import aws.sdk.kotlin.services.athena.paginators.*
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class JobsTest {
    @Test
    fun preparedStatements() = withAthena { athena ->
        for (name in listOf("p1", "p2")) {
            // Both statements are created with the same query text in the primary work group; only
            // p1 is changed by the update below.
            athena.createPreparedStatement(CreatePreparedStatementRequest { statementName = name; workGroup = "primary"; queryStatement = "SELECT ?" })
        }
        athena.updatePreparedStatement(UpdatePreparedStatementRequest { statementName = "p1"; workGroup = "primary"; queryStatement = "SELECT 2"; description = "two" })
        val p1 = athena.getPreparedStatement(GetPreparedStatementRequest { statementName = "p1"; workGroup = "primary" }).preparedStatement!!
        assertEquals(listOf("SELECT 2", "two", "primary"), listOf(p1.queryStatement, p1.description, p1.workGroupName))
        // The batch mixes a known name with an unknown one. The known name must come back in
        // preparedStatements and the unknown one only in unprocessedPreparedStatementNames.
        val batch = athena.batchGetPreparedStatement(BatchGetPreparedStatementRequest { workGroup = "primary"; preparedStatementNames = listOf("p2", "nope") })
        assertEquals(listOf("p2"), batch.preparedStatements!!.map { it.statementName })
        assertEquals("nope", batch.unprocessedPreparedStatementNames!!.single().statementName)
        athena.deletePreparedStatement(DeletePreparedStatementRequest { statementName = "p2"; workGroup = "primary" })
        // After p2 is deleted, only p1 may remain listed.
        val left = athena.listPreparedStatements(ListPreparedStatementsRequest { workGroup = "primary" }).preparedStatements!!
        assertEquals(listOf("p1"), left.map { it.statementName })
    }

    @Test
    fun namedQueries() = withAthena { athena ->
        val ids = listOf("a", "b").map { n ->
            athena.createNamedQuery(CreateNamedQueryRequest { name = n; database = "default"; queryString = "SELECT '$n'" }).namedQueryId!!
        }
        athena.updateNamedQuery(UpdateNamedQueryRequest { namedQueryId = ids[1]; name = "b2"; queryString = "SELECT 2" })
        val b = athena.getNamedQuery(GetNamedQueryRequest { namedQueryId = ids[1] }).namedQuery!!
        // database is not part of the update request, so it must still be "default" afterwards;
        // the update must also leave the other query's name as "a".
        assertEquals(listOf("b2", "SELECT 2", "default", ids[1]), listOf(b.name, b.queryString, b.database, b.namedQueryId))
        assertEquals("a", athena.getNamedQuery(GetNamedQueryRequest { namedQueryId = ids[0] }).namedQuery!!.name)
    }

    @Test
    fun workGroups() = withAthena { athena ->
        athena.createWorkGroup(CreateWorkGroupRequest {
            name = "wg1"
            description = "first"
            configuration = WorkGroupConfiguration {
                resultConfiguration = ResultConfiguration {
                    outputLocation = "s3://bucket/out/"
                    encryptionConfiguration = EncryptionConfiguration { encryptionOption = EncryptionOption.SseS3 }
                }
                // The cutoff is set here so that the update below can check that its remove flag
                // clears it.
                bytesScannedCutoffPerQuery = 10_000_000L
            }
            tags = listOf(Tag { key = "team"; value = "data" })
        })
        athena.createWorkGroup(CreateWorkGroupRequest { name = "wg2" })
        athena.updateWorkGroup(UpdateWorkGroupRequest {
            workGroup = "wg1"
            description = "changed"
            state = WorkGroupState.Disabled
            configurationUpdates = WorkGroupConfigurationUpdates {
                // Both remove flags are sent as true. The test then expects outputLocation and the
                // cutoff to be gone, while the SseS3 encryption option set at creation survives.
                resultConfigurationUpdates = ResultConfigurationUpdates { removeOutputLocation = true }
                removeBytesScannedCutoffPerQuery = true
            }
        })
        val wg1 = athena.getWorkGroup(GetWorkGroupRequest { workGroup = "wg1" }).workGroup!!
        assertEquals(listOf("changed", WorkGroupState.Disabled), listOf(wg1.description, wg1.state))
        val config = wg1.configuration!!
        assertNull(config.resultConfiguration!!.outputLocation)
        assertEquals(EncryptionOption.SseS3, config.resultConfiguration!!.encryptionConfiguration!!.encryptionOption)
        assertNull(config.bytesScannedCutoffPerQuery)
        athena.deleteWorkGroup(DeleteWorkGroupRequest { workGroup = "wg2" })
        val names = athena.listWorkGroups(ListWorkGroupsRequest { }).workGroups!!.map { it.name }
        // With wg2 deleted, the list must hold only the pre-existing primary group and wg1, in
        // that order.
        assertEquals(listOf("primary", "wg1"), names)
    }

    @Test
    fun dataCatalogs() = withAthena { athena ->
        val created = athena.createDataCatalog(CreateDataCatalogRequest {
            name = "hive1"; type = DataCatalogType.Hive; parameters = mapOf("metadata-function" to "arn:fn")
        }).dataCatalog!!
        // listOf<Any?> lets values of different types be compared in a single assertion.
        assertEquals(listOf<Any?>("hive1", DataCatalogType.Hive, DataCatalogStatus.CreateComplete), listOf(created.name, created.type, created.status))
        athena.createDataCatalog(CreateDataCatalogRequest { name = "lambda1"; type = DataCatalogType.Lambda; tags = listOf(Tag { key = "k"; value = "v" }) })
        // The update replaces the value for "metadata-function", which the delete result is then
        // expected to show.
        athena.updateDataCatalog(UpdateDataCatalogRequest { name = "hive1"; type = DataCatalogType.Hive; description = "updated"; parameters = mapOf("metadata-function" to "arn:fn2") })
        val deleted = athena.deleteDataCatalog(DeleteDataCatalogRequest { name = "hive1" }).dataCatalog!!
        // The assertion expects the catalog returned by deleteDataCatalog to carry the updated
        // description and parameters.
        assertEquals(listOf<Any?>("updated", mapOf("metadata-function" to "arn:fn2")), listOf(deleted.description, deleted.parameters))
        val summaries = athena.listDataCatalogs(ListDataCatalogsRequest { }).dataCatalogsSummary!!
        // hive1 has been deleted, so only the pre-existing Glue catalog and lambda1 should be
        // listed.
        assertEquals(listOf("AwsDataCatalog" to DataCatalogType.Glue, "lambda1" to DataCatalogType.Lambda), summaries.map { it.catalogName to it.type })
    }

    @Test
    fun databasesAndTables() = withAthena { athena ->
        assertEquals(QueryExecutionState.Succeeded, athena.query("CREATE DATABASE shop").status!!.state)
        // Here the table name is unqualified and "shop" is passed alongside it; the next statement
        // names the database inside the table name instead.
        athena.query("CREATE EXTERNAL TABLE orders (id int, total double) PARTITIONED BY (day string)", "shop")
        athena.query("CREATE TABLE shop.items (sku string)")
        val dbs = athena.listDatabases(ListDatabasesRequest { catalogName = "AwsDataCatalog" }).databaseList!!.map { it.name }
        assertEquals(listOf("default", "shop"), dbs)
        val orders = athena.getTableMetadata(GetTableMetadataRequest { catalogName = "AwsDataCatalog"; databaseName = "shop"; tableName = "orders" }).tableMetadata!!
        assertEquals(listOf("id" to "int", "total" to "double"), orders.columns!!.map { it.name to it.type })
        // The partition key "day" is expected in partitionKeys only, not among the columns checked
        // above.
        assertEquals(listOf("day"), orders.partitionKeys!!.map { it.name })
        // The expression "it*" must match items but not orders.
        val tables = athena.listTableMetadata(ListTableMetadataRequest { catalogName = "AwsDataCatalog"; databaseName = "shop"; expression = "it*" })
        assertEquals(listOf("items"), tables.tableMetadataList!!.map { it.name })
    }

    @Test
    fun queryExecutionsAndResults() = withAthena { athena ->
        val first = athena.query("SELECT 1 AS n, 'x' AS s")
        // Dropping a table that does not exist is expected to end in the Failed state with a
        // non-empty reason.
        val failed = athena.query("DROP TABLE nothing")
        // The SELECT is expected to be classified as Dml.
        assertEquals(StatementType.Dml, first.statementType)
        assertEquals(QueryExecutionState.Failed, failed.status!!.state)
        assertTrue(failed.status!!.stateChangeReason!!.isNotEmpty())
        // "missing" was never returned by query, so it must land in unprocessedQueryExecutionIds
        // rather than in queryExecutions.
        val batch = athena.batchGetQueryExecution(BatchGetQueryExecutionRequest { queryExecutionIds = listOf(first.queryExecutionId!!, "missing") })
        assertEquals(listOf(first.queryExecutionId), batch.queryExecutions!!.map { it.queryExecutionId })
        assertEquals("missing", batch.unprocessedQueryExecutionIds!!.single().queryExecutionId)
        val ids = athena.listQueryExecutions(ListQueryExecutionsRequest { }).queryExecutionIds!!
        // The list is expected newest first: the failed query ran after the first one.
        assertEquals(listOf(failed.queryExecutionId, first.queryExecutionId), ids)
        val results = athena.getQueryResults(GetQueryResultsRequest { queryExecutionId = first.queryExecutionId }).resultSet!!
        // The first row holds the column names and the second the values, all read as varCharValue
        // strings, so the integer 1 comes back as "1".
        assertEquals(listOf(listOf("n", "s"), listOf("1", "x")), results.rows!!.map { row -> row.data!!.map { it.varCharValue } })
        assertEquals(listOf("integer", "varchar"), results.resultSetMetadata!!.columnInfo!!.map { it.type })
        val stats = athena.getQueryRuntimeStatistics(GetQueryRuntimeStatisticsRequest { queryExecutionId = first.queryExecutionId }).queryRuntimeStatistics!!
        // The single-row SELECT must report exactly one output row.
        assertEquals(1L, stats.rows!!.outputRows)
    }

    @Test
    fun sessionsAndCalculations() = withAthena { athena ->
        val sessions = (1..2).map { i ->
            athena.startSession(StartSessionRequest {
                workGroup = "primary"; description = "s$i"
                engineConfiguration = EngineConfiguration { maxConcurrentDpus = 4; coordinatorDpuSize = 1 }
            })
        }
        assertEquals(SessionState.Idle, sessions[0].state)
        val id = sessions[0].sessionId!!
        val session = athena.getSession(GetSessionRequest { sessionId = id })
        // maxConcurrentDpus set to 4 at start must be read back unchanged from getSession.
        assertEquals(listOf<Any?>("s1", "primary", 4), listOf(session.description, session.workGroup, session.engineConfiguration!!.maxConcurrentDpus))
        assertEquals(SessionState.Idle, athena.getSessionStatus(GetSessionStatusRequest { sessionId = id }).status!!.state)
        assertEquals(2, athena.listSessions(ListSessionsRequest { workGroup = "primary"; stateFilter = SessionState.Idle }).sessions!!.size)
        val executors = athena.listExecutors(ListExecutorsRequest { sessionId = id })
        // The first session is expected to have exactly one executor, of type Coordinator.
        assertEquals(ExecutorType.Coordinator, executors.executorsSummary!!.single().executorType)
        val calc = athena.startCalculationExecution(StartCalculationExecutionRequest { sessionId = id; codeBlock = "print(1)" })
        // A calculation that has just been started is expected to be in the Created state.
        assertEquals(CalculationExecutionState.Created, calc.state)
    }

    @Test
    fun notebooks() = withAthena { athena ->
        val created = athena.createNotebook(CreateNotebookRequest { name = "nb1"; workGroup = "primary" }).notebookId!!
        athena.importNotebook(ImportNotebookRequest { name = "nb2"; workGroup = "primary"; type = NotebookType.Ipynb; payload = "{\"cells\": []}" })
        athena.updateNotebookMetadata(UpdateNotebookMetadataRequest { notebookId = created; name = "renamed" })
        val listed = athena.listNotebookMetadata(ListNotebookMetadataRequest { workGroup = "primary" }).notebookMetadataList!!
        // nb1 now appears as "renamed", so the name filter "nb" below must match only nb2.
        assertEquals(listOf("renamed", "nb2"), listed.map { it.name })
        val filtered = athena.listNotebookMetadata(ListNotebookMetadataRequest { workGroup = "primary"; filters = FilterDefinition { name = "nb" } })
        assertEquals(listOf("nb2"), filtered.notebookMetadataList!!.map { it.name })
        // The session is started in primary without naming the notebook, yet it must be the only
        // session listed for the notebook created above.
        val session = athena.startSession(StartSessionRequest { workGroup = "primary"; engineConfiguration = EngineConfiguration { maxConcurrentDpus = 2 } })
        val sessions = athena.listNotebookSessions(ListNotebookSessionsRequest { notebookId = created }).notebookSessionsList!!
        assertEquals(listOf(session.sessionId), sessions.map { it.sessionId })
    }

    @Test
    fun capacityReservations() = withAthena { athena ->
        val a = athena.getCapacityReservation(GetCapacityReservationRequest { name = "res-a" }).capacityReservation!!
        // res-a is not created by this test; it must already exist with 24 allocated DPUs and an
        // active status.
        assertEquals(listOf<Any?>(24, CapacityReservationStatus.Active, CapacityAllocationStatus.Succeeded), listOf(a.allocatedDpus, a.status, a.lastAllocation!!.status))
        athena.putCapacityAssignmentConfiguration(PutCapacityAssignmentConfigurationRequest {
            capacityReservationName = "res-b"
            capacityAssignments = listOf(CapacityAssignment { workGroupNames = listOf("primary") })
        })
        val config = athena.getCapacityAssignmentConfiguration(GetCapacityAssignmentConfigurationRequest { capacityReservationName = "res-b" })
        assertEquals(listOf("primary"), config.capacityAssignmentConfiguration!!.capacityAssignments!!.single().workGroupNames)
        athena.deleteCapacityReservation(DeleteCapacityReservationRequest { name = "res-a" })
        // After deletion, reading res-a must fail with the typed InvalidRequestException, not a
        // plain AthenaException.
        assertFailsWith<InvalidRequestException> { athena.getCapacityReservation(GetCapacityReservationRequest { name = "res-a" }) }
    }

    @Test
    fun tags() = withAthena { athena ->
        athena.createWorkGroup(CreateWorkGroupRequest { name = "tagged"; tags = listOf(Tag { key = "a"; value = "1" }) })
        // The ARN is written out by hand and must name the work group created on the previous
        // line.
        val arn = "arn:aws:athena:us-east-1:123456789012:workgroup/tagged"
        // Tagging "a" again replaces its value 1 with 2, and "b" is added alongside it.
        athena.tagResource(TagResourceRequest { resourceArn = arn; tags = listOf(Tag { key = "a"; value = "2" }, Tag { key = "b"; value = "3" }) })
        val tags = athena.listTagsForResource(ListTagsForResourceRequest { resourceArn = arn }).tags!!
        assertEquals(listOf("a" to "2", "b" to "3"), tags.map { it.key to it.value })
    }

    @Test
    fun engineVersions() = withAthena { athena ->
        val versions = athena.listEngineVersions(ListEngineVersionsRequest { }).engineVersions!!
        // Both engine versions are expected in exactly this order.
        assertEquals(listOf("AUTO", "Athena engine version 3"), versions.map { it.selectedEngineVersion })
    }

    @Test
    fun paginatorsWalkEveryPage() = withAthena { athena ->
        athena.createDataCatalog(CreateDataCatalogRequest { name = "c2"; type = DataCatalogType.Glue; tags = listOf(Tag { key = "x"; value = "1" }, Tag { key = "y"; value = "2" }) })
        athena.query("CREATE DATABASE db2")
        athena.query("CREATE TABLE t1 (a int)", "db2")
        athena.query("CREATE TABLE t2 (a int)", "db2")
        // maxResults = 1 forces one item per page, so the two catalogs take two pages.
        val catalogs = athena.listDataCatalogsPaginated(ListDataCatalogsRequest { maxResults = 1 })
        assertEquals(2, catalogs.toList().size)
        // The same paginated flow is collected a second time here; the assertion relies on it
        // walking the pages from the start again.
        assertEquals(listOf("AwsDataCatalog", "c2"), catalogs.dataCatalogsSummary().map { it.catalogName }.toList())
        val databases = athena.listDatabasesPaginated(ListDatabasesRequest { catalogName = "AwsDataCatalog"; maxResults = 1 }).databaseList()
        // Databases are expected in name order, db2 before default, one per page.
        assertEquals(listOf("db2", "default"), databases.map { it.name }.toList())
        val tables = athena.listTableMetadataPaginated(ListTableMetadataRequest { catalogName = "AwsDataCatalog"; databaseName = "db2"; maxResults = 1 }).tableMetadataList()
        assertEquals(listOf("t1", "t2"), tables.map { it.name }.toList())
        // The two tags set when creating c2 must be returned one per page, x before y.
        val tags = athena.listTagsForResourcePaginated(ListTagsForResourceRequest { resourceArn = "arn:aws:athena:us-east-1:123456789012:datacatalog/c2"; maxResults = 1 }).tags()
        assertEquals(listOf("x", "y"), tags.map { it.key }.toList())
    }
}
