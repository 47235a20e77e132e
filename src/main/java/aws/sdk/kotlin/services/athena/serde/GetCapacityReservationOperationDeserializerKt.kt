/*
 * Handles the GetCapacityReservation reply body. The error path parses the code and message, picks
 * a typed exception for two known codes or falls back to a generic AthenaException, attaches
 * metadata and throws. The success path reads the top-level object and passes the nested
 * CapacityReservation to deserializeCapacityReservationDocument with the same deserializer.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.CapacityReservation
import aws.sdk.kotlin.services.athena.model.GetCapacityReservationResponse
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

internal fun throwGetCapacityReservationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is wrapped around the payload bytes already read, so the typed deserializers
    // and metadata step see the body through the copied call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // an error occurred while trying to parse the error response
        val baseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        // Parsing failed, so the error details passed are null. The thrown exception keeps the
        // parse error as its cause.
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }

    // A code other than the two listed, or no code at all, falls through to null. This leads to
    // the generic exception below.
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer()
        else -> null
    }
    // The thrown exception is either typed or generic, and in both cases carries the details
    // parsed above.
    val baseException = deserializer?.deserialize(context, wrappedCall, payload) ?: AthenaException(errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

internal fun deserializeGetCapacityReservationOperationBody(builder: GetCapacityReservationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CAPACITYRESERVATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityReservation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYRESERVATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex gives null at the close of the object. Keys other
        // than CapacityReservation are skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CAPACITYRESERVATION_DESCRIPTOR.index -> builder.capacityReservation = deserializeCapacityReservationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
