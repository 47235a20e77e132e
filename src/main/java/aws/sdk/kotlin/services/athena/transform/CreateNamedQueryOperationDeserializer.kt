/*
 * Turns the HTTP result of a CreateNamedQuery call into a CreateNamedQueryResponse. A non-success
 * status goes to throwCreateNamedQueryError, which always throws. Otherwise, any body is parsed
 * into a builder, and the builder is corrected and then built.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateNamedQueryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateNamedQueryOperationDeserializer : HttpDeserialize<CreateNamedQueryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateNamedQueryResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateNamedQueryError(context, call)
        val builder = CreateNamedQueryResponse.Builder()
        // When readAll yields null, no field is set, and the response comes from builder defaults
        // after correctErrors.
        response.body.readAll()?.let { deserializeCreateNamedQueryOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
