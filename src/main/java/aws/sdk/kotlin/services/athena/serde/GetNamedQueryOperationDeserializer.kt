/*
 * Turns the GetNamedQuery HTTP reply into a response on a success status. Any other status goes to
 * throwGetNamedQueryError, which always throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetNamedQueryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetNamedQueryOperationDeserializer : HttpDeserializer.NonStreaming<GetNamedQueryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetNamedQueryResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetNamedQueryResponse.Builder()
            // A success with no payload still returns a response, with namedQuery unset.
            if (payload != null) deserializeGetNamedQueryOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwGetNamedQueryError(context, call, payload)
        }
    }
}
