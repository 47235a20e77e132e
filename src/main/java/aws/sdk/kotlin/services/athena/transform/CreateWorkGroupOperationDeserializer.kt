/*
 * Maps the CreateWorkGroup HTTP response to a CreateWorkGroupResponse. An unsuccessful status is
 * handed to throwCreateWorkGroupError. A successful one never reads the body and builds the
 * response from an empty builder.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateWorkGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateWorkGroupOperationDeserializer() : HttpDeserialize<CreateWorkGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateWorkGroupResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateWorkGroupError(context, call)
        }

        val builder = CreateWorkGroupResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
