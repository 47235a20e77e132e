/*
 * Converts the HTTP result of a StartQueryExecution call into a response. A non-success status
 * goes to throwStartQueryExecutionError, which never returns; otherwise the JSON body fills a
 * builder.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.StartQueryExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartQueryExecutionOperationDeserializer() : HttpDeserialize<StartQueryExecutionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StartQueryExecutionResponse {
        if (!call.response.status.isSuccess()) {
            throwStartQueryExecutionError(context, call)
        }

        val builder = StartQueryExecutionResponse.Builder()
        // An absent body leaves the builder empty, so a response is still built, with no fields
        // set.
        val payload = call.response.body.readAll()
        if (payload != null) {
            deserializeStartQueryExecutionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
