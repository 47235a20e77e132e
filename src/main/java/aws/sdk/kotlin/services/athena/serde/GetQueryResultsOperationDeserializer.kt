/*
 * Turns a GetQueryResults HTTP response into a GetQueryResultsResponse when the status is a
 * success, and otherwise passes the call to throwGetQueryResultsError, which throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetQueryResultsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetQueryResultsOperationDeserializer : HttpDeserializer.NonStreaming<GetQueryResultsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQueryResultsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetQueryResultsResponse.Builder()
            // With no payload the body parser is skipped, and the builder gets no values from the
            // body.
            if (payload != null) deserializeGetQueryResultsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwGetQueryResultsError(context, call, payload)
        }
    }
}
