/*
 * Converts a GetTableMetadata HTTP call into a GetTableMetadataResponse, sending non-success
 * statuses to throwGetTableMetadataError, which never returns.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetTableMetadataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTableMetadataOperationDeserializer : HttpDeserializer.NonStreaming<GetTableMetadataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTableMetadataResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetTableMetadataError(context, call, payload)
        }
        val builder = GetTableMetadataResponse.Builder()
        // With a null payload no fields are read; correctErrors still runs on the builder before
        // build in both cases.
        if (payload != null) deserializeGetTableMetadataOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
