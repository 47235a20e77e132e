/*
 * Converts a failed delete-prepared-statement response into a thrown exception. The body is read
 * once and attached to a copied call, then parsed for an error code. That code selects a matching
 * modeled-exception deserializer or a generic AthenaException, and every path attaches response
 * metadata before throwing.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.ResourceNotFoundExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwDeletePreparedStatementError(context: ExecutionContext, call: HttpCall): Nothing {
    // Buffer the body once so the same bytes feed both the error parser and the exception
    // deserializers.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Unparseable error bodies still throw, with null error details in the attached metadata.
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Codes not listed here fall back to a generic AthenaException carrying only the parsed
    // message.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }

    throw ex.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}
