/*
 * Converts a ListSessions HTTP call into a ListSessionsResponse when the status reports success,
 * and into a thrown exception for every other status.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListSessionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSessionsOperationDeserializer : HttpDeserializer.NonStreaming<ListSessionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSessionsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListSessionsResponse.Builder()
            // With a null payload, the builder is built with no fields set from the body.
            // correctErrors runs after reading and before build.
            if (payload != null) deserializeListSessionsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            // This call never returns, because its declared type is Nothing.
            throwListSessionsError(context, call, payload)
        }
    }
}
