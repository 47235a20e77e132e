/*
 * Handles both outcomes of a GetQueryResults call. A failing response becomes a thrown exception
 * chosen by its error code, while a successful JSON body is read field by field into the response
 * builder.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetQueryResultsResponse
import aws.sdk.kotlin.services.athena.model.ResultSet
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Every path ends in a throw. An error body that cannot be parsed yields an AthenaException whose
 * cause is the parse failure and whose metadata has no error details.
 */
internal fun throwGetQueryResultsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copy carries the response rebuilt with the payload bytes, and that copy is what the
    // chosen exception deserializer and the metadata receive.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // an error occurred while trying to parse the error response
        val baseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }

    // Only these three codes get a typed exception. Any other code, or none, falls back below to
    // an AthenaException built from the parsed message.
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer()
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
        else -> null
    }
    val baseException = deserializer?.deserialize(context, wrappedCall, payload) ?: AthenaException(errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

internal fun deserializeGetQueryResultsOperationBody(builder: GetQueryResultsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val RESULTSET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultSet"))
    val UPDATECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("UpdateCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESULTSET_DESCRIPTOR)
        field(UPDATECOUNT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads keys until findNextFieldIndex returns null at the end of the object. Keys
        // not declared in OBJ_DESCRIPTOR are skipped with skipValue, so extra fields do not fail
        // the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // deserializeResultSetDocument parses the nested ResultSet object on the same
                // deserializer, continuing from the current position.
                RESULTSET_DESCRIPTOR.index -> builder.resultSet = deserializeResultSetDocument(deserializer)
                UPDATECOUNT_DESCRIPTOR.index -> builder.updateCount = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
