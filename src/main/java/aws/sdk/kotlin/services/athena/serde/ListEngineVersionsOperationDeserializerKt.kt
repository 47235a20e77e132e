/*
 * Reads the ListEngineVersions response in two ways. throwListEngineVersionsError turns a failed
 * call into an Athena exception, and deserializeListEngineVersionsOperationBody fills the response
 * builder from a successful JSON payload. On the error side, the body is first parsed into a code
 * and message; the code picks a specific exception deserializer, and metadata from the response
 * and the error details is attached before the throw. On the body side, object fields are walked
 * by descriptor index to build the engine version list and the next token, and unknown keys are
 * skipped.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.EngineVersion
import aws.sdk.kotlin.services.athena.model.ListEngineVersionsResponse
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
import java.util.ArrayList

/**
 * The return type is Nothing because every path ends in a throw. That lets the caller use this
 * call as the branch that would otherwise have to return a response.
 */
internal fun throwListEngineVersionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, the parse failure becomes the cause of a generic
    // AthenaException. Its metadata then comes from the response alone, since no error details
    // exist.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // an error occurred while trying to parse the error response
        val baseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }

    // The parsed code is matched as an exact string. Only these two codes get a dedicated
    // deserializer; any other code, or a missing one, falls back to a plain AthenaException
    // carrying the parsed message.
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer()
        else -> null
    }
    val baseException = deserializer?.deserialize(context, wrappedCall, payload) ?: AthenaException(errorDetails.message)
    // Metadata is attached to whichever exception was produced, using the wrapped response and the
    // parsed details.
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

internal fun deserializeListEngineVersionsOperationBody(builder: ListEngineVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENGINEVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EngineVersions"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENGINEVERSIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index of a known key, null once the object ends (which
            // stops the loop), or an unmatched value that sends the field to skipValue.
            when (findNextFieldIndex()) {
                ENGINEVERSIONS_DESCRIPTOR.index -> builder.engineVersions =
                    deserializer.deserializeList(ENGINEVERSIONS_DESCRIPTOR) {
                        val col0 = ArrayList<EngineVersion>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed and then dropped by continue. So an
                            // array of [v1, null, v2] yields a two-entry list.
                            val el0 = if (nextHasValue()) { deserializeEngineVersionDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
