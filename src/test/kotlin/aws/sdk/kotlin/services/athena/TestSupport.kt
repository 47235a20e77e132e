package aws.sdk.kotlin.services.athena

import athena.standin.AthenaStandIn
import aws.sdk.kotlin.services.athena.model.GetQueryExecutionRequest
import aws.sdk.kotlin.services.athena.model.QueryExecution
import aws.sdk.kotlin.services.athena.model.QueryExecutionContext
import aws.sdk.kotlin.services.athena.model.StartQueryExecutionRequest
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress

/** Runs block against a fresh stand-in on a free port, through AthenaClient. */
fun withAthena(block: suspend (AthenaClient) -> Unit) {
    // Port 0 binds a free port. The map seeds capacity reservations res-a and res-b with 24 and 48
    // DPUs.
    val service = AthenaStandIn(0, mapOf("res-a" to 24, "res-b" to 48)).start()
    try {
        AthenaClient { endpointUrl = service.endpointUrl }.use { runBlocking { block(it) } }
    } finally {
        service.stop()
    }
}

suspend fun AthenaClient.query(sql: String, database: String? = null): QueryExecution {
    val id = startQueryExecution(StartQueryExecutionRequest {
        queryString = sql
        queryExecutionContext = database?.let { QueryExecutionContext { this.database = it } }
    }).queryExecutionId
    return getQueryExecution(GetQueryExecutionRequest { queryExecutionId = id }).queryExecution!!
}

/** An endpoint that answers each call with the next of the given (status, headers, body) answers and keeps what it was sent. */
class FakeEndpoint(vararg answers: Triple<Int, Map<String, String>, String>) : AutoCloseable {
    val requests = mutableListOf<String>()
    val targets = mutableListOf<String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Shared by all calls. With no executor set, HttpServer runs exchanges one at a time on
        // its dispatcher thread, so this counter is never raced.
        var next = 0
        createContext("/") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            targets += exchange.requestHeaders.getFirst("X-Amz-Target")
            // Past the last answer, the last one repeats. For example, with a single answer every
            // call gets that answer.
            val (status, headers, body) = answers[minOf(next++, answers.size - 1)]
            headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            val bytes = body.toByteArray()
            // A length of -1 tells HttpExchange there is no body, whereas 0 would mean a chunked
            // body of unknown length.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    fun <T> client(block: suspend (AthenaClient) -> T): T =
        AthenaClient { endpointUrl = "http://127.0.0.1:${server.address.port}" }.use { runBlocking { block(it) } }

    override fun close() = server.stop(0)
}

fun answer(body: String, status: Int = 200, headers: Map<String, String> = emptyMap()) = Triple(status, headers, body)
