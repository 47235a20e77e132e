/*
 * Follows the same steps for a batch query-execution fetch. An error status goes to
 * throwBatchGetQueryExecutionError. Otherwise a present payload is parsed into the builder, then
 * correctErrors and build produce the response.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.BatchGetQueryExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BatchGetQueryExecutionOperationDeserializer : HttpDeserializer.NonStreaming<BatchGetQueryExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BatchGetQueryExecutionResponse {
        if (!call.response.status.isSuccess()) {
            throwBatchGetQueryExecutionError(context, call, payload)
        }

        val builder = BatchGetQueryExecutionResponse.Builder()
        // A null payload leaves the builder untouched.
        payload?.let { deserializeBatchGetQueryExecutionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
