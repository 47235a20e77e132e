/*
 * Encodes the request as a JSON object with up to two members and returns the bytes used as the
 * HTTP body. Each capacity assignment is written through serializeCapacityAssignmentDocument, so
 * the shape of each list element is defined there.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.PutCapacityAssignmentConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePutCapacityAssignmentConfigurationOperationBody(context: ExecutionContext, input: PutCapacityAssignmentConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CAPACITYASSIGNMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CapacityAssignments"))
    val CAPACITYRESERVATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityReservationName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYASSIGNMENTS_DESCRIPTOR)
        field(CAPACITYRESERVATIONNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves out the CapacityAssignments key. An empty list still calls listField,
        // so it writes an empty array.
        if (input.capacityAssignments != null) {
            listField(CAPACITYASSIGNMENTS_DESCRIPTOR) {
                for (el0 in input.capacityAssignments) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeCapacityAssignmentDocument))
                }
            }
        }
        // A null reservation name leaves out its key, so no JSON null is written.
        input.capacityReservationName?.let { field(CAPACITYRESERVATIONNAME_DESCRIPTOR, it) }
    }
    // The bytes are read only after serializeStruct has returned, so the object is already closed.
    return serializer.toByteArray()
}
