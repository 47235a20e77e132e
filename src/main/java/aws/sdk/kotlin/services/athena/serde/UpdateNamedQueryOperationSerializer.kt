/*
 * Builds the HTTP request for UpdateNamedQuery: a POST to the root path whose body is the JSON
 * produced by serializeUpdateNamedQueryOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateNamedQueryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNamedQueryOperationSerializer : HttpSerializer.NonStreaming<UpdateNamedQueryRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateNamedQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/"
        }
        val body = serializeUpdateNamedQueryOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // Content-Type is added only for a non-empty body, and only when no value is already set,
        // so a header set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
