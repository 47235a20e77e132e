/*
 * Builds the HTTP request for ListNotebookSessions. The request is always a POST to the root path,
 * and its body comes from the bytes returned by serializeListNotebookSessionsOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListNotebookSessionsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListNotebookSessionsOperationSerializer : HttpSerializer.NonStreaming<ListNotebookSessionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListNotebookSessionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        serializeListNotebookSessionsOperationBody(context, input).also { content ->
            builder.body = HttpBody.fromBytes(content)
            // The JSON content type is added only when the body is non-empty, and setMissing
            // leaves any Content-Type header that was already present unchanged.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
        }
        return builder
    }
}
