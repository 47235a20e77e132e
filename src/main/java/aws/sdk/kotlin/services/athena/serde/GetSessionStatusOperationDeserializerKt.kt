/*
 * Turns an Athena GetSessionStatus HTTP response into either a thrown exception or values on a
 * GetSessionStatusResponse builder. throwGetSessionStatusError reads the error code and message
 * from the headers and payload, picks a subtype deserializer by exact code match, then attaches
 * error metadata from the payload-wrapped response before throwing.
 * deserializeGetSessionStatusOperationBody walks the JSON object key by key, filling the builder
 * and handing the nested Status object to deserializeSessionStatusDocument.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetSessionStatusResponse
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
 * The Nothing return type means every path ends in a throw, so a caller can invoke this on a
 * failed status and never continue past it.
 */
internal fun throwGetSessionStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Re-attaches the already-read payload to the response and copies the call around it, so the
    // subtype deserializers and the metadata step all read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Any failure while reading the code and message becomes a generic AthenaException with
        // the parse error as its cause and null error details in its metadata.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parseException, wrappedCall.response, null)
        throw parseException
    }

    when {
        // Codes are compared by exact string equality: a code of InvalidRequestException selects
        // that deserializer, while any code not listed here falls to the generic branch.
        errorDetails.code == "InternalServerException" -> {
            // The metadata is added after the subtype is built, just before it is thrown.
            val err = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).apply {
                setAseErrorMetadata(this, wrappedResponse, errorDetails)
            }

            throw err
        }
        errorDetails.code == "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload).apply {
                setAseErrorMetadata(this, wrappedResponse, errorDetails)
            }

            throw err
        }
        errorDetails.code == "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).apply {
                setAseErrorMetadata(this, wrappedResponse, errorDetails)
            }

            throw err
        }
        else -> {
            // An unrecognised code still yields an AthenaException carrying the parsed message and
            // metadata, so callers always receive an Athena-typed failure.
            val err = AthenaException(message = errorDetails.message)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
}

internal fun deserializeGetSessionStatusOperationBody(builder: GetSessionStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call; findNextFieldIndex reports a matched key through the
    // index of the descriptor registered for it below.
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
                // Status is a nested object, so the same deserializer is passed on and reading
                // continues from the current position in the stream.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeSessionStatusDocument(deserializer)
                // A null index means the object has no keys left; any key without a descriptor is
                // skipped, so extra fields in the response do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
