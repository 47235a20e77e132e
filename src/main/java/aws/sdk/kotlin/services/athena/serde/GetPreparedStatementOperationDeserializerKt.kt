/*
 * Handles both outcomes of GetPreparedStatement on the JSON protocol. On error, the body and
 * headers are read into a code and message first, then the code picks a typed exception
 * deserializer, and the exception thrown carries metadata from a response wrapped with the
 * payload. On success, the body reader walks the top-level JSON fields, keeps only
 * PreparedStatement, and passes that object to its own document reader.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetPreparedStatementResponse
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

internal fun throwGetPreparedStatementError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Later readers get a copy of the call with a response wrapped around the payload, so the
    // typed deserializers and the metadata step see the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // an error occurred while trying to parse the error response
        // The parse failure is kept as the cause, and metadata is set with null details because
        // none could be read.
        val baseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }

    // Only these three codes are mapped, and any other code, for example "ThrottlingException",
    // falls to null.
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }
    // A matched code gives its typed exception; without a match, only errorDetails.message is
    // kept.
    val baseException = deserializer?.deserialize(context, wrappedCall, payload) ?: AthenaException(errorDetails.message)
    // Both paths reach this step with the parsed details, so a typed exception and the generic
    // fallback get the same metadata.
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}
internal fun deserializeGetPreparedStatementOperationBody(builder: GetPreparedStatementResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PREPAREDSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PreparedStatement"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREPAREDSTATEMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each pass handles one field, and unknown keys are skipped so extra service
                // fields do not break parsing. A null index means the object has ended, and a
                // repeated PreparedStatement key overwrites the earlier value.
                PREPAREDSTATEMENT_DESCRIPTOR.index -> builder.preparedStatement = deserializePreparedStatementDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
