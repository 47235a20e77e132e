/*
 * Builds the HTTP request for a ListSessions call: a POST to the root path whose body is the JSON
 * produced by serializeListSessionsOperationBody, tagged with the awsJson 1.1 content type.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.ListSessionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSessionsOperationSerializer : HttpSerialize<ListSessionsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListSessionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        val content = serializeListSessionsOperationBody(context, input)
        builder.body = ByteArrayContent(content)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only fills the header
            // in when it is absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
