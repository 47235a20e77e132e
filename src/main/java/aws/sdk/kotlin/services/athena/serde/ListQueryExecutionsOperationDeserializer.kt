/*
 * Converts a list-query-executions HTTP response into a response object. Non-success statuses go
 * to throwListQueryExecutionsError; otherwise any body is parsed into a builder before it is
 * built.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListQueryExecutionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListQueryExecutionsOperationDeserializer : HttpDeserializer.NonStreaming<ListQueryExecutionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListQueryExecutionsResponse {
        val builder = ListQueryExecutionsResponse.Builder()
        if (!call.response.status.isSuccess()) throwListQueryExecutionsError(context, call, payload)
        // Body parsing runs only when a payload exists. correctErrors is applied to the builder
        // before build whether or not a body was parsed.
        if (payload != null) deserializeListQueryExecutionsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
