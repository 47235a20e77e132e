/*
 * Turns a StartSession HTTP response into either a thrown Athena exception or values on a
 * StartSessionResponse builder. throwStartSessionError reads the body once, parses the JSON error
 * code and hands the same bytes to a matching exception deserializer, falling back to a generic
 * AthenaException. deserializeStartSessionOperationBody reads SessionId and State from a
 * successful JSON body.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.SessionState
import aws.sdk.kotlin.services.athena.model.StartSessionResponse
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.ResourceNotFoundExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.SessionAlreadyExistsExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.TooManyRequestsExceptionDeserializer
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

internal suspend fun throwStartSessionError(context: ExecutionContext, call: HttpCall) {
    // The body stream is read in full once. wrappedResponse and wrappedCall carry these bytes, so
    // the code below passes them on instead of the original response, whose body has already been
    // read.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the payload cannot be parsed as an error at all, an AthenaException wrapping the cause is
    // thrown, with response metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes are matched as exact strings. Any code not listed gets a plain AthenaException
    // carrying the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "SessionAlreadyExistsException" -> SessionAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so both the specific and the fallback
    // exceptions carry the response and parsed error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeStartSessionOperationBody(builder: StartSessionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // findNextFieldIndex below returns these descriptors' indexes once they are registered in
    // OBJ_DESCRIPTOR.
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // JSON members are read in whatever order they arrive until findNextFieldIndex returns
        // null at the end of the object. Members other than SessionId and State are skipped, so
        // extra fields do not break parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
            SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
            // State arrives as a JSON string and is mapped to the enum through
            // SessionState.fromValue.
            STATE_DESCRIPTOR.index -> builder.state = SessionState.fromValue(deserializeString())
            null -> break@loop
            else -> skipValue()
            }
        }
        
    }
}
