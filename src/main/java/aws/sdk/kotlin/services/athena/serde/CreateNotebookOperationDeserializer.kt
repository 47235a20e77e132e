/*
 * Turns the HTTP reply to a CreateNotebook call into a CreateNotebookResponse or a thrown
 * exception. deserialize checks the status first and sends any non-success reply to
 * throwCreateNotebookError. That function parses the error code from the headers and payload,
 * picks an exception deserializer by that code, and attaches error metadata. A successful reply
 * has its JSON body read into a builder by deserializeCreateNotebookOperationBody before
 * correctErrors and build run.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.CreateNotebookResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateNotebookOperationDeserializer : HttpDeserializer.NonStreaming<CreateNotebookResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateNotebookResponse {
        val response = call.response
        // throwCreateNotebookError returns Nothing, so the builder code below runs only for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwCreateNotebookError(context, call, payload)
        }

        val builder = CreateNotebookResponse.Builder()
        // With a null payload no fields are set, but correctErrors and build still run, so a reply
        // with no body still yields a response object.
        if (payload != null) {
            deserializeCreateNotebookOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateNotebookError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to a copied call so the exception deserializers and
    // setAseErrorMetadata can read a body that has already been consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val payloadCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, a generic AthenaException is thrown with the
    // parse failure as its cause and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).apply { setAseErrorMetadata(this, payloadCall.response, null) }
    }

    // Each branch throws. Known codes get their specific exception type, and any other code, for
    // example an unrecognised name, becomes an AthenaException carrying the parsed message.
    when (errorDetails.code) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, payloadCall, payload).apply { setAseErrorMetadata(this, payloadCall.response, errorDetails) }
        "InvalidRequestException" -> throw InvalidRequestExceptionDeserializer().deserialize(context, payloadCall, payload).apply { setAseErrorMetadata(this, payloadCall.response, errorDetails) }
        "TooManyRequestsException" -> throw TooManyRequestsExceptionDeserializer().deserialize(context, payloadCall, payload).apply { setAseErrorMetadata(this, payloadCall.response, errorDetails) }
        else -> throw AthenaException(errorDetails.message).apply { setAseErrorMetadata(this, payloadCall.response, errorDetails) }
    }
}

internal fun deserializeCreateNotebookOperationBody(builder: CreateNotebookResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NOTEBOOKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTEBOOKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields until findNextFieldIndex returns null at the end of the object,
        // and skipValue drops unknown keys. For example, {"NotebookId":"n1","Other":3} sets
        // notebookId to "n1" and ignores Other.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NOTEBOOKID_DESCRIPTOR.index -> builder.notebookId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
