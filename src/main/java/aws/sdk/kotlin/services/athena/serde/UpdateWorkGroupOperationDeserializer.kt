/*
 * Reads an UpdateWorkGroup HTTP response: a non-success status is handed to the error path, and a
 * success yields a response built from an empty builder.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateWorkGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateWorkGroupOperationDeserializer : HttpDeserializer.NonStreaming<UpdateWorkGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateWorkGroupResponse {
        // throwUpdateWorkGroupError returns Nothing, so the lines below run only for a success
        // status.
        if (!call.response.status.isSuccess()) throwUpdateWorkGroupError(context, call, payload)

        val builder = UpdateWorkGroupResponse.Builder()
        // The payload is never read on success.
        builder.correctErrors()
        return builder.build()
    }
}
