/*
 * Turns a failed UpdateWorkGroup HTTP response into a thrown AthenaException. The error code
 * parsed from headers and payload selects one of two specific exception deserializers; any other
 * code, including ResourceNotFoundException, becomes a plain AthenaException with the server
 * message.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwUpdateWorkGroupError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the payload bytes already read, so the specific deserializers can
    // parse the body again.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the thrown exception keeps the parse failure as
        // its cause and has metadata but no error details.
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).apply { setAseErrorMetadata(this, wrappedCall.response, null) }
    }

    val ex: AthenaException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, whichever branch of the when produced it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
