/*
 * Builds the HTTP request for ListNotebookMetadata. The request is always a POST to the root path,
 * and its body is the JSON bytes produced by serializeListNotebookMetadataOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListNotebookMetadataRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListNotebookMetadataOperationSerializer : HttpSerializer.NonStreaming<ListNotebookMetadataRequest> {
    override fun serialize(context: ExecutionContext, input: ListNotebookMetadataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        serializeListNotebookMetadataOperationBody(context, input).also { content ->
            builder.body = HttpBody.fromBytes(content)
            // A JSON content type is set only for a non-empty body, and setMissing keeps any
            // Content-Type header that was already set.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
            }
        }
        return builder
    }
}
