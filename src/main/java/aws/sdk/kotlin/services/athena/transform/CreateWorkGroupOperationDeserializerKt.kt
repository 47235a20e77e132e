/*
 * Turns a failed CreateWorkGroup HTTP response into a thrown exception, so the function never
 * returns normally. It reads the body once and parses the error code from the headers and body. It
 * then picks a specific exception deserializer by that code, or falls back to a generic
 * AthenaException, and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwCreateWorkGroupError(
    context: ExecutionContext,
    call: HttpCall,
): Nothing {
    // The body is read fully here, and the wrapped response and call carry these bytes so each
    // later reader gets the same payload.
    val errorBody = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(errorBody)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, errorBody)
    } catch (ex: Exception) {
        // When the error shape itself cannot be parsed, the parse failure becomes the cause and
        // the metadata is set without error details.
        val err = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // For example, code "InternalServerException" goes to its own deserializer, while any other
    // code gives an AthenaException holding only the parsed message.
    val exception = when (errorDetails.code) {
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, errorBody)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, errorBody)
        else -> AthenaException(errorDetails.message)
    }

    // add the error metadata
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
