/*
 * Builds the JSON request body for GetQueryExecution, an object with at most one member, the
 * string QueryExecutionId.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetQueryExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetQueryExecutionOperationBody(context: ExecutionContext, input: GetQueryExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The name in JsonSerialName is the key written to the body, so changing it changes what is
    // sent; the descriptor is local and rebuilt on each call.
    val QUERYEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryExecutionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERYEXECUTIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When queryExecutionId is null nothing is written inside the object, so the body is just
        // an empty object.
        input.queryExecutionId?.let { field(QUERYEXECUTIONID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
