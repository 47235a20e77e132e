/*
 * Builds the HTTP request for StartQueryExecution: a POST to the root path whose body is the JSON
 * produced by serializeStartQueryExecutionOperationBody, with the application/x-amz-json-1.1
 * content type added.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.StartQueryExecutionRequest
import aws.sdk.kotlin.services.athena.serde.serializeStartQueryExecutionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartQueryExecutionOperationSerializer() : HttpSerialize<StartQueryExecutionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartQueryExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The URL path is fixed to "/" whatever the input holds.
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeStartQueryExecutionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already present, and the header is added only when the
        // body is not HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
