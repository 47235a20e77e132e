/*
 * Turns a TagResource HTTP response into a TagResourceResponse, and sends non-success statuses to
 * throwTagResourceError.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class TagResourceOperationDeserializer: HttpDeserializer.NonStreaming<TagResourceResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        val response = call.response
        // throwTagResourceError returns Nothing, so the builder lines below run only for a
        // successful status.
        if (!response.status.isSuccess()) {
            throwTagResourceError(context, call, payload)
        }
        // No body fields are read on success, so the response is built from an empty builder.
        val builder = TagResourceResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }

}
