/*
 * Turns the HTTP response of a batch prepared-statement fetch into either a response object or a
 * thrown exception. deserialize checks the status first: a non-success status goes to
 * throwBatchGetPreparedStatementError, which reads the error details, picks an exception by error
 * code, attaches metadata and throws. A success has its JSON body walked key by key into a
 * response builder. Each list element is parsed by deserializePreparedStatementDocument or
 * deserializeUnprocessedPreparedStatementNameDocument. The builder's correctErrors step always
 * runs before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.BatchGetPreparedStatementResponse
import aws.sdk.kotlin.services.athena.model.PreparedStatement
import aws.sdk.kotlin.services.athena.model.UnprocessedPreparedStatementName
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class BatchGetPreparedStatementOperationDeserializer : HttpDeserializer.NonStreaming<BatchGetPreparedStatementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchGetPreparedStatementResponse {
        // throwBatchGetPreparedStatementError returns Nothing, so a failed status never reaches
        // body parsing.
        if (!call.response.status.isSuccess()) {
            throwBatchGetPreparedStatementError(context, call, payload)
        }

        val builder = BatchGetPreparedStatementResponse.Builder()
        // A null payload skips parsing entirely, leaving every builder field at its default before
        // correctErrors runs.
        payload?.let { deserializeBatchGetPreparedStatementOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwBatchGetPreparedStatementError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is rewrapped into the response and swapped into a
    // copied call; the exception deserializers and the metadata then see the body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code picks the typed exception, e.g. "InvalidRequestException" goes to its own
    // deserializer; any other code falls back to a generic AthenaException with the parsed
    // message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    // Metadata is attached whether the exception is typed or the fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

@Suppress("NAME_SHADOWING", "UNREACHABLE_CODE", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE")
private fun deserializeBatchGetPreparedStatementOperationBody(builder: BatchGetPreparedStatementResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PREPAREDSTATEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PreparedStatements"))
    val UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UnprocessedPreparedStatementNames"))

    // The index each descriptor gets here is what findNextFieldIndex returns below, which is how a
    // JSON key is matched to a builder field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREPAREDSTATEMENTS_DESCRIPTOR)
        field(UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object; unknown
        // keys are consumed by skipValue, so extra fields do not stop parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                // If a key appears twice, the later list replaces the earlier one.
                PREPAREDSTATEMENTS_DESCRIPTOR.index -> builder.preparedStatements =
                    deserializer.deserializeList(PREPAREDSTATEMENTS_DESCRIPTOR) {
                        val col0 = mutableListOf<PreparedStatement>()
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped by continue, so [a,
                            // null, b] yields a two-element list.
                            val el0 = if (nextHasValue()) {
                                deserializePreparedStatementDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR.index -> builder.unprocessedPreparedStatementNames =
                    deserializer.deserializeList(UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<UnprocessedPreparedStatementName>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeUnprocessedPreparedStatementNameDocument(deserializer)
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
