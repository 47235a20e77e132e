/*
 * Reads one session summary JSON object into a SessionSummary. Plain string fields are decoded
 * directly. The engine version and status are nested objects, handed to their own document
 * deserializers on the same deserializer. Each nested reader consumes its object and returns, and
 * the outer field loop then carries on with the next field.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSessionSummaryDocument(deserializer: Deserializer): SessionSummary {
    val builder = SessionSummary.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    // Struct-kind descriptors mark values that are whole nested objects rather than scalars.
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineVersion"))
    val NOTEBOOKVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookVersion"))
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(ENGINEVERSION_DESCRIPTOR)
        field(NOTEBOOKVERSION_DESCRIPTOR)
        field(SESSIONID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The same deserializer is passed down, so the nested reader starts at the current
                // position inside the outer object.
                ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeEngineVersionDocument(deserializer)
                NOTEBOOKVERSION_DESCRIPTOR.index -> builder.notebookVersion = deserializeString()
                SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
                // Status is decoded by deserializeSessionStatusDocument, with its epoch-second
                // timestamps and state enum.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeSessionStatusDocument(deserializer)
                // Reaching the end of the outer object ends the loop; any unlisted field is
                // skipped whole, including nested content.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
