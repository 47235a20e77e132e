/*
 * Reads one JSON object into a CapacityAllocation. Field descriptors are built first, then the
 * object's fields are walked in whatever order they arrive, and each recognized one is set on the
 * builder. Both times are read as epoch seconds, and the status string is mapped through
 * CapacityAllocationStatus.fromValue. Unrecognized keys are skipped, and the builder gets
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CapacityAllocation
import aws.sdk.kotlin.services.athena.model.CapacityAllocationStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeCapacityAllocationDocument(deserializer: Deserializer): CapacityAllocation {
    val builder = CapacityAllocation.Builder()
    val REQUESTCOMPLETIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("RequestCompletionTime"))
    val REQUESTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("RequestTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessage"))
    // Registering the four fields lets findNextFieldIndex map a JSON key to one of their indexes;
    // any key outside this set lands in the else branch and is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REQUESTCOMPLETIONTIME_DESCRIPTOR)
        field(REQUESTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // EPOCH_SECONDS means a value such as 1.5 is read as one and a half seconds after
                // the epoch.
                REQUESTCOMPLETIONTIME_DESCRIPTOR.index -> builder.requestCompletionTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                REQUESTTIME_DESCRIPTOR.index -> builder.requestTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is read first and only then converted, so the mapping from text
                // to enum lives entirely in fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { CapacityAllocationStatus.fromValue(it) }
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                // findNextFieldIndex returns null once the object has no fields left; this is the
                // only exit from the while(true) loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
