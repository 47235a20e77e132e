/*
 * Turns the HTTP reply to a GetTableMetadata call into a GetTableMetadataResponse. It delegates
 * parsing and error handling to functions imported from the serde package. On success, the body
 * bytes fill a builder, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.GetTableMetadataResponse
import aws.sdk.kotlin.services.athena.serde.deserializeGetTableMetadataOperationBody
import aws.sdk.kotlin.services.athena.serde.throwGetTableMetadataError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTableMetadataOperationDeserializer : HttpDeserialize<GetTableMetadataResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetTableMetadataResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            // Here the body bytes, possibly null, are read by the caller and passed to the error
            // function together with the call.
            throwGetTableMetadataError(context, call, response.body.readAll())
        }

        val builder = GetTableMetadataResponse.Builder()

        // A null body skips parsing, so build receives a builder with no fields set from the
        // payload.
        response.body.readAll()?.let {
            deserializeGetTableMetadataOperationBody(builder, it)
        }

        return builder.apply {
            correctErrors()
        }.build()
    }
}
