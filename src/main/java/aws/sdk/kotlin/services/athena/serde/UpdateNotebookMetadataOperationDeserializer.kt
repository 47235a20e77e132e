package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateNotebookMetadataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNotebookMetadataOperationDeserializer : HttpDeserializer.NonStreaming<UpdateNotebookMetadataResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateNotebookMetadataResponse {
        // A non-success status always throws, because the helper returns Nothing and so control
        // never reaches the builder.
        if (!call.response.status.isSuccess()) {
            // if we got an unmodeled error (i.e. not handled already) there is a known list of errors we can give
            // a greater sense of context to
            throwUpdateNotebookMetadataError(context, call, payload)
        }
        // On success the payload is ignored and an empty response is built.
        return UpdateNotebookMetadataResponse.Builder()
            .apply {
                correctErrors()
            }.build()
    }
}
