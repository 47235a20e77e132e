/*
 * Holds the two parsing paths used by the operation deserializer. The error path reads the failed
 * body once, takes an error code and message from the headers and JSON, and maps known codes to
 * typed exceptions. It attaches service metadata before throwing. The success path walks the
 * top-level JSON object and fills the builder's two lists through the per-item document
 * deserializers.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.BatchGetPreparedStatementResponse
import aws.sdk.kotlin.services.athena.model.PreparedStatement
import aws.sdk.kotlin.services.athena.model.UnprocessedPreparedStatementName
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.deserializePreparedStatementDocument
import aws.sdk.kotlin.services.athena.serde.deserializeUnprocessedPreparedStatementNameDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwBatchGetPreparedStatementError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here, so the response is rebuilt around the same bytes for the
    // typed exception deserializers and the metadata step to read.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val exception = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }
    // Only two codes get typed exceptions. A code such as ThrottlingException would fall to the
    // else branch and yield a plain AthenaException holding just the message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }

    // Typed and generic exceptions both get metadata before the throw, so callers see the same
    // request details either way.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeBatchGetPreparedStatementOperationBody(builder: BatchGetPreparedStatementResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are built on every call. Their indexes are what findNextFieldIndex returns
    // and what the when below matches on.
    val PREPAREDSTATEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PreparedStatements"))
    val UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UnprocessedPreparedStatementNames"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREPAREDSTATEMENTS_DESCRIPTOR)
        field(UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each assignment replaces the list wholesale, so a key appearing twice keeps its
                // last value.
                PREPAREDSTATEMENTS_DESCRIPTOR.index -> builder.preparedStatements = deserializer.deserializeList(PREPAREDSTATEMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<PreparedStatement>()
                    while (hasNextElement()) {
                        // JSON null elements are consumed and dropped, so [a, null, b] yields a
                        // two-item list.
                        if (nextHasValue()) {
                            col0.add(deserializePreparedStatementDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }

                UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR.index -> builder.unprocessedPreparedStatementNames = deserializer.deserializeList(UNPROCESSEDPREPAREDSTATEMENTNAMES_DESCRIPTOR) {
                    val col0 = mutableListOf<UnprocessedPreparedStatementName>()
                    while (hasNextElement()) {
                        if (nextHasValue()) {
                            col0.add(deserializeUnprocessedPreparedStatementNameDocument(deserializer))
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }

                // A null index means the object has no more fields. Unknown keys go to skipValue,
                // so extra response fields don't break parsing.
                null -> { break@loop }
                else -> skipValue()
            }
        }
    }
}
