/*
 * Produces the UpdateDataCatalogResponse from an HTTP call whose body has already been read into
 * payload. A success status yields a response built from an empty builder, because the payload is
 * never parsed. Any other status is passed to throwUpdateDataCatalogError.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateDataCatalogResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateDataCatalogOperationDeserializer : HttpDeserializer.NonStreaming<UpdateDataCatalogResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateDataCatalogResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = UpdateDataCatalogResponse.Builder()
            builder.correctErrors()
            return builder.build()
        } else {
            // throwUpdateDataCatalogError has return type Nothing, which is why this branch
            // compiles without returning a response.
            throwUpdateDataCatalogError(context, call, payload)
        }
    }
}
