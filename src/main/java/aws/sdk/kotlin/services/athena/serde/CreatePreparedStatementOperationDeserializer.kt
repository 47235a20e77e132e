/*
 * Turns the CreatePreparedStatement reply into a response without reading the body. A non-success
 * status goes to throwCreatePreparedStatementError, and a success returns a response built from an
 * empty builder.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CreatePreparedStatementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreatePreparedStatementOperationDeserializer : HttpDeserializer.NonStreaming<CreatePreparedStatementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreatePreparedStatementResponse {
        if (!call.response.status.isSuccess()) {
            throwCreatePreparedStatementError(context, call, payload)
        }

        // The payload is ignored on success, so the response fields stay unset.
        val builder = CreatePreparedStatementResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
