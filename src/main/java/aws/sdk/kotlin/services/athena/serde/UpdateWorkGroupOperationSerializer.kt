/*
 * Builds the HTTP request for UpdateWorkGroup: a POST to the root path with the JSON body from
 * serializeUpdateWorkGroupOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateWorkGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkGroupOperationSerializer : HttpSerializer.NonStreaming<UpdateWorkGroupRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateWorkGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is always "/", so nothing from the input is placed in the URL.
        builder.url.path.encoded = "/"

        val payload = serializeUpdateWorkGroupOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only for a non-empty body, and setMissing leaves any value set
        // earlier unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
