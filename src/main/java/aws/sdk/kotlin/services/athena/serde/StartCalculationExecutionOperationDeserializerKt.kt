/*
 * Holds the two paths for a StartCalculationExecution reply. The error function reads the error
 * code from the headers and body. It then throws either a matching modelled exception or a generic
 * AthenaException, attaching error metadata each time. The body function reads the success JSON
 * into a response builder supplied by the operation deserializer.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.CalculationExecutionState
import aws.sdk.kotlin.services.athena.model.StartCalculationExecutionResponse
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
 * The Nothing return type means every path ends in a throw.
 */
internal fun throwStartCalculationExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload bytes, so the error deserializers
    // below get the body again through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Codes are matched as exact strings. A code that matches none of the three, or a null code,
    // falls through to the generic exception below.
    when (errorDetails.code) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "InvalidRequestException" -> throw InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    // The generic exception carries only the message that RestJsonErrorDeserializer extracted.
    val err = AthenaException(errorDetails.message)
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

/**
 * The function fills the caller's builder in place and returns nothing; the caller finishes and
 * builds it.
 */
internal fun deserializeStartCalculationExecutionOperationBody(builder: StartCalculationExecutionResponse.Builder, payload: ByteArray) {
    // A fresh JsonDeserializer reads the whole payload as one JSON object.
    val deserializer = JsonDeserializer(payload)
    val CALCULATIONEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CalculationExecutionId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALCULATIONEXECUTIONID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                CALCULATIONEXECUTIONID_DESCRIPTOR.index -> builder.calculationExecutionId = deserializeString()
                // The state string is mapped with CalculationExecutionState.fromValue, and the ID
                // is stored as given.
                STATE_DESCRIPTOR.index -> builder.state = CalculationExecutionState.fromValue(deserializeString())
                // The loop stops at the end of the object; other fields are skipped, so only these
                // two reach the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
