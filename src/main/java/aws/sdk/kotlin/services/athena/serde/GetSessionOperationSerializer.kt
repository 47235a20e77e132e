/*
 * Builds the GetSession HTTP request as a POST to the root path. Its body is the JSON from
 * serializeGetSessionOperationBody, and it carries the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetSessionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetSessionOperationSerializer : HttpSerializer.NonStreaming<GetSessionRequest> {
    override fun serialize(context: ExecutionContext, input: GetSessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        
        builder.method = HttpMethod.POST
        // The path stays "/" for this operation, so the request URL does not identify the
        // operation.
        builder.url.path.encoded = "/"
        
        val payload = serializeGetSessionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header that is already present and adds this one
            // only when none is set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        
        return builder
    }

    
}
