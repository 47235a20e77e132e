/*
 * Maps a failed update-named-query response to a thrown exception. The body is read once, then the
 * error code and message are parsed from the headers and payload. The code picks a modeled
 * deserializer, or falls back to a generic AthenaException. Every path attaches the response and
 * error metadata before throwing, so the function never returns normally.
 */
@file:JvmName("UpdateNamedQueryOperationDeserializerKt")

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

internal suspend fun throwUpdateNamedQueryError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is consumed here, so the response is rebuilt around the read payload for the error deserializers
    val payload = call.response.body.readAll()
    val responseWithPayload = call.response.withPayload(payload)
    // wrappedCall holds the rebuilt response, so the modeled deserializers can read the body again.
    val wrappedCall = call.copy(response = responseWithPayload)
    // If the error body itself cannot be parsed, a generic AthenaException is thrown. It keeps the
    // parse failure as its cause, and its metadata carries no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, responseWithPayload, null)
        throw err
    }
    // Codes are matched exactly, and any unrecognised or null code falls to the else branch.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val err = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, responseWithPayload, errorDetails)
            throw err
        }
        "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, responseWithPayload, errorDetails)
            throw err
        }
        else -> {
            val err =
            AthenaException(errorDetails.message)
            setAseErrorMetadata(err, responseWithPayload, errorDetails)
            throw err
        }
    }
}
