/*
 * Reads the status object of a query execution into QueryExecutionStatus: a nested AthenaError, a
 * State enum, a reason string and two timestamps. deserializeQueryExecutionDocument calls this
 * function for its Status key. The AthenaError member is passed on to
 * deserializeAthenaErrorDocument on the same deserializer, and the loop then continues with the
 * remaining keys.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaError
import aws.sdk.kotlin.services.athena.model.QueryExecutionState
import aws.sdk.kotlin.services.athena.model.QueryExecutionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeQueryExecutionStatusDocument(deserializer: Deserializer): QueryExecutionStatus {
    val builder = QueryExecutionStatus.Builder()
    val ATHENAERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AthenaError"))
    val COMPLETIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CompletionDateTime"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val STATECHANGEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateChangeReason"))
    val SUBMISSIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("SubmissionDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATHENAERROR_DESCRIPTOR)
        field(COMPLETIONDATETIME_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATECHANGEREASON_DESCRIPTOR)
        field(SUBMISSIONDATETIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ATHENAERROR_DESCRIPTOR.index -> builder.athenaError = deserializeAthenaErrorDocument(deserializer)
                // Both timestamps are decoded as EPOCH_SECONDS. For example, a value of 90.5 is
                // read as 90.5 seconds after the Unix epoch.
                COMPLETIONDATETIME_DESCRIPTOR.index -> builder.completionDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // State is converted from its wire string through QueryExecutionState.fromValue,
                // while StateChangeReason stays free text.
                STATE_DESCRIPTOR.index -> builder.state = QueryExecutionState.fromValue(deserializeString())
                STATECHANGEREASON_DESCRIPTOR.index -> builder.stateChangeReason = deserializeString()
                SUBMISSIONDATETIME_DESCRIPTOR.index -> builder.submissionDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Null ends the object. Keys that are not listed are skipped with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
