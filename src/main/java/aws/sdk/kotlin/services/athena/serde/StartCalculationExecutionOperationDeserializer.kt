/*
 * Turns the HTTP reply to StartCalculationExecution into a response object. Failed status codes
 * are diverted to the error path, which always throws. Successful replies are parsed from the JSON
 * body when one is present.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.StartCalculationExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartCalculationExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StartCalculationExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartCalculationExecutionResponse {
        // throwStartCalculationExecutionError returns Nothing, so the code below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwStartCalculationExecutionError(context, call, payload)

        val builder = StartCalculationExecutionResponse.Builder()
        // A null payload skips parsing, giving a response whose fields stay unset.
        payload?.also { deserializeStartCalculationExecutionOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
