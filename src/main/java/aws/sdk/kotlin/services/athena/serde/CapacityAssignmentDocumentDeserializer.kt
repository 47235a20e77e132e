/*
 * Reads one JSON object into a CapacityAssignment, whose only recognized field is WorkGroupNames.
 * It is the per-element reader used for the CapacityAssignments array. Other keys are skipped, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CapacityAssignment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCapacityAssignmentDocument(deserializer: Deserializer): CapacityAssignment {
    val builder = CapacityAssignment.Builder()
    val WORKGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("WorkGroupNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WORKGROUPNAMES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                WORKGROUPNAMES_DESCRIPTOR.index -> builder.workGroupNames = deserializer.deserializeList(WORKGROUPNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null entries are consumed and then discarded, so ["a", null, "a"] gives
                        // ["a", "a"]. Duplicates are kept, because nothing deduplicates the list.
                        val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); null }
                        if (el0 != null) { col0.add(el0) }
                    }
                    col0
                }
                // The loop ends only when findNextFieldIndex reports no further fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
