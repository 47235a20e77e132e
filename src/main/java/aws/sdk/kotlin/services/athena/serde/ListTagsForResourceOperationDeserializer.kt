/*
 * Turns the HTTP result of ListTagsForResource into a response or an exception. A success status
 * leads to parsing the body, and any other status is handed to throwListTagsForResourceError.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListTagsForResourceResponse.Builder()
            // A null payload leaves the builder empty instead of failing.
            if (payload != null) deserializeListTagsForResourceOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            // throwListTagsForResourceError returns Nothing, so this branch needs no return value.
            throwListTagsForResourceError(context, call, payload)
        }
    }
}
