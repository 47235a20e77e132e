/*
 * Builds the HTTP request for updating a named query. It is a POST to the root path, carrying the
 * JSON body from serializeUpdateNamedQueryOperationBody in the serde package. The JSON 1.1 content
 * type is set only if no Content-Type header is already present.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.UpdateNamedQueryRequest
import aws.sdk.kotlin.services.athena.serde.serializeUpdateNamedQueryOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNamedQueryOperationSerializer : HttpSerialize<UpdateNamedQueryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateNamedQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is assigned in its encoded form, so it is used exactly as written.
            path.encoded = "/"
        }
        builder.body = ByteArrayContent(serializeUpdateNamedQueryOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
