/*
 * Handles the delete-work-group response: success returns an empty response object, and any other
 * status goes to throwDeleteWorkGroupError. That helper buffers the body and parses an error code
 * from it. It throws a modeled exception for two known codes or a generic AthenaException
 * otherwise, attaching response metadata in every branch.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.DeleteWorkGroupResponse
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteWorkGroupOperationDeserializer : HttpDeserialize<DeleteWorkGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteWorkGroupResponse {
        val response = call.response

        // throwDeleteWorkGroupError returns Nothing, so the builder runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwDeleteWorkGroupError(context, call)
        }

        val builder = DeleteWorkGroupResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteWorkGroupError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the buffered payload, letting the exception deserializers read the
    // body again.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        // Parse failures carry null error details because no code or message was recovered.
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Only two codes are mapped here; a "ResourceNotFoundException" code, for example, reaches the
    // else branch and becomes a plain AthenaException.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "InvalidRequestException" -> {
            val ex = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            val ex = AthenaException(errorDetails.message)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }
}
