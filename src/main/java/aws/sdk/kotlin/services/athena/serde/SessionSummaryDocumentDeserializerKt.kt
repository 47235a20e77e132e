package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one SessionSummary object. Absent fields stay unset and unrecognised fields are skipped.
 */
internal fun deserializeSessionSummaryDocument(deserializer: Deserializer): SessionSummary {
    val builder = SessionSummary.Builder()
    val info0 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val info1 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineVersion"))
    val info2 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookVersion"))
    val info3 = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val info4 = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(info0)
        field(info1)
        field(info2)
        field(info3)
        field(info4)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                info0.index -> builder.description = deserializeString()
                // The nested reader gets the same deserializer. It consumes the whole nested
                // object, and the loop then resumes at the next field of this one.
                info1.index -> builder.engineVersion = deserializeEngineVersionDocument(deserializer)
                info2.index -> builder.notebookVersion = deserializeString()
                info3.index -> builder.sessionId = deserializeString()
                info4.index -> builder.status = deserializeSessionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
