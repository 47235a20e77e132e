/*
 * Decides the outcome of a ListNotebookMetadata call. A success status builds a
 * ListNotebookMetadataResponse from the payload; any other status is handed to the error path,
 * which always throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListNotebookMetadataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListNotebookMetadataOperationDeserializer : HttpDeserializer.NonStreaming<ListNotebookMetadataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListNotebookMetadataResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListNotebookMetadataResponse.Builder()
            // The payload may be null, in which case no fields are set. correctErrors always runs
            // before build, whether or not a body was read.
            if (payload != null) deserializeListNotebookMetadataOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwListNotebookMetadataError(context, call, payload)
        }
    }
}
