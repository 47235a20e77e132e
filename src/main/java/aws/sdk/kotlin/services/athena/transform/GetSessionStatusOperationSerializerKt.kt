/*
 * Writes the GetSessionStatus request as a JSON object whose only possible field is SessionId, and
 * returns the encoded bytes for the request serializer to send as the body.
 */
@file:JvmName("GetSessionStatusOperationSerializerKt")

package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.GetSessionStatusRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetSessionStatusOperationBody(context: ExecutionContext, input: GetSessionStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONID_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null sessionId writes no field, so the body becomes the empty object {}. A value such
        // as "abc" yields {"SessionId":"abc"}.
        input.sessionId?.let { field(SESSIONID_DESCRIPTOR, it) }
    }.endStruct()
    return serializer.toByteArray()
}
