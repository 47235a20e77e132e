package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateNamedQueryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNamedQueryOperationDeserializer : HttpDeserializer.NonStreaming<UpdateNamedQueryResponse> {
    public override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateNamedQueryResponse {
        // Any non-success status ends here: the error helper returns Nothing, so the builder below
        // is reached only on success.
        if (!call.response.status.isSuccess()) {
            // if we got an unmodeled error (i.e. not handled already) there is a known list of errors we can give
            // a greater sense of context to
            throwUpdateNamedQueryError(context, call, payload)
        }
        // The success payload is never read; the response carries no fields from the body.
        return UpdateNamedQueryResponse.Builder()
            .apply {
                correctErrors()
            }.build()
    }
}
