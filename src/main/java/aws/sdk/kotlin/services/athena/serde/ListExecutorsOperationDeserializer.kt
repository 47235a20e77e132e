/*
 * Turns a ListExecutors HTTP call into a ListExecutorsResponse when the status is a success, and
 * into a thrown exception otherwise.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListExecutorsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListExecutorsOperationDeserializer : HttpDeserializer.NonStreaming<ListExecutorsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListExecutorsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListExecutorsResponse.Builder()
            // Without a payload the builder keeps its defaults. correctErrors is applied after
            // parsing and before build.
            if (payload != null) deserializeListExecutorsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            // throwListExecutorsError returns Nothing, so this branch needs no return value.
            throwListExecutorsError(context, call, payload)
        }
    }
}
