/*
 * Builds the JSON request body for GetNamedQuery, an object with at most one member, NamedQueryId.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetNamedQueryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetNamedQueryOperationBody(context: ExecutionContext, input: GetNamedQueryRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JsonSerialName string is the exact key written to the body, and these descriptors are
    // recreated on every call rather than shared.
    val NAMEDQUERYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamedQueryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMEDQUERYID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null namedQueryId omits the key, leaving an empty JSON object instead of a JSON null.
        input.namedQueryId?.let { field(NAMEDQUERYID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
