/*
 * Turns the HTTP reply to an ImportNotebook call into an ImportNotebookResponse. Error statuses
 * are sent to throwImportNotebookError, and success bodies are parsed into a builder by
 * deserializeImportNotebookOperationBody.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ImportNotebookResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ImportNotebookOperationDeserializer : HttpDeserializer.NonStreaming<ImportNotebookResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ImportNotebookResponse {
        val response = call.response

        // throwImportNotebookError returns Nothing, so a non-success status always ends in an
        // exception and no response is built.
        if (!response.status.isSuccess()) {
            throwImportNotebookError(context, call, payload)
        }

        val builder = ImportNotebookResponse.Builder()

        // With no payload the builder stays empty, so the response has a null notebookId.
        payload?.let {
            deserializeImportNotebookOperationBody(builder, it)
        }

        builder.correctErrors()
        return builder.build()
    }
}
