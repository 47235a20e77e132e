/*
 * Encodes a BatchGetQueryExecutionRequest as a JSON object with one QueryExecutionIds array and
 * returns the resulting bytes.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.BatchGetQueryExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBatchGetQueryExecutionOperationBody(context: ExecutionContext, input: BatchGetQueryExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val QUERYEXECUTIONIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("QueryExecutionIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERYEXECUTIONIDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out entirely, while an empty list still writes []. For
        // example, ids ["a","b"] produce {"QueryExecutionIds":["a","b"]}.
        if (input.queryExecutionIds != null) {
            listField(QUERYEXECUTIONIDS_DESCRIPTOR) {
                for (el0 in input.queryExecutionIds) {
                    serializeString(el0)
                }
            }
        }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
