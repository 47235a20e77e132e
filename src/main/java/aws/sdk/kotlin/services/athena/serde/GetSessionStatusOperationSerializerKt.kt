/*
 * Encodes a GetSessionStatusRequest as a JSON object holding at most one member, SessionId, and
 * returns the bytes for the request body.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetSessionStatusRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetSessionStatusOperationBody(context: ExecutionContext, input: GetSessionStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null sessionId is left out entirely instead of being written as JSON null, so in that
        // case the struct is written with no members.
        input.sessionId?.let { field(SESSIONID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
