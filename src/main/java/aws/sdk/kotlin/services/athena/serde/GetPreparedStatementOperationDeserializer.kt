/*
 * Turns a finished GetPreparedStatement HTTP call into a response: a success status has its
 * payload read into a builder and built, and any other status is handed to the error path.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetPreparedStatementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetPreparedStatementOperationDeserializer : HttpDeserializer.NonStreaming<GetPreparedStatementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPreparedStatementResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetPreparedStatementResponse.Builder()
            // A null payload skips body parsing, so a success with no body still builds a response
            // with nothing set.
            if (payload != null) deserializeGetPreparedStatementOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            // The error function returns Nothing, so this branch ends by throwing and needs no
            // return value.
            throwGetPreparedStatementError(context, call, payload)
        }
    }
}
