/*
 * Handles both outcomes of GetQueryExecution on the JSON protocol. On error, the code and message
 * are parsed first, then the code selects a typed exception deserializer, and the thrown exception
 * gets metadata from a response wrapped with the payload. On success, only the top-level
 * QueryExecution field is read into the builder, and every other key is skipped.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetQueryExecutionResponse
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

internal fun throwGetQueryExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped copy of the call lets the typed deserializers and the metadata step read the
    // same payload bytes.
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

    // Only two codes are mapped here. "ResourceNotFoundException", which the prepared-statement
    // path maps, would fall to null here and give a plain AthenaException.
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer()
        else -> null
    }
    // A matched code gives its typed exception; without a match, only errorDetails.message is
    // kept.
    val baseException = deserializer?.deserialize(context, wrappedCall, payload) ?: AthenaException(errorDetails.message)
    // The typed exception and the generic fallback both get the parsed details attached here.
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}
internal fun deserializeGetQueryExecutionOperationBody(builder: GetQueryExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val QUERYEXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryExecution"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(QUERYEXECUTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A null index ends the loop at the end of the object. Unknown keys are skipped,
                // and a repeated QueryExecution key replaces the earlier value.
                QUERYEXECUTION_DESCRIPTOR.index -> builder.queryExecution = deserializeQueryExecutionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
