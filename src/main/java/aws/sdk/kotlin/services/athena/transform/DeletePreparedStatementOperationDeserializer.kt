/*
 * Maps the delete-prepared-statement HTTP response to a result: non-success statuses go to
 * throwDeletePreparedStatementError, which throws, while success builds a response without reading
 * the body.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.DeletePreparedStatementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeletePreparedStatementOperationDeserializer : HttpDeserialize<DeletePreparedStatementResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeletePreparedStatementResponse {
        val response = call.response

        // The error helper returns Nothing, so the builder below runs only on success.
        if (!response.status.isSuccess()) {
            throwDeletePreparedStatementError(context, call)
        }

        val builder = DeletePreparedStatementResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
