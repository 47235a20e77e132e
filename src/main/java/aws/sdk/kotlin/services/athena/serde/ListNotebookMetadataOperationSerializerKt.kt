/*
 * Turns a ListNotebookMetadataRequest into the JSON bytes of a request body. The body function
 * writes each non-null input field under the JSON key taken from its field descriptor, and omits
 * null fields entirely rather than writing them as null. The object descriptor groups the four
 * field descriptors and is passed to beginStruct.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListNotebookMetadataRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeListNotebookMetadataOperationBody(context: ExecutionContext, input: ListNotebookMetadataRequest): ByteArray {
    val serializer = JsonSerializer()

    serializer.beginStruct(OBJ_ListNotebookMetadataRequest_DESCRIPTOR).apply {
        // Filters is a nested structure, so serializeFilterDefinitionDocument writes its contents
        // instead of writing it as a scalar value.
        input.filters?.let { field(FILTERS_ListNotebookMetadataRequest_DESCRIPTOR, it, ::serializeFilterDefinitionDocument) }
        input.maxResults?.let { field(MAXRESULTS_ListNotebookMetadataRequest_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_ListNotebookMetadataRequest_DESCRIPTOR, it) }
        input.workGroup?.let { field(WORKGROUP_ListNotebookMetadataRequest_DESCRIPTOR, it) }
    }.endStruct()

    // When every field is null the output is still "{}" rather than zero bytes, so the caller's
    // non-empty-body check passes and the Content-Type header is set.
    return serializer.toByteArray()
}

/**
 * Each descriptor pairs a serial kind with the exact JSON key; renaming a JsonSerialName changes
 * the wire format.
 */
private val FILTERS_ListNotebookMetadataRequest_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Filters"))
private val MAXRESULTS_ListNotebookMetadataRequest_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
private val NEXTTOKEN_ListNotebookMetadataRequest_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
private val WORKGROUP_ListNotebookMetadataRequest_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
private val OBJ_ListNotebookMetadataRequest_DESCRIPTOR = SdkObjectDescriptor.build {
    field(FILTERS_ListNotebookMetadataRequest_DESCRIPTOR)
    field(MAXRESULTS_ListNotebookMetadataRequest_DESCRIPTOR)
    field(NEXTTOKEN_ListNotebookMetadataRequest_DESCRIPTOR)
    field(WORKGROUP_ListNotebookMetadataRequest_DESCRIPTOR)
}
