/*
 * Produces the GetSession request body as a JSON object with at most one member, SessionId, copied
 * from the request.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetSessionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeGetSessionOperationBody(context: ExecutionContext, input: GetSessionRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The JSON name "SessionId" must match the name the service expects, because it becomes the
    // key written into the body.
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONID_DESCRIPTOR)
        
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null sessionId is left out entirely, so the object then has no members at all and no
        // null value is written.
        input.sessionId?.let { field(SESSIONID_DESCRIPTOR, it) }
    }
    
    return serializer.toByteArray()
    }
