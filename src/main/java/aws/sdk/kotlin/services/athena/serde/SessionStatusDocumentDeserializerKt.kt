package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionState
import aws.sdk.kotlin.services.athena.model.SessionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one SessionStatus object. Fields absent from the JSON stay unset on the builder, and
 * unknown fields are skipped.
 */
internal fun deserializeSessionStatusDocument(deserializer: Deserializer): SessionStatus {
    val builder = SessionStatus.Builder()
    // All four timestamps are read as epoch seconds. For example, 60 means one minute after the
    // Unix epoch.
    val info0 = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndDateTime"))
    val info1 = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("IdleSinceDateTime"))
    val info2 = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDateTime"))
    val info3 = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartDateTime"))
    val info4 = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val info5 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateChangeReason"))

    // findNextFieldIndex reports indexes of the fields registered here, so any field matched below
    // must also be added to this descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(info0)
        field(info1)
        field(info2)
        field(info3)
        field(info4)
        field(info5)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                info0.index -> builder.endDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                info1.index -> builder.idleSinceDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                info2.index -> builder.lastModifiedDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                info3.index -> builder.startDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                info4.index -> builder.state = SessionState.fromValue(deserializeString())
                info5.index -> builder.stateChangeReason = deserializeString()
                // A null index means the object has no more fields. This is the only exit from the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs before build(), so its adjustments are part of the returned object.
    builder.correctErrors()
    return builder.build()
}
