/*
 * Maps the HTTP result of PutCapacityAssignmentConfiguration to its response or an exception. The
 * response has no members read from the body.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.PutCapacityAssignmentConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutCapacityAssignmentConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutCapacityAssignmentConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutCapacityAssignmentConfigurationResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            // On success the payload is never read: an empty builder is corrected and built.
            val builder = PutCapacityAssignmentConfigurationResponse.Builder()
            builder.correctErrors()
            return builder.build()
        } else {
            // Non-success statuses go to throwPutCapacityAssignmentConfigurationError, which
            // always throws.
            throwPutCapacityAssignmentConfigurationError(context, call, payload)
        }
    }
}
