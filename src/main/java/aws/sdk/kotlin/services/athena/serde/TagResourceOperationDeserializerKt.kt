/*
 * Converts a failed TagResource response into a thrown exception; JvmName fixes the JVM class name
 * for these top-level functions. The error code and message are read from the headers and payload.
 * Three known codes go to their own exception deserializers, and any other code becomes a plain
 * AthenaException. Error metadata is attached to whichever exception was chosen before it is
 * thrown.
 */
@file:JvmName("TagResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwTagResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt with the already-read payload, and the call is copied to carry it,
    // so the per-error deserializers given wrappedCall can read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parsingEx = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parsingEx, wrappedCall.response, null)
        throw parsingEx
    }
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    // The metadata is set from wrappedResponse and the parsed details, whichever branch produced
    // the exception.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
