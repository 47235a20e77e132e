/*
 * Turns an HTTP response for ListNotebookSessions into a response object, or throws that
 * operation's error when the status is not a success. A null payload leaves the builder unfilled.
 * correctErrors runs before build on every successful path.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListNotebookSessionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListNotebookSessionsOperationDeserializer : HttpDeserializer.NonStreaming<ListNotebookSessionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListNotebookSessionsResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so on a failed status control never reaches the
            // builder below.
            throwListNotebookSessionsError(context, call, payload)
        }

        val builder = ListNotebookSessionsResponse.Builder()
        if (payload != null) {
            deserializeListNotebookSessionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
