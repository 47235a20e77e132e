/*
 * Builds the HTTP request for deleting an Athena work group. serialize sets up a POST to the root
 * path, then calls a private helper that writes the request's fields as a JSON object. It attaches
 * the resulting bytes as the body with a JSON 1.1 content type. The class and the helper share no
 * state: each call creates a fresh builder, serializer and set of descriptors.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.DeleteWorkGroupRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DeleteWorkGroupOperationSerializer : HttpSerialize<DeleteWorkGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteWorkGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to the root path and the URL carries no request fields, so all
            // input travels in the body.
            path.encoded = "/"
        }

        val payload = serializeDeleteWorkGroupOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder unchanged and only fills
            // the header when it is absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeDeleteWorkGroupOperationBody(context: ExecutionContext, input: DeleteWorkGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are built on each call, and their JSON names must match the wire field names
    // exactly.
    val RECURSIVEDELETEOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RecursiveDeleteOption"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECURSIVEDELETEOPTION_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out, so a request with both fields null serializes as an empty
        // object.
        input.recursiveDeleteOption?.let { field(RECURSIVEDELETEOPTION_DESCRIPTOR, it) }
        input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
