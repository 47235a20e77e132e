/*
 * Turns a finished HTTP call for BatchGetPreparedStatement into a response object. Non-success
 * statuses go to the error path, which always throws. Otherwise the whole body is read into bytes
 * and parsed into a builder before it is built.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.BatchGetPreparedStatementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class BatchGetPreparedStatementOperationDeserializer : HttpDeserialize<BatchGetPreparedStatementResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): BatchGetPreparedStatementResponse {
        if (!call.response.status.isSuccess()) throwBatchGetPreparedStatementError(context, call)

        val builder = BatchGetPreparedStatementResponse.Builder()

        val payload = call.response.body.readAll()
        // A null body leaves both lists unset instead of failing.
        if (payload != null) {
            deserializeBatchGetPreparedStatementOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
