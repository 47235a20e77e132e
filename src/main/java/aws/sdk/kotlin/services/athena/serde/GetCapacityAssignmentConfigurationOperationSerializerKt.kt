/*
 * Encodes a GetCapacityAssignmentConfigurationRequest as a JSON object whose only possible key is
 * CapacityReservationName, and returns the bytes.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetCapacityAssignmentConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetCapacityAssignmentConfigurationOperationBody(context: ExecutionContext, input: GetCapacityAssignmentConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    val CAPACITYRESERVATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityReservationName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYRESERVATIONNAME_DESCRIPTOR)
    }
    // A null capacityReservationName leaves the key out, so the body becomes an empty JSON object
    // rather than holding a null value.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.capacityReservationName?.let { field(CAPACITYRESERVATIONNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
