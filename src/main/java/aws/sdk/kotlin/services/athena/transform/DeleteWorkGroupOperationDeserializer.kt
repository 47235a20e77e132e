package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.DeleteWorkGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteWorkGroupOperationDeserializer : HttpDeserialize<DeleteWorkGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteWorkGroupResponse {
        val response = call.response

        // A non-2xx status never returns here, because throwDeleteWorkGroupError always throws.
        if (!response.status.isSuccess()) {
            throwDeleteWorkGroupError(context, call)
        }

        // The success body is never read; the response builder gets no fields.
        val builder = DeleteWorkGroupResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
