/*
 * Maps an ImportNotebook HTTP response to an ImportNotebookResponse, following the same status
 * check, error path and builder flow as the other deserializers. Both error handling and body
 * parsing are handed to serde functions.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.ImportNotebookResponse
import aws.sdk.kotlin.services.athena.serde.deserializeImportNotebookOperationBody
import aws.sdk.kotlin.services.athena.serde.throwImportNotebookError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ImportNotebookOperationDeserializer : HttpDeserialize<ImportNotebookResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ImportNotebookResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The error function receives the body bytes read here together with the call.
            throwImportNotebookError(context, call, response.body.readAll())
        }

        val builder = ImportNotebookResponse.Builder()
        // A null body skips parsing, leaving the builder empty before correctErrors runs.
        response.body.readAll()?.let { deserializeImportNotebookOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
