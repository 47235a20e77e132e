/*
 * Builds the CreateWorkGroup HTTP request as a POST to the root path. The body is the JSON bytes
 * from serializeCreateWorkGroupOperationBody, with a JSON 1.1 content type added.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateWorkGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateWorkGroupOperationSerializer : HttpSerialize<CreateWorkGroupRequest> {
    public override suspend fun serialize(context: ExecutionContext, input: CreateWorkGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The operation's parameters go in the JSON body, so the path stays "/".
            path.encoded = "/"
        }


        builder.body = ByteArrayContent(serializeCreateWorkGroupOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
