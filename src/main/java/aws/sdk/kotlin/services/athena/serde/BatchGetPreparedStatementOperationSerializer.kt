/*
 * Builds the HTTP request for a batch prepared-statement fetch. serialize sets a POST to the root
 * path and takes its body from serializeBatchGetPreparedStatementOperationBody. That function
 * writes a JSON object holding only the non-null request fields. It sets a Content-Type only when
 * the body is non-empty.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.BatchGetPreparedStatementRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class BatchGetPreparedStatementOperationSerializer : HttpSerializer.NonStreaming<BatchGetPreparedStatementRequest> {
    override fun serialize(context: ExecutionContext, input: BatchGetPreparedStatementRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeBatchGetPreparedStatementOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already present rather than overwriting it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

@Suppress("UNUSED_VARIABLE")
internal fun serializeBatchGetPreparedStatementOperationBody(context: ExecutionContext, input: BatchGetPreparedStatementRequest): ByteArray {
    val serializer = JsonSerializer()
    val PREPAREDSTATEMENTNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PreparedStatementNames"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREPAREDSTATEMENTNAMES_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list omits the PreparedStatementNames key entirely, while an empty list is
        // written as [].
        if (input.preparedStatementNames != null) {
            listField(PREPAREDSTATEMENTNAMES_DESCRIPTOR) {
                for (el0 in input.preparedStatementNames) {
                    serializeString(el0)
                }
            }
        }

        // WorkGroup is written only when set, so a null value leaves the key out of the JSON.
        input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
