/*
 * Holds the JSON parsing for the GetSessionStatus reply. One function turns an error reply into a
 * thrown exception, and the other fills a response builder from a success body. The error path
 * reads the body once and wraps the bytes back into a copy of the call, so the typed exception
 * deserializers can read them. It then picks a deserializer by the error code.
 */
@file:JvmName("GetSessionStatusOperationDeserializerKt")

package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetSessionStatusResponse
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.ResourceNotFoundExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.deserializeSessionStatusDocument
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

/**
 * Return type Nothing: every path ends in a throw, so callers can treat the call as terminating.
 */
internal suspend fun throwGetSessionStatusError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so the response is rebuilt around the saved bytes. Both
    // the copied call and the error metadata use this wrapped response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the code and message cannot be read from the headers and payload, a generic
    // AthenaException is thrown with the parse error as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Codes are matched exactly. Any other code, for example ThrottlingException, becomes a plain
    // AthenaException that carries only the message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }

    // Error metadata is attached whether the exception is typed or generic.
    throw ex.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

internal fun deserializeGetSessionStatusOperationBody(builder: GetSessionStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call, and their indexes link the fields found in the JSON to
    // the branches below.
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields in whatever order they arrive until findNextFieldIndex returns null at the
        // object's end. Unknown keys are skipped, so extra fields do not break parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
                // Status is a nested object, read by its own function from the same deserializer.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeSessionStatusDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
