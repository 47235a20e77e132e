/*
 * Handles both outcomes of a StartQueryExecution response. On an error, the body is read and its
 * error code is found from the headers and payload. The matching deserializer, or a generic
 * AthenaException, builds the exception, which gets service metadata and is thrown. On success,
 * the JSON object is walked field by field into a response builder, and only QueryExecutionId is
 * kept.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.StartQueryExecutionResponse
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.TooManyRequestsExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwStartQueryExecutionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The bytes read here are attached again to a copy of the response and call, so the exception
    // deserializers and the metadata step receive the same payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // attempt to determine the error type based on bound error shapes
    // If the error envelope cannot be parsed, the parse failure becomes the cause of a generic
    // AthenaException whose metadata has no error details.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Only the three listed codes get typed exceptions, so TooManyRequestsException goes to its
    // own deserializer. Any other code, or none, yields a plain AthenaException that carries the
    // parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> {
            AthenaException(errorDetails.message)
        }
    }

    // Metadata is attached with the parsed error details, unlike the parse-failure path above,
    // which passes null.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartQueryExecutionOperationBody(builder: StartQueryExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val QUERYEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryExecutionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(QUERYEXECUTIONID_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, and unknown fields are
        // skipped. For example, {"QueryExecutionId":"q1","Other":1} sets only queryExecutionId.
        loop@while (true) {
            when (findNextFieldIndex()) {
                QUERYEXECUTIONID_DESCRIPTOR.index -> builder.queryExecutionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
