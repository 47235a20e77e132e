/*
 * Reads one JSON object into a CapacityAssignmentConfiguration. The reservation name is read as a
 * plain string. The CapacityAssignments array is read element by element, and each non-null
 * element goes to deserializeCapacityAssignmentDocument. Fields may arrive in any order, unknown
 * keys are skipped, and correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CapacityAssignment
import aws.sdk.kotlin.services.athena.model.CapacityAssignmentConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCapacityAssignmentConfigurationDocument(deserializer: Deserializer): CapacityAssignmentConfiguration {
    val builder = CapacityAssignmentConfiguration.Builder()
    val CAPACITYASSIGNMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CapacityAssignments"))
    val CAPACITYRESERVATIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CapacityReservationName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYASSIGNMENTS_DESCRIPTOR)
        field(CAPACITYRESERVATIONNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is assembled locally and assigned to the builder in one step. An empty
                // array gives an empty list, and a second CapacityAssignments key would replace
                // the first list.
                CAPACITYASSIGNMENTS_DESCRIPTOR.index -> builder.capacityAssignments = deserializer.deserializeList(CAPACITYASSIGNMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<CapacityAssignment>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull so the reader moves
                        // past it, and it yields null.
                        val el0 = if (nextHasValue()) { deserializeCapacityAssignmentDocument(deserializer) } else { deserializeNull(); null }
                        // Null elements are dropped rather than stored, so [a, null, b] becomes a
                        // two-element list.
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                CAPACITYRESERVATIONNAME_DESCRIPTOR.index -> builder.capacityReservationName = deserializeString()
                // A null index marks the end of the object and leaves the labelled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
