/*
 * Encodes a CreateDataCatalogRequest as a JSON object whose keys are Description, Name,
 * Parameters, Tags and Type. Field descriptors are built on every call and registered on one
 * object descriptor. Each present input property is then written into a single struct, and the
 * finished bytes are returned.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateDataCatalogRequest
import aws.sdk.kotlin.services.athena.serde.serializeTagDocument
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateDataCatalogOperationBody(context: ExecutionContext, input: CreateDataCatalogRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // Null properties are skipped entirely rather than written as JSON null, so a request with
        // only a name yields an object with just "Name".
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.parameters?.let { map ->
            mapField(PARAMETERS_DESCRIPTOR) {
                for ((key, value) in map) {
                    // Each map entry becomes a string key with its value inside the "Parameters"
                    // object.
                    entry(key, value)
                }
            }
        }
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) {
                for (el in list) {
                    // Each tag is written as a nested object by serializeTagDocument.
                    serializeSdkSerializable(el.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
        // The enum is written as its wire string value, not its Kotlin name.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
        endStruct()
    }
    return serializer.toByteArray()
}
