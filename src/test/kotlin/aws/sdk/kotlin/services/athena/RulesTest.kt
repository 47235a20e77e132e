/*
 * Checks how the generated Athena client handles service errors, request bodies, idempotency
 * tokens, response parsing and pagination. The first test runs against the in-memory AthenaStandIn
 * through withAthena, so its errors come from that handler's own logic. The other tests use
 * FakeEndpoint, which plays back fixed answers in call order and records each request body and
 * X-Amz-Target header. The assertions after a client block therefore read what the client actually
 * sent. In a FakeEndpoint test, the client calls must come in the same order as the answers they
 * are meant to receive.
 */
package aws.sdk.kotlin.services.athena

import aws.sdk.kotlin.services.athena.model.*
import aws.sdk.kotlin.services.athena.paginators.listTagsForResourcePaginated
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.flow.toList
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class RulesTest {
    /**
     * Used only to parse request bodies and expected JSON into trees, so that comparisons ignore
     * member order and whitespace.
     */
    private val json = ObjectMapper()

    @Test
    fun modeledErrorsComeBackTypedWithTheirMembers() = withAthena { athena ->
        val invalid = assertFailsWith<InvalidRequestException> { athena.getWorkGroup(GetWorkGroupRequest { workGroup = "none" }) }
        assertEquals(listOf("INVALID_INPUT", "InvalidRequestException"), listOf(invalid.athenaErrorCode, invalid.errorCode))
        assertEquals("WorkGroup none is not found.", invalid.message)
        val notFound = assertFailsWith<ResourceNotFoundException> { athena.getPreparedStatement(GetPreparedStatementRequest { statementName = "gone"; workGroup = "primary" }) }
        assertEquals("gone", notFound.resourceName)
        assertFailsWith<MetadataException> { athena.listTableMetadata(ListTableMetadataRequest { catalogName = "AwsDataCatalog"; databaseName = "nodb" }) }
        val engine = EngineConfiguration { maxConcurrentDpus = 2 }
        athena.startSession(StartSessionRequest { workGroup = "primary"; engineConfiguration = engine; clientRequestToken = "token-1" })
        // The token from the first StartSession is already recorded, so a second call with the
        // same token is rejected rather than returning the same session id.
        assertFailsWith<SessionAlreadyExistsException> {
            athena.startSession(StartSessionRequest { workGroup = "primary"; engineConfiguration = engine; clientRequestToken = "token-1" })
        }
    }

    @Test
    fun errorsThatOnlyAFaultyServiceSends() {
        // The __type has a namespace before # and a suffix after a colon. The client must strip
        // both to find TooManyRequestsException, and must parse Reason into the ThrottleReason
        // enum.
        val throttled = """{"__type":"com.amazonaws.athena#TooManyRequestsException:http://internal","Message":"slow down","Reason":"CONCURRENT_QUERY_LIMIT_EXCEEDED"}"""
        // Each call below takes the next answer in order, so the five calls match these five
        // answers one to one.
        FakeEndpoint(
            answer(throttled, 400),
            answer("""{"Message":"boom"}""", 500, mapOf("X-Amzn-ErrorType" to "InternalServerException")),
            answer("""{"__type":"SomethingNew","message":"odd"}""", 400),
            answer("<html>bad gateway</html>", 502),
            answer("", 503, mapOf("X-Amzn-RequestId" to "r1")),
        ).use { endpoint ->
            endpoint.client { athena ->
                val start = StartQueryExecutionRequest { queryString = "SELECT 1" }
                val tooMany = assertFailsWith<TooManyRequestsException> { athena.startQueryExecution(start) }
                assertEquals(listOf<Any?>(ThrottleReason.ConcurrentQueryLimitExceeded, "slow down"), listOf(tooMany.reason, tooMany.message))
                // This body has no __type, so the error type can only come from the
                // X-Amzn-ErrorType header.
                val internal = assertFailsWith<InternalServerException> { athena.getNamedQuery(GetNamedQueryRequest { namedQueryId = "x" }) }
                assertEquals("boom", internal.message)
                // A __type with no matching model falls back to the base AthenaException. It keeps
                // the raw type as errorCode and reads the lowercase message key.
                val unknown = assertFailsWith<AthenaException> { athena.listWorkGroups(ListWorkGroupsRequest { }) }
                assertEquals(listOf<Any?>(AthenaException::class, "odd", "SomethingNew"), listOf(unknown::class, unknown.message, unknown.errorCode))
                // The HTML body cannot be parsed as JSON, so the generic exception must carry the
                // parse failure as its cause.
                val unreadable = assertFailsWith<AthenaException> { athena.listWorkGroups(ListWorkGroupsRequest { }) }
                assertEquals(AthenaException::class, unreadable::class)
                assertNotNull(unreadable.cause)
                // An empty 503 body gives no error code, but the request id still comes from the
                // X-Amzn-RequestId header.
                val empty = assertFailsWith<AthenaException> { athena.createDataCatalog(CreateDataCatalogRequest { name = "c"; type = DataCatalogType.Glue }) }
                assertEquals(listOf<Any?>(AthenaException::class, null, "r1"), listOf(empty::class, empty.errorCode, empty.requestId))
            }
        }
    }

    /**
     * One answer of {} serves both calls, because FakeEndpoint repeats its last answer.
     */
    @Test
    fun requestsCarryTheTargetAndOnlyTheSetMembers(): Unit = FakeEndpoint(answer("{}")).use { endpoint ->
        endpoint.client { athena ->
            athena.createWorkGroup(CreateWorkGroupRequest {
                name = "wg"
                configuration = WorkGroupConfiguration {
                    resultConfiguration = ResultConfiguration { outputLocation = "s3://b/" }
                    engineVersion = EngineVersion { selectedEngineVersion = "AUTO" }
                }
                tags = listOf(Tag { key = "k"; value = "v" })
            })
            athena.updateDataCatalog(UpdateDataCatalogRequest { name = "c"; type = DataCatalogType.Hive; parameters = mapOf("p" to "1") })
        }
        assertEquals(listOf<String?>("AmazonAthena.CreateWorkGroup", "AmazonAthena.UpdateDataCatalog"), endpoint.targets)
        // Bodies are compared as trees, so any extra member, such as an unset field written as
        // null, would break the match.
        assertEquals(
            json.readTree("""{"Configuration":{"ResultConfiguration":{"OutputLocation":"s3://b/"},"EngineVersion":{"SelectedEngineVersion":"AUTO"}},"Name":"wg","Tags":[{"Key":"k","Value":"v"}]}"""),
            json.readTree(endpoint.requests[0]),
        )
        // DataCatalogType.Hive must go out as the wire value HIVE.
        assertEquals(json.readTree("""{"Name":"c","Parameters":{"p":"1"},"Type":"HIVE"}"""), json.readTree(endpoint.requests[1]))
    }

    @Test
    fun clientRequestTokenIsGeneratedOnlyWhenUnset(): Unit = FakeEndpoint(answer("""{"NamedQueryId":"q"}""")).use { endpoint ->
        endpoint.client { athena ->
            repeat(2) { athena.createNamedQuery(CreateNamedQueryRequest { name = "n"; database = "d"; queryString = "SELECT 1" }) }
            athena.createNamedQuery(CreateNamedQueryRequest { name = "n"; database = "d"; queryString = "SELECT 1"; clientRequestToken = "mine" })
            athena.startQueryExecution(StartQueryExecutionRequest { queryString = "SELECT 1" })
        }
        val tokens = endpoint.requests.map { json.readTree(it).get("ClientRequestToken")?.asText() }
        // 36 is the length of a UUID in hyphenated text form: 32 hex digits plus four hyphens.
        assertTrue(tokens.take(2).all { it != null && it.length == 36 })
        assertNotEquals(tokens[0], tokens[1])
        // A token set by the caller is sent as it is.
        assertEquals("mine", tokens[2])
        // The fourth request, StartQueryExecution, also gets a generated token.
        assertNotNull(tokens[3])
    }

    @Test
    fun responsesDropNullsSkipUnknownMembersAndKeepUnknownEnums(): Unit = FakeEndpoint(
        answer("""{"WorkGroups":[{"Name":"a","CreationTime":1700000000.25,"Extra":{"x":[1,{"y":null}]}},null,{"Name":"b","State":"PAUSED"}],"Unknown":[1,2],"NextToken":null}"""),
        answer("""{"TableMetadata":{"Name":"t","Parameters":{"a":"1","b":null},"Columns":[null,{"Name":"c","Type":"int"}]}}"""),
    ).use { endpoint ->
        endpoint.client { athena ->
            val listed = athena.listWorkGroups(ListWorkGroupsRequest { })
            // The null entry in WorkGroups is dropped, which leaves two work groups.
            assertEquals(listOf("a", "b"), listed.workGroups!!.map { it.name })
            assertNull(listed.nextToken)
            // 1700000000.25 epoch seconds parses to 1700000000 seconds plus 250_000_000
            // nanoseconds.
            assertEquals(aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(1700000000, 250_000_000), listed.workGroups!![0].creationTime)
            // PAUSED must come back wrapped as SdkUnknown instead of failing the parse.
            assertEquals(WorkGroupState.SdkUnknown("PAUSED"), listed.workGroups!![1].state)
            val table = athena.getTableMetadata(GetTableMetadataRequest { catalogName = "c"; databaseName = "d"; tableName = "t" }).tableMetadata!!
            // The null value of b is dropped from the map, just as the null first column is
            // dropped from the list below.
            assertEquals(mapOf("a" to "1"), table.parameters)
            assertEquals(listOf("c"), table.columns!!.map { it.name })
        }
    }

    @Test
    fun paginatorStopsAfterThePageWithoutNextToken(): Unit = FakeEndpoint(
        answer("""{"Tags":[{"Key":"a"}],"NextToken":"t1"}"""),
        answer("""{"Tags":[{"Key":"b"}]}"""),
    ).use { endpoint ->
        val pages = endpoint.client { athena -> athena.listTagsForResourcePaginated(ListTagsForResourceRequest { resourceArn = "arn"; maxResults = 1 }).toList() }
        assertEquals(listOf(listOf("a"), listOf("b")), pages.map { page -> page.tags!!.map { it.key } })
        // Only the second request carries the token taken from the first page.
        assertEquals(listOf(null, "t1"), endpoint.requests.map { json.readTree(it).get("NextToken")?.asText() })
        // MaxResults is sent again, unchanged, with each page.
        assertEquals(listOf(1, 1), endpoint.requests.map { json.readTree(it).get("MaxResults").asInt() })
    }
}
