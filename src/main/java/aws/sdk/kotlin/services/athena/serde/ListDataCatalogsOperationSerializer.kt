/*
 * Builds the HTTP request for ListDataCatalogs: a POST to "/" carrying the JSON body produced by
 * serializeListDataCatalogsOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListDataCatalogsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDataCatalogsOperationSerializer : HttpSerializer.NonStreaming<ListDataCatalogsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDataCatalogsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        builder.body = HttpBody.fromBytes(serializeListDataCatalogsOperationBody(context, input))
        // Content-Type is set to the JSON 1.1 type only when the body is not HttpBody.Empty, and
        // setMissing keeps any value already on the builder's headers.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
