/*
 * Turns a GetSessionStatus HTTP response into a GetSessionStatusResponse. It passes an
 * unsuccessful status to the error handler and otherwise fills a builder from the payload.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetSessionStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetSessionStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetSessionStatusResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSessionStatusResponse {
        // Error responses are diverted before any body parsing, so the builder is only used for
        // successful calls.
        if (!call.response.status.isSuccess()) throwGetSessionStatusError(context, call, payload)

        val builder = GetSessionStatusResponse.Builder()
        // A null payload skips body parsing, leaving the builder with its defaults.
        if (payload != null) {
            deserializeGetSessionStatusOperationBody(builder, payload)
        }
        
         // correctErrors runs on the builder before build(), after any body fields have been set.
         builder.correctErrors()
        return builder.build()
    }

}
