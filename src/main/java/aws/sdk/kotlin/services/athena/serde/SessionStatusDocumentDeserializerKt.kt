/*
 * Reads one session status JSON object into a SessionStatus through its builder. Six field
 * descriptors are registered in one object descriptor. The deserializer then reports which
 * descriptor each JSON field matches, and the matching branch decodes that value into the builder.
 * Unknown fields are skipped, and the loop ends when no field is left. The builder is then
 * finished and built.
 */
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

internal fun deserializeSessionStatusDocument(deserializer: Deserializer): SessionStatus {
    val builder = SessionStatus.Builder()
    // The when branches compare against each descriptor's index, so every descriptor matched there
    // must also be registered in OBJ_DESCRIPTOR below.
    val ENDDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("EndDateTime"))
    val IDLESINCEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("IdleSinceDateTime"))
    val LASTMODIFIEDDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedDateTime"))
    val STARTDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartDateTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val STATECHANGEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateChangeReason"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDDATETIME_DESCRIPTOR)
        field(IDLESINCEDATETIME_DESCRIPTOR)
        field(LASTMODIFIEDDATETIME_DESCRIPTOR)
        field(STARTDATETIME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATECHANGEREASON_DESCRIPTOR)
    }
    // Every field is optional: a field missing from the payload leaves its builder property
    // untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // All four timestamps are read as epoch seconds, so a JSON value of 90 becomes an
                // instant ninety seconds after the Unix epoch.
                ENDDATETIME_DESCRIPTOR.index -> builder.endDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                IDLESINCEDATETIME_DESCRIPTOR.index -> builder.idleSinceDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTMODIFIEDDATETIME_DESCRIPTOR.index -> builder.lastModifiedDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STARTDATETIME_DESCRIPTOR.index -> builder.startDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The state arrives as a JSON string and is mapped to the enum through
                // SessionState.fromValue.
                STATE_DESCRIPTOR.index -> builder.state = SessionState.fromValue(deserializeString())
                STATECHANGEREASON_DESCRIPTOR.index -> builder.stateChangeReason = deserializeString()
                // A null index means the object has no fields left; this is the only exit from the
                // loop. Unmatched field names fall to skipValue, which steps past their value so
                // reading can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs only after every field present has been read, so it works on the final builder
    // contents just before build().
    builder.correctErrors()
    return builder.build()
}
