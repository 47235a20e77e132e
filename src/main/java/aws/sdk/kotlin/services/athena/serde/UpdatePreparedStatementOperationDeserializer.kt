/*
 * Turns the HTTP call for UpdatePreparedStatement into a response object. A success status returns
 * a response built from an empty builder without looking at the payload. Any other status goes to
 * throwUpdatePreparedStatementError.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdatePreparedStatementResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdatePreparedStatementOperationDeserializer : HttpDeserializer.NonStreaming<UpdatePreparedStatementResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdatePreparedStatementResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = UpdatePreparedStatementResponse.Builder()
            builder.correctErrors()
            return builder.build()
        } else {
            // This call must have return type Nothing; otherwise the function would lack a return
            // on this path and would not compile.
            throwUpdatePreparedStatementError(context, call, payload)
        }
    }
}
