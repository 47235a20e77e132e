/*
 * Reads one JSON object into a NotebookMetadata, using the same descriptor-and-loop scheme as the
 * other document readers but with mixed value kinds. Two fields are timestamps read as epoch
 * seconds, one is an enum converted from its string form, and the rest are plain strings. The
 * deserializer is consumed up to the end of the object. The builder is corrected and built only
 * after the loop finishes.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.NotebookMetadata
import aws.sdk.kotlin.services.athena.model.NotebookType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeNotebookMetadataDocument(deserializer: Deserializer): NotebookMetadata {
    val builder = NotebookMetadata.Builder()
    val creationTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val lastModifiedTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val notebookIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookId"))
    // Type is declared with the enum kind, but its wire value is read as a string and then mapped
    // through NotebookType.fromValue.
    val typeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val workGroupDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(creationTimeDescriptor)
        field(lastModifiedTimeDescriptor)
        field(nameDescriptor)
        field(notebookIdDescriptor)
        field(typeDescriptor)
        field(workGroupDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // Timestamps arrive as counts of seconds since the Unix epoch. For example, a
                // value of 90 becomes the instant one and a half minutes after the epoch.
                creationTimeDescriptor.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                lastModifiedTimeDescriptor.index -> builder.lastModifiedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                nameDescriptor.index -> builder.name = deserializeString()
                notebookIdDescriptor.index -> builder.notebookId = deserializeString()
                typeDescriptor.index -> builder.type = NotebookType.fromValue(deserializeString())
                workGroupDescriptor.index -> builder.workGroup = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
