/*
 * Builds the HTTP request for listing prepared statements. It is a POST to the root path whose
 * body is the JSON produced by serializeListPreparedStatementsOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListPreparedStatementsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListPreparedStatementsOperationSerializer : HttpSerializer.NonStreaming<ListPreparedStatementsRequest> {
    override fun serialize(context: ExecutionContext, input: ListPreparedStatementsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"
        val payload = serializeListPreparedStatementsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already set on the builder in place. The JSON 1.1
        // content type is added only when the body is not the Empty variant.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")

        return builder
    }
}
