/*
 * Turns the HTTP result of a delete-capacity-reservation call into a response or a thrown
 * exception. On success, the body is not read and an empty response is built. On failure,
 * throwDeleteCapacityReservationError parses the error code from the headers and payload. It then
 * maps that code to a typed exception and attaches the error metadata before throwing.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.DeleteCapacityReservationResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteCapacityReservationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCapacityReservationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCapacityReservationResponse {
        // The error function returns Nothing, so the builder below is reached only for a success
        // status.
        if (!call.response.status.isSuccess()) throwDeleteCapacityReservationError(context, call, payload)
        val builder = DeleteCapacityReservationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwDeleteCapacityReservationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the payload inside its response, so the per-code deserializers and
    // the metadata see the same bytes.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the error body can't be parsed, an AthenaException wrapping the cause is thrown, with
        // null error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
