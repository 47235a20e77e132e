/*
 * Builds the HTTP request for GetSessionStatus: a POST to the root path "/", whose JSON body comes
 * from serializeGetSessionStatusOperationBody. The URL carries nothing specific to this operation,
 * so the body holds the only input field.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.GetSessionStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetSessionStatusOperationSerializer : HttpSerialize<GetSessionStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetSessionStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The serialized bytes are wrapped even when they only form an empty object.
        builder.body = ByteArrayContent(serializeGetSessionStatusOperationBody(context, input))
        // setMissing keeps any Content-Type already present; otherwise the JSON 1.1 type is added.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
