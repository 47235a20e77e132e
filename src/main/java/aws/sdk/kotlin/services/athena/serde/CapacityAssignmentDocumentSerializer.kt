/*
 * Writes a CapacityAssignment as a JSON object whose only field is WorkGroupNames. It mirrors what
 * deserializeCapacityAssignmentDocument reads.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CapacityAssignment
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCapacityAssignmentDocument(serializer: Serializer, input: CapacityAssignment) {
    val WORKGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("WorkGroupNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKGROUPNAMES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the key entirely, while an empty list is still written as an empty
        // array.
        if (input.workGroupNames != null) {
            listField(WORKGROUPNAMES_DESCRIPTOR) {
                // Names are written in list order, so ["a", "b"] stays ["a", "b"].
                for (el0 in input.workGroupNames) {
                    serializeString(el0)
                }
            }
        }
    }
}
