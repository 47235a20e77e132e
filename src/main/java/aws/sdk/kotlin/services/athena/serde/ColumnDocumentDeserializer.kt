/*
 * Reads a Column from a structured document. Three string keys, Name, Comment and Type, are
 * matched to descriptors and copied onto a builder, and any other key is skipped.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.Column
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeColumnDocument(deserializer: Deserializer): Column {
    val builder = Column.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Comment"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // The loop ends when findNextFieldIndex reports no more fields. Key order in the payload does
    // not matter, because each key is matched by descriptor index.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                COMMENT_DESCRIPTOR.index -> builder.comment = deserializeString()
                // Type is kept as the raw string and is not mapped to an enum.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The builder is finished with correctErrors and then build, after every key has been handled.
    builder.correctErrors()
    return builder.build()
}
