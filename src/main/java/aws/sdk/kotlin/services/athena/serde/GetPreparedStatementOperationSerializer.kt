/*
 * Builds the HTTP request for GetPreparedStatement as a POST to the root path, with the request
 * fields written as a JSON body by the body serializer.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetPreparedStatementRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPreparedStatementOperationSerializer : HttpSerializer.NonStreaming<GetPreparedStatementRequest> {
    override fun serialize(context: ExecutionContext, input: GetPreparedStatementRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        builder.body = HttpBody.fromBytes(serializeGetPreparedStatementOperationBody(context, input))
        // setMissing keeps any Content-Type already set. If the body turns out empty, no
        // Content-Type is added.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
