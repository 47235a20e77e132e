/*
 * Turns the response to an update-named-query call into an UpdateNamedQueryResponse. A non-success
 * status goes to throwUpdateNamedQueryError, which never returns. Otherwise a response is built
 * from an empty builder without reading the body.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.UpdateNamedQueryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateNamedQueryOperationDeserializer : HttpDeserialize<UpdateNamedQueryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateNamedQueryResponse {
        if (!call.response.status.isSuccess()) throwUpdateNamedQueryError(context, call)

        val builder = UpdateNamedQueryResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
