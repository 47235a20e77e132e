/*
 * Turns a finished GetQueryExecution HTTP call into a response: a success status has its payload
 * read into a builder and built, and any other status is passed to the error function, which
 * throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetQueryExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetQueryExecutionOperationDeserializer : HttpDeserializer.NonStreaming<GetQueryExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQueryExecutionResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetQueryExecutionResponse.Builder()
            // A null payload skips body parsing, so an empty success still builds a response with
            // nothing set.
            if (payload != null) deserializeGetQueryExecutionOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwGetQueryExecutionError(context, call, payload)
        }
    }
}
