/*
 * Encodes a DeleteDataCatalogRequest as a JSON object with the keys DeleteCatalogOnly and Name,
 * and returns the bytes for the request body.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.DeleteDataCatalogRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteDataCatalogOperationBody(context: ExecutionContext, input: DeleteDataCatalogRequest): ByteArray {
    val serializer = JsonSerializer()
    val DELETECATALOGONLY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeleteCatalogOnly"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETECATALOGONLY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Null request fields are left out rather than written as JSON null. For example, a request
    // with name set and deleteCatalogOnly unset gives an object holding only the Name key, and a
    // request with neither set gives an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.deleteCatalogOnly?.let { field(DELETECATALOGONLY_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
