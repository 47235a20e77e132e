/*
 * Turns the HTTP response of a ListTableMetadata call into a ListTableMetadataResponse: a
 * non-success status goes to throwListTableMetadataError, which never returns; otherwise the body,
 * when present, is parsed into a builder before the result is built.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.ListTableMetadataResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListTableMetadataOperationDeserializer : HttpDeserialize<ListTableMetadataResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListTableMetadataResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListTableMetadataError(context, call)

        val builder = ListTableMetadataResponse.Builder()
        response.body.readAll()?.let { deserializeListTableMetadataOperationBody(builder, it) }
        // Runs after parsing and before build, so it sees every field the body set.
        builder.correctErrors()
        return builder.build()
    }
}
