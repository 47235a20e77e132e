/*
 * Maps a delete-data-catalog HTTP result to a response, throwing through
 * throwDeleteDataCatalogError on a non-success status.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.DeleteDataCatalogResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteDataCatalogOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDataCatalogResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDataCatalogResponse {
        if (!call.response.status.isSuccess()) throwDeleteDataCatalogError(context, call, payload)
        val builder = DeleteDataCatalogResponse.Builder()
        // With no payload, the builder keeps its defaults and only correctErrors runs on it.
        if (payload != null) {
            deserializeDeleteDataCatalogOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
