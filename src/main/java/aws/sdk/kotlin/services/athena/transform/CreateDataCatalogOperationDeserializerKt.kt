/*
 * Turns a failed CreateDataCatalog HTTP response into a thrown AthenaException. The body is read
 * into memory once and reattached to a copied call so later readers can still see it. The error
 * code parsed from headers and body picks a specific exception deserializer. Every path ends by
 * throwing, and the metadata taken from the response is attached before the throw.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwCreateDataCatalogError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload: ByteArray? = call.response.body.readAll()

    // readAll consumes the body stream, so the response is rebuilt around the bytes already read;
    // the per-code deserializers get wrappedCall and can read the payload again.
    val wrappedResponse: HttpResponse = call.response.withPayload(payload)
    val wrappedCall: HttpCall = call.copy(response = wrappedResponse)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If no error code can be extracted, the parse failure is still surfaced as an
        // AthenaException with response metadata, passing null because there are no error details.
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // For example, code "InvalidRequestException" selects its deserializer, while an unrecognized
    // code falls back to a generic AthenaException carrying only the parsed message.
    val ex: AthenaException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> AthenaException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
