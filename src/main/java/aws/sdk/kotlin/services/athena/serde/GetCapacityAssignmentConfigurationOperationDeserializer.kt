/*
 * Turns the HTTP reply to GetCapacityAssignmentConfiguration into a response object when the
 * status is a success. Otherwise it passes to throwGetCapacityAssignmentConfigurationError, which
 * always throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetCapacityAssignmentConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetCapacityAssignmentConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetCapacityAssignmentConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCapacityAssignmentConfigurationResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetCapacityAssignmentConfigurationResponse.Builder()
            // With a null payload the body step is skipped. A success with no body still returns a
            // response, with every field unset.
            if (payload != null) deserializeGetCapacityAssignmentConfigurationOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            // The helper's return type is Nothing, so this branch satisfies the function's return
            // type without returning a value.
            throwGetCapacityAssignmentConfigurationError(context, call, payload)
        }
    }
}
