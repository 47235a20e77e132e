/*
 * Reads one JSON object into a NotebookSessionSummary that holds a creation time and a session id.
 * Each field found is routed to the builder by its descriptor index, and the creation time is
 * parsed as epoch seconds. Unknown fields are skipped, and the builder is corrected and built once
 * the object ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.NotebookSessionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeNotebookSessionSummaryDocument(deserializer: Deserializer): NotebookSessionSummary {
    val builder = NotebookSessionSummary.Builder()
    val creationTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val sessionIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(creationTimeDescriptor)
        field(sessionIdDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        deserializationLoop@ while (true) {
            when (findNextFieldIndex()) {
                creationTimeDescriptor.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                sessionIdDescriptor.index -> builder.sessionId = deserializeString()
                // Breaking on null ends the read. Without it, the loop would keep asking for
                // fields past the end of the object.
                null -> break@deserializationLoop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
