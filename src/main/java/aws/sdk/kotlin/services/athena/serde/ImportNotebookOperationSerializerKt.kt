/*
 * Encodes an ImportNotebookRequest as the JSON body of the ImportNotebook call. Each request
 * property is mapped to its service key through a field descriptor, the fields are registered in
 * the object descriptor, and the finished object is returned as bytes.
 */
@file:JvmName("ImportNotebookOperationSerializerKt")

package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ImportNotebookRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeImportNotebookOperationBody(context: ExecutionContext, input: ImportNotebookRequest): ByteArray {
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val NOTEBOOKS3LOCATIONURI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookS3LocationUri"))
    val PAYLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Payload"))
    // Type is declared with the enum kind, and below it is written as its value string rather than
    // as the Kotlin enum object.
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CLIENTREQUESTTOKEN_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(NOTEBOOKS3LOCATIONURI_DESCRIPTOR)
            field(PAYLOAD_DESCRIPTOR)
            field(TYPE_DESCRIPTOR)
            field(WORKGROUP_DESCRIPTOR)
            }

    // apply returns the serializer itself after the struct is written, so toByteArray sees the
    // completed object.
    return JsonSerializer().apply {
        serializeStruct(OBJ_DESCRIPTOR) {
            // Each property is written only when non-null, so a request with every field unset
            // encodes as an empty JSON object instead of keys set to null.
            input.clientRequestToken?.let {field(CLIENTREQUESTTOKEN_DESCRIPTOR, it)}
            input.name?.let {field(NAME_DESCRIPTOR, it)}
            input.notebookS3LocationUri?.let {field(NOTEBOOKS3LOCATIONURI_DESCRIPTOR, it)}
            input.payload?.let { field(PAYLOAD_DESCRIPTOR, it) }
            input.type?.let {field(TYPE_DESCRIPTOR, it.value)}
            input.workGroup?.let {field(WORKGROUP_DESCRIPTOR, it)}
        }
    }.toByteArray()
}
