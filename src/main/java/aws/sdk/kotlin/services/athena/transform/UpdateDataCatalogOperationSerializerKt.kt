/*
 * Encodes an UpdateDataCatalogRequest as a single JSON object. Field descriptors give each JSON
 * key and its kind, and an object descriptor groups them. serializeStruct writes only the members
 * that are non-null, then the finished bytes are returned for use as the request body.
 */
@file:JvmName("UpdateDataCatalogOperationSerializerKt")

package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.UpdateDataCatalogRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateDataCatalogOperationBody(context: ExecutionContext, input: UpdateDataCatalogRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call. The quoted names are the wire keys, so changing
    // one changes the payload the service receives.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // A non-null but empty map still writes a Parameters key holding an empty object, while a
        // null map omits the key entirely.
        input.parameters?.let { mapField(PARAMETERS_DESCRIPTOR) { it.forEach { (key, value) -> entry(key, value) } } }
        // The enum is written through its value property, not as the enum object itself.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
