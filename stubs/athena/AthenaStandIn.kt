// A plain in-memory stand-in of the Athena service for tests and the example; not the real service: one account
// (123456789012) and region (us-east-1), awsJson1_1 over plain HTTP on 127.0.0.1, no signing or auth, no S3, Glue,
// Spark or limits; queries run at once through a tiny SQL reader (StandInSql.kt) and calculations never run.
package athena.standin

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.TextNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.TreeMap
import java.util.UUID

internal val M: ObjectMapper = ObjectMapper().apply { configure(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN, true) }
internal fun obj(): ObjectNode = M.createObjectNode()
internal fun JsonNode.s(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()
internal fun ObjectNode.with(name: String, v: JsonNode?): ObjectNode = apply { if (v != null) replace(name, v) }
internal fun ObjectNode.opt(name: String, v: String?): ObjectNode = apply { if (v != null) put(name, v) }
/** Epoch milliseconds written as epoch seconds with fractions. */
internal fun ObjectNode.time(name: String, ms: Long?): ObjectNode = apply { if (ms != null) put(name, BigDecimal.valueOf(ms, 3)) }

private const val REGION = "us-east-1"
private const val ACCOUNT = "123456789012"
private const val ENGINE = "Athena engine version 3"
private const val SPARK = "PySpark engine version 3"

private class ApiError(val type: String, msg: String, val extra: Map<String, String> = emptyMap(), val status: Int = 400) :
    RuntimeException(msg)

private fun invalid(msg: String) = ApiError("InvalidRequestException", msg, mapOf("AthenaErrorCode" to "INVALID_INPUT"))
private fun notFound(msg: String, name: String) = ApiError("ResourceNotFoundException", msg, mapOf("ResourceName" to name))
private fun metadata(msg: String) = ApiError("MetadataException", msg)

/** Operation -> its required members. */
private val OPS: Map<String, List<String>> = """
    CreatePreparedStatement QueryStatement StatementName WorkGroup
    GetPreparedStatement StatementName WorkGroup
    ListPreparedStatements WorkGroup
    UpdatePreparedStatement QueryStatement StatementName WorkGroup
    DeletePreparedStatement StatementName WorkGroup
    BatchGetPreparedStatement PreparedStatementNames WorkGroup
    CreateNamedQuery Database Name QueryString
    GetNamedQuery NamedQueryId
    UpdateNamedQuery Name NamedQueryId QueryString
    CreateWorkGroup Name
    GetWorkGroup WorkGroup
    ListWorkGroups
    UpdateWorkGroup WorkGroup
    DeleteWorkGroup WorkGroup
    CreateDataCatalog Name Type
    ListDataCatalogs
    UpdateDataCatalog Name Type
    DeleteDataCatalog Name
    ListDatabases CatalogName
    GetTableMetadata CatalogName DatabaseName TableName
    ListTableMetadata CatalogName DatabaseName
    StartQueryExecution QueryString
    GetQueryExecution QueryExecutionId
    BatchGetQueryExecution QueryExecutionIds
    ListQueryExecutions
    GetQueryResults QueryExecutionId
    GetQueryRuntimeStatistics QueryExecutionId
    StartSession EngineConfiguration WorkGroup
    GetSession SessionId
    GetSessionStatus SessionId
    ListSessions WorkGroup
    ListExecutors SessionId
    StartCalculationExecution SessionId
    CreateNotebook Name WorkGroup
    ImportNotebook Name Type WorkGroup
    ListNotebookMetadata WorkGroup
    ListNotebookSessions NotebookId
    UpdateNotebookMetadata Name NotebookId
    GetCapacityReservation Name
    DeleteCapacityReservation Name
    GetCapacityAssignmentConfiguration CapacityReservationName
    PutCapacityAssignmentConfiguration CapacityAssignments CapacityReservationName
    TagResource ResourceARN Tags
    ListTagsForResource ResourceARN
    ListEngineVersions
""".trim().lines().associate { l -> l.trim().split(" ").let { it[0] to it.drop(1) } }

class AthenaStandIn(private val port: Int = 0, capacityReservations: Map<String, Int> = emptyMap()) {
    private class Wg(val name: String, var state: String, var description: String?, var config: ObjectNode, val created: Long) {
        val tags = LinkedHashMap<String, String?>()
        val statements = LinkedHashMap<String, Stmt>()
    }
    private class Stmt(val name: String, var query: String, var description: String?, var modified: Long)
    private class Catalog(val name: String, var type: String, var description: String?, var parameters: JsonNode?) {
        val tags = LinkedHashMap<String, String?>()
        val dbs = TreeMap<String, Db>()
    }
    private class Qe(val id: String, val wg: String, val node: ObjectNode, val out: SqlOutcome, val ms: Long)
    private class Session(val id: String, val wg: String, val req: ObjectNode, val created: Long, var modified: Long) {
        val calculations = LinkedHashMap<String, String>()
    }
    private class Notebook(val id: String, var name: String, val wg: String, val created: Long, var modified: Long, val payload: String?)

    private val lock = Any()
    private var server: HttpServer? = null
    private var boundPort = -1
    private val workGroups = LinkedHashMap<String, Wg>()
    private val catalogs = LinkedHashMap<String, Catalog>()
    private val namedQueries = LinkedHashMap<String, ObjectNode>()
    private val queries = LinkedHashMap<String, Qe>()
    private val sessions = LinkedHashMap<String, Session>()
    private val notebooks = LinkedHashMap<String, Notebook>()
    private val reservations = LinkedHashMap<String, ObjectNode>()
    private val assignments = HashMap<String, ArrayNode>()
    private val tokens = HashMap<String, String>()

    val endpointUrl: String
        get() = check(boundPort >= 0) { "AthenaStandIn is not started" }.let { "http://127.0.0.1:$boundPort" }

    init {
        val t = now()
        workGroups["primary"] = Wg("primary", "ENABLED", null, obj(), t)
        catalogs["AwsDataCatalog"] = Catalog("AwsDataCatalog", "GLUE", null, obj().put("catalog-id", ACCOUNT))
            .also { it.dbs["default"] = Db("default", null, emptyMap()) }
        capacityReservations.forEach { (name, dpus) ->
            reservations[name] = obj().put("Name", name).put("Status", "ACTIVE").put("TargetDpus", dpus).put("AllocatedDpus", dpus)
                .time("CreationTime", t)
                .with("LastAllocation", obj().put("Status", "SUCCEEDED").time("RequestTime", t).time("RequestCompletionTime", t))
                .time("LastSuccessfulAllocationTime", t)
        }
    }

    fun start(): AthenaStandIn {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        boundPort = s.address.port
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        val target = ex.requestHeaders.getFirst("X-Amz-Target") ?: ""
        val op = target.removePrefix("AmazonAthena.").takeIf { target.startsWith("AmazonAthena.") } ?: ""
        var status = 200
        var errType: String? = null
        val body: ObjectNode = try {
            val bytes = ex.requestBody.readAllBytes()
            val required = OPS[op] ?: throw ApiError("UnknownOperationException", "Unknown operation: $target")
            val req = if (bytes.isEmpty()) obj() else (runCatching { M.readTree(bytes) }.getOrNull() as? ObjectNode
                ?: throw ApiError("SerializationException", "The request body is not a JSON object"))
            for (r in required) {
                val n = req.get(r)
                if (n == null || n.isNull || (n.isTextual && n.asText().isEmpty())) throw invalid("Missing required member $r")
            }
            synchronized(lock) { call(op, req) }
        } catch (e: ApiError) {
            status = e.status; errType = e.type
            obj().put("__type", e.type).put("Message", e.message).also { n -> e.extra.forEach { (k, v) -> n.put(k, v) } }
        } catch (e: Exception) {
            status = 500; errType = "InternalServerException"
            obj().put("__type", errType).put("Message", "Internal error: $e")
        }
        val bytes = M.writeValueAsBytes(body)
        ex.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        ex.responseHeaders.add("x-amzn-RequestId", uuid())
        errType?.let { ex.responseHeaders.add("X-Amzn-ErrorType", it) }
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    private fun call(op: String, b: ObjectNode): ObjectNode = when (op) {
        "CreatePreparedStatement" -> createPreparedStatement(b)
        "GetPreparedStatement" -> obj().with("PreparedStatement", psNode(wg(b.s("WorkGroup")), stmt(b)))
        "ListPreparedStatements" -> page(b, wg(b.s("WorkGroup")).statements.values.map {
            obj().put("StatementName", it.name).time("LastModifiedTime", it.modified)
        }, "PreparedStatements")
        "UpdatePreparedStatement" -> stmt(b).let { it.query = b.s("QueryStatement")!!; it.description = b.s("Description") ?: it.description; it.modified = now(); obj() }
        "DeletePreparedStatement" -> stmt(b).let { wg(b.s("WorkGroup")).statements.remove(it.name); obj() }
        "BatchGetPreparedStatement" -> batchGetPreparedStatement(b)
        "CreateNamedQuery" -> createNamedQuery(b)
        "GetNamedQuery" -> obj().with("NamedQuery", namedQuery(b).deepCopy())
        "UpdateNamedQuery" -> namedQuery(b).let {
            it.put("Name", b.s("Name")).put("QueryString", b.s("QueryString")).opt("Description", b.s("Description")); obj()
        }
        "CreateWorkGroup" -> createWorkGroup(b)
        "GetWorkGroup" -> wg(b.s("WorkGroup")).let { w ->
            obj().with("WorkGroup", obj().put("Name", w.name).put("State", w.state).with("Configuration", w.config.deepCopy())
                .opt("Description", w.description).time("CreationTime", w.created))
        }
        "ListWorkGroups" -> page(b, workGroups.values.map { w ->
            obj().put("Name", w.name).put("State", w.state).opt("Description", w.description).time("CreationTime", w.created)
                .with("EngineVersion", w.config.get("EngineVersion")?.deepCopy())
        }, "WorkGroups")
        "UpdateWorkGroup" -> updateWorkGroup(b)
        "DeleteWorkGroup" -> deleteWorkGroup(b)
        "CreateDataCatalog" -> createDataCatalog(b)
        "ListDataCatalogs" -> {
            b.s("WorkGroup")?.let { wg(it) }
            page(b, catalogs.values.map { obj().put("CatalogName", it.name).put("Type", it.type).put("Status", "CREATE_COMPLETE") }, "DataCatalogsSummary")
        }
        "UpdateDataCatalog" -> catalog(b.s("Name")!!).let { c ->
            c.type = catalogType(b)
            b.s("Description")?.let { c.description = it }
            b.get("Parameters")?.takeUnless { it.isNull }?.let { c.parameters = it.deepCopy() }
            obj()
        }
        "DeleteDataCatalog" -> catalog(b.s("Name")!!).let { c -> catalogs.remove(c.name); obj().with("DataCatalog", catalogNode(c, "DELETE_COMPLETE")) }
        "ListDatabases" -> {
            b.s("WorkGroup")?.let { wg(it) }
            page(b, dbs(b).values.map { d ->
                obj().put("Name", d.name).opt("Description", d.description)
                    .with("Parameters", d.parameters.takeIf { it.isNotEmpty() }?.let { p -> obj().also { o -> p.forEach { (k, v) -> o.put(k, v) } } })
            }, "DatabaseList")
        }
        "GetTableMetadata" -> {
            b.s("WorkGroup")?.let { wg(it) }
            val d = db(b)
            val t = d.tables[b.s("TableName")!!.lowercase()] ?: throw metadata("Table not found: ${d.name}.${b.s("TableName")}")
            obj().with("TableMetadata", t.deepCopy())
        }
        "ListTableMetadata" -> {
            b.s("WorkGroup")?.let { wg(it) }
            val d = db(b)
            // Real Athena treats Expression as a regular expression. Here only * is a wildcard,
            // everything else is matched literally, and the match is case-insensitive over the
            // whole name. So t.b matches only a table named exactly t.b, not tab.
            val pattern = b.s("Expression")?.let { e -> Regex("(?i)" + e.split("*").joinToString(".*") { Regex.escape(it) }) }
            page(b, d.tables.values.filter { pattern?.matches(it.s("Name")!!) ?: true }.map { it.deepCopy() }, "TableMetadataList")
        }
        "StartQueryExecution" -> startQueryExecution(b)
        "GetQueryExecution" -> obj().with("QueryExecution", qe(b).node.deepCopy())
        "BatchGetQueryExecution" -> {
            val found = M.createArrayNode()
            val missing = M.createArrayNode()
            for (id in arr(b, "QueryExecutionIds").map { it.asText() }) {
                val q = queries[id]
                if (q != null) found.add(q.node.deepCopy())
                else missing.add(obj().put("QueryExecutionId", id).put("ErrorCode", "QUERY_EXECUTION_NOT_FOUND")
                    .put("ErrorMessage", "QueryExecution $id was not found"))
            }
            obj().with("QueryExecutions", found).with("UnprocessedQueryExecutionIds", missing)
        }
        "ListQueryExecutions" -> wg(b.s("WorkGroup")).let { w ->
            page(b, queries.values.filter { it.wg == w.name }.reversed().map { TextNode(it.id) }, "QueryExecutionIds")
        }
        "GetQueryResults" -> getQueryResults(b)
        "GetQueryRuntimeStatistics" -> runtimeStatistics(qe(b))
        "StartSession" -> startSession(b)
        "GetSession" -> session(b).let { s ->
            val w = workGroups[s.wg]
            obj().put("SessionId", s.id).opt("Description", s.req.s("Description")).put("WorkGroup", s.wg).put("EngineVersion", SPARK)
                .with("EngineConfiguration", s.req.get("EngineConfiguration").deepCopy()).opt("NotebookVersion", s.req.s("NotebookVersion"))
                .with("SessionConfiguration", obj().put("IdleTimeoutSeconds", idleMinutes(s) * 60L).opt("ExecutionRole", w?.config?.s("ExecutionRole")))
                .with("Status", sessionStatus(s)).with("Statistics", obj().put("DpuExecutionInMillis", 0L))
        }
        "GetSessionStatus" -> session(b).let { obj().put("SessionId", it.id).with("Status", sessionStatus(it)) }
        "ListSessions" -> {
            val w = wg(b.s("WorkGroup"))
            val filter = b.s("StateFilter")
            // Every session here always reports IDLE, so a StateFilter with any other value, such
            // as BUSY or TERMINATED, yields an empty page.
            page(b, sessions.values.filter { it.wg == w.name && (filter == null || filter == "IDLE") }.map { s ->
                obj().put("SessionId", s.id).opt("Description", s.req.s("Description"))
                    .with("EngineVersion", obj().put("SelectedEngineVersion", SPARK).put("EffectiveEngineVersion", SPARK))
                    .opt("NotebookVersion", s.req.s("NotebookVersion")).with("Status", sessionStatus(s))
            }, "Sessions")
        }
        "ListExecutors" -> session(b).let { s ->
            val filter = b.s("ExecutorStateFilter")
            val size = s.req.get("EngineConfiguration").get("CoordinatorDpuSize")?.takeUnless { it.isNull }?.asLong() ?: 1L
            val executors = listOf(obj().put("ExecutorId", "${s.id}-coordinator").put("ExecutorType", "COORDINATOR")
                .put("ExecutorState", "REGISTERED").put("ExecutorSize", size).put("StartDateTime", s.created))
            page(b, executors.filter { filter == null || it.s("ExecutorState") == filter }, "ExecutorsSummary").put("SessionId", s.id)
        }
        "StartCalculationExecution" -> startCalculation(b)
        "CreateNotebook" -> addNotebook(b, null)
        "ImportNotebook" -> {
            if (b.s("Type") != "IPYNB") throw invalid("Unsupported notebook Type: ${b.s("Type")}")
            val payload = b.s("Payload")
            if (payload.isNullOrEmpty() && b.s("NotebookS3LocationUri").isNullOrEmpty()) throw invalid("Payload or NotebookS3LocationUri is required")
            addNotebook(b, payload ?: "")
        }
        "ListNotebookMetadata" -> {
            val w = wg(b.s("WorkGroup"))
            val filter = b.get("Filters")?.s("Name")
            page(b, notebooks.values.filter { it.wg == w.name && (filter == null || it.name.contains(filter)) }.map { n ->
                obj().put("NotebookId", n.id).put("Name", n.name).put("WorkGroup", n.wg).put("Type", "IPYNB")
                    .time("CreationTime", n.created).time("LastModifiedTime", n.modified)
            }, "NotebookMetadataList")
        }
        "ListNotebookSessions" -> {
            val id = b.s("NotebookId")!!
            val n = notebooks[id] ?: throw notFound("Notebook $id was not found", id)
            page(b, sessions.values.filter { it.wg == n.wg }.map { obj().put("SessionId", it.id).time("CreationTime", it.created) }, "NotebookSessionsList")
        }
        "UpdateNotebookMetadata" -> {
            val id = b.s("NotebookId")!!
            val n = notebooks[id] ?: throw invalid("Notebook $id was not found")
            val name = b.s("Name")!!
            if (notebooks.values.any { it !== n && it.wg == n.wg && it.name == name }) throw invalid("Notebook $name already exists in work group ${n.wg}")
            n.name = name; n.modified = now(); obj()
        }
        "GetCapacityReservation" -> obj().with("CapacityReservation", reservation(b.s("Name")!!).deepCopy())
        "DeleteCapacityReservation" -> reservation(b.s("Name")!!).let { reservations.remove(b.s("Name")); assignments.remove(b.s("Name")); obj() }
        "GetCapacityAssignmentConfiguration" -> {
            val name = b.s("CapacityReservationName")!!
            reservation(name)
            obj().with("CapacityAssignmentConfiguration", obj().put("CapacityReservationName", name)
                .with("CapacityAssignments", assignments[name]?.deepCopy() ?: M.createArrayNode()))
        }
        "PutCapacityAssignmentConfiguration" -> {
            val name = b.s("CapacityReservationName")!!
            reservation(name)
            val list = M.createArrayNode()
            for (a in arr(b, "CapacityAssignments")) {
                val names = M.createArrayNode()
                a.get("WorkGroupNames")?.forEach { names.add(wg(it.asText()).name) }
                list.add(obj().with("WorkGroupNames", names))
            }
            assignments[name] = list
            obj()
        }
        "TagResource" -> { putTags(tagsOf(b.s("ResourceARN")!!), arr(b, "Tags")); obj() }
        "ListTagsForResource" -> page(b, tagsOf(b.s("ResourceARN")!!).map { (k, v) -> obj().put("Key", k).opt("Value", v) }, "Tags")
        "ListEngineVersions" -> page(b, listOf("AUTO", ENGINE).map { obj().put("SelectedEngineVersion", it).put("EffectiveEngineVersion", ENGINE) }, "EngineVersions")
        else -> throw ApiError("UnknownOperationException", "Unknown operation: $op")
    }

    // ---- helpers ----

    private fun now() = System.currentTimeMillis()
    private fun uuid() = UUID.randomUUID().toString()

    private fun arr(b: ObjectNode, name: String): ArrayNode = b.get(name) as? ArrayNode ?: throw invalid("$name must be a list")

    /** Slices [items] by MaxResults/NextToken (the index of the next item, as a string). */
    private fun slice(b: ObjectNode, items: List<JsonNode>): Pair<ArrayNode, String?> {
        val token = b.s("NextToken")
        // The token here is the index of the next item as plain text; for example, 5 items with
        // MaxResults 2 give 2, then 4, then no token. Real Athena returns opaque tokens. A token
        // that is not such an index, or that is past the list, gives InvalidRequestException here.
        val start = if (token == null) 0 else token.toIntOrNull()?.takeIf { it in 0..items.size } ?: throw invalid("Invalid NextToken: $token")
        val maxNode = b.get("MaxResults")?.takeUnless { it.isNull }
        val max = maxNode?.let { if (!it.canConvertToInt() || it.asInt() < 1) throw invalid("Invalid MaxResults: $it"); it.asInt() } ?: Int.MAX_VALUE
        val end = minOf(items.size.toLong(), start.toLong() + max).toInt()
        return M.createArrayNode().addAll(items.subList(start, end)) to (if (end < items.size) end.toString() else null)
    }

    private fun page(b: ObjectNode, items: List<JsonNode>, key: String): ObjectNode {
        val (list, next) = slice(b, items)
        return obj().with(key, list).opt("NextToken", next)
    }

    private fun wg(name: String?): Wg = workGroups[name ?: "primary"] ?: throw invalid("WorkGroup $name is not found.")

    private fun putTags(target: MutableMap<String, String?>, tags: JsonNode?) {
        tags?.forEach { t -> target[t.s("Key") ?: throw invalid("A Tag needs a Key")] = t.s("Value") }
    }

    private fun tagsOf(arn: String): MutableMap<String, String?> {
        val prefix = "arn:aws:athena:$REGION:$ACCOUNT:"
        if (arn.startsWith(prefix + "workgroup/")) workGroups[arn.removePrefix(prefix + "workgroup/")]?.let { return it.tags }
        if (arn.startsWith(prefix + "datacatalog/")) catalogs[arn.removePrefix(prefix + "datacatalog/")]?.let { return it.tags }
        // Real Athena can also tag capacity reservations. Here only work group and data catalog
        // ARNs in this one fixed account and region resolve. Any other ARN, including a
        // reservation's, gives ResourceNotFoundException.
        throw notFound("Resource $arn was not found", arn)
    }

    // ---- work groups ----

    /** Fills EffectiveEngineVersion of a configuration's EngineVersion; rejects unknown versions. */
    private fun fixEngine(cfg: ObjectNode) {
        val e = cfg.get("EngineVersion") as? ObjectNode ?: return
        val selected = e.s("SelectedEngineVersion") ?: "AUTO"
        if (selected != "AUTO" && selected != ENGINE) throw invalid("Unknown engine version: $selected")
        e.put("SelectedEngineVersion", selected).put("EffectiveEngineVersion", ENGINE)
    }

    private fun createWorkGroup(b: ObjectNode): ObjectNode {
        val name = b.s("Name")!!
        if (!Regex("[a-zA-Z0-9._-]{1,128}").matches(name)) throw invalid("Invalid WorkGroup name: $name")
        if (name in workGroups) throw invalid("WorkGroup $name is already created")
        val cfg = (b.get("Configuration") as? ObjectNode)?.deepCopy() ?: obj()
        fixEngine(cfg)
        val w = Wg(name, "ENABLED", b.s("Description"), cfg, now())
        putTags(w.tags, b.get("Tags"))
        workGroups[name] = w
        return obj()
    }

    private fun updateWorkGroup(b: ObjectNode): ObjectNode {
        val w = wg(b.s("WorkGroup"))
        val state = b.s("State")
        if (state != null && state != "ENABLED" && state != "DISABLED") throw invalid("Invalid State: $state")
        val cfg = w.config.deepCopy()
        (b.get("ConfigurationUpdates") as? ObjectNode)?.let { u ->
            for ((k, v) in u.properties()) if (!k.startsWith("Remove") && !k.endsWith("Updates") && !v.isNull) cfg.replace(k, v.deepCopy())
            if (u.get("RemoveBytesScannedCutoffPerQuery")?.asBoolean() == true) cfg.remove("BytesScannedCutoffPerQuery")
            if (u.get("RemoveCustomerContentEncryptionConfiguration")?.asBoolean() == true) cfg.remove("CustomerContentEncryptionConfiguration")
            (u.get("ResultConfigurationUpdates") as? ObjectNode)?.let {
                merge(cfg, "ResultConfiguration", it, listOf("OutputLocation", "EncryptionConfiguration", "ExpectedBucketOwner", "AclConfiguration"))
            }
            (u.get("ManagedQueryResultsConfigurationUpdates") as? ObjectNode)?.let {
                merge(cfg, "ManagedQueryResultsConfiguration", it, listOf("Enabled", "EncryptionConfiguration"))
                (cfg.get("ManagedQueryResultsConfiguration") as? ObjectNode)?.let { m -> if (!m.has("Enabled")) m.put("Enabled", false) }
            }
        }
        fixEngine(cfg)
        w.config = cfg
        if (state != null) w.state = state
        b.s("Description")?.let { w.description = it }
        return obj()
    }

    /** Sets cfg[key].m from upd.m and clears it on upd.Remove<m>; drops cfg[key] when it ends empty. */
    private fun merge(cfg: ObjectNode, key: String, upd: ObjectNode, members: List<String>) {
        val target = (cfg.get(key) as? ObjectNode)?.deepCopy() ?: obj()
        for (m in members) {
            upd.get(m)?.takeUnless { it.isNull }?.let { target.replace(m, it.deepCopy()) }
            if (upd.get("Remove$m")?.asBoolean() == true) target.remove(m)
        }
        if (target.isEmpty) cfg.remove(key) else cfg.replace(key, target)
    }

    private fun deleteWorkGroup(b: ObjectNode): ObjectNode {
        val w = wg(b.s("WorkGroup"))
        // Real DeleteWorkGroup keeps a work group that still holds named queries, query executions
        // or notebooks unless RecursiveDeleteOption is true. Here that option is ignored, and the
        // group is always removed together with its notebooks. Its named queries, executions and
        // sessions stay behind, still naming the group.
        if (w.name == "primary") throw invalid("The primary work group cannot be deleted")
        workGroups.remove(w.name)
        notebooks.values.removeIf { it.wg == w.name }
        return obj()
    }

    // ---- prepared statements, named queries ----

    private fun stmt(b: ObjectNode): Stmt {
        val name = b.s("StatementName")!!
        val w = wg(b.s("WorkGroup"))
        return w.statements[name] ?: throw notFound("Prepared statement $name was not found in work group ${w.name}", name)
    }

    private fun psNode(w: Wg, s: Stmt) = obj().put("StatementName", s.name).put("QueryStatement", s.query).put("WorkGroupName", w.name)
        .opt("Description", s.description).time("LastModifiedTime", s.modified)

    private fun createPreparedStatement(b: ObjectNode): ObjectNode {
        val w = wg(b.s("WorkGroup"))
        val name = b.s("StatementName")!!
        if (name in w.statements) throw invalid("Prepared statement $name already exists in work group ${w.name}")
        w.statements[name] = Stmt(name, b.s("QueryStatement")!!, b.s("Description"), now())
        return obj()
    }

    private fun batchGetPreparedStatement(b: ObjectNode): ObjectNode {
        val w = wg(b.s("WorkGroup"))
        val found = M.createArrayNode()
        val missing = M.createArrayNode()
        for (name in arr(b, "PreparedStatementNames").map { it.asText() }) {
            val s = w.statements[name]
            if (s != null) found.add(psNode(w, s))
            else missing.add(obj().put("StatementName", name).put("ErrorCode", "STATEMENT_NOT_FOUND")
                .put("ErrorMessage", "Prepared statement $name was not found in work group ${w.name}"))
        }
        return obj().with("PreparedStatements", found).with("UnprocessedPreparedStatementNames", missing)
    }

    private fun createNamedQuery(b: ObjectNode): ObjectNode {
        val token = b.s("ClientRequestToken")?.let { "NamedQuery:$it" }
        token?.let { tokens[it] }?.let { return obj().put("NamedQueryId", it) }
        val w = wg(b.s("WorkGroup"))
        val id = uuid()
        namedQueries[id] = obj().put("Name", b.s("Name")).opt("Description", b.s("Description")).put("Database", b.s("Database"))
            .put("QueryString", b.s("QueryString")).put("NamedQueryId", id).put("WorkGroup", w.name)
        token?.let { tokens[it] = id }
        return obj().put("NamedQueryId", id)
    }

    private fun namedQuery(b: ObjectNode): ObjectNode =
        b.s("NamedQueryId")!!.let { namedQueries[it] ?: throw invalid("NamedQuery $it was not found") }

    // ---- data catalogs, databases, tables ----

    private fun catalog(name: String) = catalogs[name] ?: throw invalid("Data catalog $name was not found")

    private fun catalogType(b: ObjectNode) = b.s("Type")!!.also {
        if (it !in setOf("LAMBDA", "GLUE", "HIVE", "FEDERATED")) throw invalid("Invalid data catalog Type: $it")
    }

    private fun catalogNode(c: Catalog, status: String) = obj().put("Name", c.name).put("Type", c.type)
        .opt("Description", c.description).with("Parameters", c.parameters?.deepCopy()).put("Status", status)

    private fun createDataCatalog(b: ObjectNode): ObjectNode {
        val name = b.s("Name")!!
        val type = catalogType(b)
        if (name in catalogs) throw invalid("Data catalog $name already exists")
        val c = Catalog(name, type, b.s("Description"), b.get("Parameters")?.takeUnless { it.isNull }?.deepCopy())
        putTags(c.tags, b.get("Tags"))
        catalogs[name] = c
        return obj().with("DataCatalog", catalogNode(c, "CREATE_COMPLETE"))
    }

    private fun dbs(b: ObjectNode) = b.s("CatalogName")!!.let { catalogs[it]?.dbs ?: throw metadata("Catalog not found: $it") }

    private fun db(b: ObjectNode): Db = b.s("DatabaseName")!!.let { dbs(b)[it.lowercase()] ?: throw metadata("Database not found: $it") }

    // ---- query executions ----

    private fun qe(b: ObjectNode): Qe = b.s("QueryExecutionId")!!.let { queries[it] ?: throw invalid("QueryExecution $it was not found") }

    private fun startQueryExecution(b: ObjectNode): ObjectNode {
        val token = b.s("ClientRequestToken")?.let { "Query:$it" }
        token?.let { tokens[it] }?.let { return obj().put("QueryExecutionId", it) }
        val w = wg(b.s("WorkGroup"))
        if (w.state != "ENABLED") throw invalid("WorkGroup ${w.name} is disabled.")
        val ctx = b.get("QueryExecutionContext") as? ObjectNode
        val catalogName = ctx?.s("Catalog") ?: "AwsDataCatalog"
        val params = b.get("ExecutionParameters")?.takeUnless { it.isNull }?.map { it.asText() }
        val id = uuid()
        val submitted = now()
        val t0 = System.nanoTime()
        val query = b.s("QueryString")!!
        val out = StandInSql.run(query, params, catalogs[catalogName]?.dbs, catalogName, ctx?.s("Database"), submitted)
        val ms = (System.nanoTime() - t0) / 1_000_000
        val enforce = w.config.get("EnforceWorkGroupConfiguration")?.asBoolean() == true
        val rc = ((if (enforce) null else b.get("ResultConfiguration") as? ObjectNode) ?: w.config.get("ResultConfiguration") as? ObjectNode)?.deepCopy()
        rc?.s("OutputLocation")?.let { rc.put("OutputLocation", it.trimEnd('/') + "/" + id + ".csv") }
        val status = obj().put("State", if (out.error == null) "SUCCEEDED" else "FAILED")
            .time("SubmissionDateTime", submitted).time("CompletionDateTime", submitted + ms)
        out.error?.let {
            status.put("StateChangeReason", it).with("AthenaError", obj().put("ErrorCategory", 2).put("ErrorType", 1301)
                .put("ErrorMessage", it).put("Retryable", false))
        }
        // The statistics below always report zero DataScannedInBytes and zero queue, planning and
        // service times. Engine and total time are both the wall time of the in-process run. Real
        // Athena reports the bytes it read and each phase separately.
        val node = obj().put("QueryExecutionId", id).put("Query", query).put("StatementType", out.statementType)
            .opt("SubstatementType", out.substatementType).put("WorkGroup", w.name)
            .with("QueryExecutionContext", ctx?.deepCopy()).with("ResultConfiguration", rc)
            .with("ResultReuseConfiguration", b.get("ResultReuseConfiguration")?.takeUnless { it.isNull }?.deepCopy())
            .with("ExecutionParameters", params?.let { p -> M.createArrayNode().also { a -> p.forEach { a.add(it) } } })
            .with("Status", status)
            .with("Statistics", timeline(ms).put("DataScannedInBytes", 0L).with("ResultReuseInformation", obj().put("ReusedPreviousResult", false)))
            .with("EngineVersion", w.config.get("EngineVersion")?.deepCopy()
                ?: obj().put("SelectedEngineVersion", "AUTO").put("EffectiveEngineVersion", ENGINE))
        queries[id] = Qe(id, w.name, node, out, ms)
        token?.let { tokens[it] = id }
        return obj().put("QueryExecutionId", id)
    }

    private fun timeline(ms: Long) = obj().put("EngineExecutionTimeInMillis", ms).put("QueryQueueTimeInMillis", 0L)
        .put("QueryPlanningTimeInMillis", 0L).put("ServicePreProcessingTimeInMillis", 0L)
        .put("ServiceProcessingTimeInMillis", 0L).put("TotalExecutionTimeInMillis", ms)

    private fun getQueryResults(b: ObjectNode): ObjectNode {
        val q = qe(b)
        if (q.out.error != null) throw invalid("Query has not yet finished. Current state: FAILED. ${q.out.error}")
        val rows = ArrayList<JsonNode>()
        val info = M.createArrayNode()
        val values = q.out.values
        if (values != null) {
            fun row(cells: List<String?>) = obj().with("Data", M.createArrayNode().also { a -> cells.forEach { a.add(obj().opt("VarCharValue", it)) } })
            rows.add(row(q.out.columns.map { it.first }))
            // A result here has at most one data row after the header row, taken from the single
            // row of values the reader produced. Real Athena returns every row of the result,
            // paged by MaxResults.
            rows.add(row(values))
            q.out.columns.forEachIndexed { i, (name, type) ->
                val precision = when (type) { "integer" -> 10; "bigint" -> 19; "double" -> 17; "varchar" -> values[i]?.length ?: 0; else -> 0 }
                info.add(obj().put("CatalogName", "hive").put("SchemaName", "").put("TableName", "").put("Name", name).put("Label", name)
                    .put("Type", type).put("Precision", precision).put("Scale", 0).put("Nullable", "UNKNOWN").put("CaseSensitive", type == "varchar"))
            }
        }
        val (list, next) = slice(b, rows)
        return obj().put("UpdateCount", 0L).with("ResultSet", obj().with("Rows", list).with("ResultSetMetadata", obj().with("ColumnInfo", info)))
            .opt("NextToken", next)
    }

    private fun runtimeStatistics(q: Qe): ObjectNode {
        val outRows = if (q.out.values != null) 1L else 0L
        val outBytes = q.out.values?.sumOf { (it ?: "").toByteArray().size.toLong() } ?: 0L
        val rows = obj().put("InputRows", 0L).put("InputBytes", 0L).put("OutputRows", outRows).put("OutputBytes", outBytes)
        val stage = obj().put("StageId", 0L).put("State", if (q.out.error == null) "FINISHED" else "FAILED").put("OutputRows", outRows)
            .put("OutputBytes", outBytes).put("InputRows", 0L).put("InputBytes", 0L).put("ExecutionTime", q.ms)
            .with("SubStages", M.createArrayNode())
        return obj().with("QueryRuntimeStatistics", obj().with("Timeline", timeline(q.ms)).with("Rows", rows).with("OutputStage", stage))
    }

    // ---- sessions, calculations, notebooks ----

    private fun session(b: ObjectNode): Session = b.s("SessionId")!!.let { sessions[it] ?: throw notFound("Session $it was not found", it) }

    private fun idleMinutes(s: Session) = s.req.get("SessionIdleTimeoutInMinutes")?.takeUnless { it.isNull }?.asLong() ?: 15L

    /**
     * Real Athena sessions move through states such as CREATING, BUSY and TERMINATED. Here a
     * session is IDLE from the moment it starts and never leaves that state, and its idle time is
     * only reset by a new calculation.
     */
    private fun sessionStatus(s: Session) = obj().put("State", "IDLE").time("StartDateTime", s.created)
        .time("LastModifiedDateTime", s.modified).time("IdleSinceDateTime", s.modified)

    private fun startSession(b: ObjectNode): ObjectNode {
        val w = wg(b.s("WorkGroup"))
        if (b.get("EngineConfiguration") !is ObjectNode) throw invalid("EngineConfiguration must be a structure")
        val token = b.s("ClientRequestToken")?.let { "Session:$it" }
        if (token != null && token in tokens) throw ApiError("SessionAlreadyExistsException", "A session with this ClientRequestToken already exists: ${tokens[token]}")
        val id = uuid()
        val t = now()
        sessions[id] = Session(id, w.name, b.deepCopy(), t, t)
        token?.let { tokens[it] = id }
        return obj().put("SessionId", id).put("State", "IDLE")
    }

    private fun startCalculation(b: ObjectNode): ObjectNode {
        val s = session(b)
        val code = b.s("CodeBlock") ?: b.get("CalculationConfiguration")?.s("CodeBlock") ?: throw invalid("CodeBlock is required")
        val token = b.s("ClientRequestToken")?.let { "Calculation:$it" }
        val id = token?.let { tokens[it] } ?: uuid().also { id ->
            s.calculations[id] = code
            s.modified = now()
            token?.let { tokens[it] = id }
        }
        return obj().put("CalculationExecutionId", id).put("State", "CREATED")
    }

    private fun addNotebook(b: ObjectNode, payload: String?): ObjectNode {
        val w = wg(b.s("WorkGroup"))
        val name = b.s("Name")!!
        if (notebooks.values.any { it.wg == w.name && it.name == name }) throw invalid("Notebook $name already exists in work group ${w.name}")
        val id = uuid()
        val t = now()
        notebooks[id] = Notebook(id, name, w.name, t, t, payload)
        return obj().put("NotebookId", id)
    }

    private fun reservation(name: String) = reservations[name] ?: throw invalid("Capacity reservation $name was not found")
}
