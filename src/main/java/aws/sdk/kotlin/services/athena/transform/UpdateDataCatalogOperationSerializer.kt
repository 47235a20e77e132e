/*
 * Builds the HTTP request for updating a data catalog. It is a POST to the root path, and its body
 * is the JSON bytes returned by serializeUpdateDataCatalogOperationBody. The JSON 1.1 content type
 * is added only when no Content-Type header is set yet.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.UpdateDataCatalogRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateDataCatalogOperationSerializer : HttpSerialize<UpdateDataCatalogRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateDataCatalogRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = ByteArrayContent(serializeUpdateDataCatalogOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves an existing Content-Type value untouched, so a header set earlier
            // wins.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
