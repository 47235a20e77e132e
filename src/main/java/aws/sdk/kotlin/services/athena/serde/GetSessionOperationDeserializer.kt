/*
 * Turns a GetSession HTTP response into a GetSessionResponse on a success status by filling a
 * builder from the JSON body, and hands any other status to throwGetSessionError instead of
 * returning a response.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetSessionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSessionOperationDeserializer : HttpDeserializer.NonStreaming<GetSessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSessionResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetSessionResponse.Builder()
            // Without a payload, no body fields are read before build.
            if (payload != null) deserializeGetSessionOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwGetSessionError(context, call, payload)
        }
    }
}
