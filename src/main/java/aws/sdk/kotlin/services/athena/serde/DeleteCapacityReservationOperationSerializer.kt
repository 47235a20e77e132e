/*
 * Builds the request for deleting a capacity reservation. It is a POST to "/" whose JSON body is
 * produced by serializeDeleteCapacityReservationOperationBody and holds only the Name field.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.DeleteCapacityReservationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class DeleteCapacityReservationOperationSerializer : HttpSerializer.NonStreaming<DeleteCapacityReservationRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteCapacityReservationRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url.path.encoded = "/"
        val content = serializeDeleteCapacityReservationOperationBody(context, input)
        body = HttpBody.fromBytes(content)
        // Content-Type is added only for a non-empty body, and setMissing leaves any existing
        // value in place.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
    }
}

private fun serializeDeleteCapacityReservationOperationBody(context: ExecutionContext, input: DeleteCapacityReservationRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null name is left out of the struct rather than written as a null field.
        input.name?.let {
            field(NAME_DESCRIPTOR, it)
        }
    }
    return serializer.toByteArray()
}
