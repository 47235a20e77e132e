/*
 * Handles both outcomes of an ImportNotebook reply. throwImportNotebookError turns an error
 * response into a thrown exception, choosing a modeled exception by the error code that
 * RestJsonErrorDeserializer reads from the headers and body.
 * deserializeImportNotebookOperationBody reads a success body into a response builder. On every
 * error path, setAseErrorMetadata is applied to the thrown exception using the same copied call.
 */
@file:JvmName("ImportNotebookOperationDeserializerKt")

package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.ImportNotebookResponse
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

internal fun throwImportNotebookError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // The copy carries the already-read payload on its response, so the per-code deserializers
        // and setAseErrorMetadata all work from the same bytes.
        val errorCall = call.copy(response = call.response.withPayload(payload))
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            // If the error body itself cannot be parsed, the parse failure is kept as the cause,
            // and metadata is set with null details because no code or message was obtained.
            val e = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
            setAseErrorMetadata(e, errorCall.response, null)
            throw e
        }

        // Known error codes map to their modeled exceptions; anything else becomes a generic AthenaException
        when (errorDetails.code) {
"InternalServerException" -> {
                val err = InternalServerExceptionDeserializer().deserialize(context, errorCall, payload)

                setAseErrorMetadata(err, errorCall.response, errorDetails)
                throw err
            }
"InvalidRequestException" -> {
                val err = InvalidRequestExceptionDeserializer().deserialize(context, errorCall, payload)

                setAseErrorMetadata(err, errorCall.response, errorDetails)
                throw err
            }
"TooManyRequestsException" -> {
                val err = TooManyRequestsExceptionDeserializer().deserialize(context, errorCall, payload)

                setAseErrorMetadata(err, errorCall.response, errorDetails)
                throw err
            }
        }

        // Reached for any code not listed above, so error codes the client does not model still
        // surface as an AthenaException carrying the service message.
        val err = AthenaException(errorDetails.message)
        setAseErrorMetadata(err, errorCall.response, errorDetails)
        throw err
    }

internal fun deserializeImportNotebookOperationBody(builder: ImportNotebookResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NOTEBOOKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NOTEBOOKID_DESCRIPTOR)
            }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // Fields are taken in whatever order the JSON holds them. Keys other than NotebookId
            // are skipped rather than failing the parse, and a null index marks the end of the
            // object.
            when (findNextFieldIndex()) {
                NOTEBOOKID_DESCRIPTOR.index -> builder.notebookId = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
