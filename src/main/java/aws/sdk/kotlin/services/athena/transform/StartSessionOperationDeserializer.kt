/*
 * Produces a StartSessionResponse from the HTTP call, checking the status before any body is read
 * so that error responses go to throwStartSessionError. On success the whole body is read, and
 * when it is not null, deserializeStartSessionOperationBody fills the builder before correctErrors
 * and build.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.StartSessionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class StartSessionOperationDeserializer() : HttpDeserialize<StartSessionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): StartSessionResponse {
        if (!call.response.status.isSuccess()) {
            throwStartSessionError(context, call)
        }

        val builder = StartSessionResponse.Builder()
        val payload = call.response.body.readAll()
        if (payload != null) {
            deserializeStartSessionOperationBody(builder, payload)
        }
        // correctErrors and build run even when the body was null, giving a response with nothing
        // filled in.
        builder.correctErrors()
        return builder.build()
    }
}
