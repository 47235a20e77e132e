/*
 * Turns the HTTP result of ListWorkGroups into a response or an exception. Success parses the body
 * into the builder, and failure is delegated to throwListWorkGroupsError.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListWorkGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListWorkGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListWorkGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListWorkGroupsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListWorkGroupsResponse.Builder()
            // A null payload skips parsing and yields a response with no fields set.
            if (payload != null) deserializeListWorkGroupsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            // The called function returns Nothing and always throws.
            throwListWorkGroupsError(context, call, payload)
        }
    }
}
