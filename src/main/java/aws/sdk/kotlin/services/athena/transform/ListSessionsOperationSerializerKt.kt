/*
 * Turns a ListSessionsRequest into the bytes of a JSON object. Four field descriptors bind the
 * request's properties to their JSON names and are gathered into one object descriptor; the
 * serializer then opens that struct, writes each property that is non-null, closes it and returns
 * the buffered output.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.ListSessionsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListSessionsOperationBody(context: ExecutionContext, input: ListSessionsRequest): kotlin.ByteArray {
    val serializer = JsonSerializer()

    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val STATEFILTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StateFilter"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(STATEFILTER_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }

    // Null properties are left out rather than written as JSON null, so a request with every
    // property null is serialized as an empty object.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
            input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
            // The filter goes out as its value string rather than as the Kotlin enum constant.
            input.stateFilter?.let { field(STATEFILTER_DESCRIPTOR, it.value) }
            input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }.endStruct()
    // Read only after endStruct, so the closing brace is part of the returned bytes.
    return serializer.toByteArray()
}
