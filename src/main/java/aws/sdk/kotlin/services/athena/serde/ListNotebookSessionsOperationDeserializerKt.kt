/*
 * Deserializes ListNotebookSessions responses. The error path maps a failed response to a typed
 * exception, and the success path fills a response builder from the JSON body.
 * throwListNotebookSessionsError parses the error code and message first. It then picks a specific
 * exception deserializer by code, or falls back to a generic AthenaException, and attaches error
 * metadata before every throw. The body function matches fields by descriptor index, which ties it
 * to the descriptors declared at the end.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.ListNotebookSessionsResponse
import aws.sdk.kotlin.services.athena.model.NotebookSessionSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListNotebookSessionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wraps the payload into the response and copies the call, so each error deserializer and the
    // metadata step receive a response that carries these bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The error code and message come from the headers and payload. Any failure here is
        // rethrown as an AthenaException with the parse error as its cause, and its metadata gets
        // null details because none were parsed.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parseException, wrappedCall.response, null)
        throw parseException
    }

    // Only three codes get dedicated exception types. For example, "ResourceNotFoundException" is
    // thrown as the matching exception, while any other code falls through to the generic
    // AthenaException below.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val baseError = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseError, wrappedResponse, errorDetails)
            throw baseError
        }
        "InvalidRequestException" -> {
            val baseError = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseError, wrappedResponse, errorDetails)
            throw baseError
        }
        "ResourceNotFoundException" -> {
            val baseError = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(baseError, wrappedResponse, errorDetails)
            throw baseError
        }
    }

    // Fallback for unrecognised codes: the parsed message becomes the exception message.
    val baseError = AthenaException(errorDetails.message)
    setAseErrorMetadata(baseError, wrappedResponse, errorDetails)
    throw baseError
}

internal fun deserializeListNotebookSessionsOperationBody(
    builder: ListNotebookSessionsResponse.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_ListNotebookSessionsResponse_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; unknown
        // keys are passed over with skipValue, so extra fields in the response do not stop
        // parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_ListNotebookSessionsResponse_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Each list element is a nested structure read by
                // deserializeNotebookSessionSummaryDocument through the same deserializer, so the
                // read position moves past it.
                NOTEBOOKSESSIONSLIST_ListNotebookSessionsResponse_DESCRIPTOR.index -> builder.notebookSessionsList = deserializer.deserializeList(NOTEBOOKSESSIONSLIST_ListNotebookSessionsResponse_DESCRIPTOR) {
                    val col0 = mutableListOf<NotebookSessionSummary>()
                    while (hasNextElement()) {
                        // Null elements are consumed with deserializeNull and then dropped, so the
                        // array [a, null, b] yields a two-element list.
                        val el0 = if (nextHasValue()) deserializeNotebookSessionSummaryDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
/**
 * The when branches above compare against each descriptor's index inside the object descriptor, so
 * a field missing from that object descriptor would not be matched.
 */
private val NEXTTOKEN_ListNotebookSessionsResponse_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
private val NOTEBOOKSESSIONSLIST_ListNotebookSessionsResponse_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NotebookSessionsList"))
private val OBJ_ListNotebookSessionsResponse_DESCRIPTOR = SdkObjectDescriptor.build {
    field(NEXTTOKEN_ListNotebookSessionsResponse_DESCRIPTOR)
    field(NOTEBOOKSESSIONSLIST_ListNotebookSessionsResponse_DESCRIPTOR)
}
