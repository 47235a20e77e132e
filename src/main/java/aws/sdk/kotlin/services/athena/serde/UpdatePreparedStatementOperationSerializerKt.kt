/*
 * Writes an UpdatePreparedStatementRequest as a JSON object whose four optional string fields each
 * map to one key. The field descriptors name the keys, and OBJ_DESCRIPTOR groups them for the
 * struct serializer.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdatePreparedStatementRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Returns the UTF-8 JSON bytes that become the request body. For example, statementName "s1" and
 * workGroup "wg" with the other fields null give {"StatementName":"s1","WorkGroup":"wg"}.
 */
internal fun serializeUpdatePreparedStatementOperationBody(context: ExecutionContext, input: UpdatePreparedStatementRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property writes no key at all rather than a JSON null. Keys appear in the order
        // of these calls.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.queryStatement?.let { field(QUERYSTATEMENT_DESCRIPTOR, it) }
        input.statementName?.let { field(STATEMENTNAME_DESCRIPTOR, it) }
        input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * Each descriptor pairs the String kind with the key written for that field; a key name changed
 * here changes the wire format.
 */
private val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
private val QUERYSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryStatement"))
private val STATEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementName"))
private val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
/**
 * OBJ_DESCRIPTOR must register every field descriptor used in serializeStruct above. The JsonSerialName
 * values are the exact, case-sensitive JSON keys.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DESCRIPTION_DESCRIPTOR)
    field(QUERYSTATEMENT_DESCRIPTOR)
    field(STATEMENTNAME_DESCRIPTOR)
    field(WORKGROUP_DESCRIPTOR)
}
