/*
 * Turns the HTTP response of a list-prepared-statements call into a response object. A failed
 * status is diverted to the error path; otherwise any body fills a builder that is then finished.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListPreparedStatementsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListPreparedStatementsOperationDeserializer : HttpDeserializer.NonStreaming<ListPreparedStatementsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListPreparedStatementsResponse {
        val builder = ListPreparedStatementsResponse.Builder()
        // throwListPreparedStatementsError returns Nothing, so a non-success status never reaches
        // body parsing. A null payload on success still yields a built response, with no body
        // fields read.
        if (!call.response.status.isSuccess()) throwListPreparedStatementsError(context, call, payload)
        if (payload != null) deserializeListPreparedStatementsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
