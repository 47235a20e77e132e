/*
 * Writes the UpdateNamedQuery request as a JSON object with up to four members: Description, Name,
 * NamedQueryId and QueryString. Each member is described once and then emitted by serializeStruct,
 * and the resulting bytes become the body sent by UpdateNamedQueryOperationSerializer.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateNamedQueryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateNamedQueryOperationBody(context: ExecutionContext, input: UpdateNamedQueryRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val NAMEDQUERYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamedQueryId"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(NAMEDQUERYID_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
    }

    // Each property is written only when it is non-null, so an omitted property is absent from the
    // JSON rather than null. With every property null, the output is an object with no members.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // NamedQueryId is handled like the others, so nothing in this function requires it to be
        // present.
        input.namedQueryId?.let { field(NAMEDQUERYID_DESCRIPTOR, it) }
        input.queryString?.let { field(QUERYSTRING_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
