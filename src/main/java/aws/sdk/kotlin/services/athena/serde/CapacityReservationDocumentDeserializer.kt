/*
 * Reads a CapacityReservation from a structured document. Seven descriptors name the keys, and a
 * loop sends each key to a typed read. The nested LastAllocation object is handed to
 * deserializeCapacityAllocationDocument with the same deserializer, so reading continues in step
 * after it. The builder collects the values and is built once the object ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CapacityAllocation
import aws.sdk.kotlin.services.athena.model.CapacityReservation
import aws.sdk.kotlin.services.athena.model.CapacityReservationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeCapacityReservationDocument(deserializer: Deserializer): CapacityReservation {
    val builder = CapacityReservation.Builder()
    // Each descriptor's kind has to agree with the read used for it in the loop; for example, both
    // DPU counts are Integer here and are read with deserializeInt.
    val ALLOCATEDDPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AllocatedDpus"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val TARGETDPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TargetDpus"))
    val LASTALLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LastAllocation"))
    val LASTSUCCESSFULALLOCATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastSuccessfulAllocationTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOCATEDDPUS_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TARGETDPUS_DESCRIPTOR)
        field(LASTALLOCATION_DESCRIPTOR)
        field(LASTSUCCESSFULALLOCATIONTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALLOCATEDDPUS_DESCRIPTOR.index -> builder.allocatedDpus = deserializeInt()
                // Timestamps are read as epoch seconds, so a value of 1.5 means one and a half
                // seconds after the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = CapacityReservationStatus.fromValue(deserializeString())
                TARGETDPUS_DESCRIPTOR.index -> builder.targetDpus = deserializeInt()
                // The nested call reads the whole LastAllocation object from the shared
                // deserializer, so the loop then resumes at the next key of this object.
                LASTALLOCATION_DESCRIPTOR.index -> builder.lastAllocation = deserializeCapacityAllocationDocument(deserializer)
                // Uses the same epoch-seconds format as CreationTime.
                LASTSUCCESSFULALLOCATIONTIME_DESCRIPTOR.index -> builder.lastSuccessfulAllocationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Null ends the object, and keys without a descriptor are skipped together with
                // their value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every field has been read, then build produces the result.
    builder.correctErrors()
    return builder.build()
}
