/*
 * Writes a Tag as a JSON object whose Key and Value names match those read by
 * deserializeTagDocument, so a serialized Tag reads back with the same fields.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.Tag
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTagDocument(serializer: Serializer, input: Tag) {
    val keyDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val valueDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(keyDescriptor)
        field(valueDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Null properties are left out rather than written as null: a Tag with key "env" and no
        // value produces {"Key":"env"}.
        input.key?.let { field(keyDescriptor, it) }
        input.value?.let { field(valueDescriptor, it) }
    }
}
