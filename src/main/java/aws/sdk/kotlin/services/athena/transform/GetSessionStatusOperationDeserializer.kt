/*
 * Turns the HTTP reply to a GetSessionStatus call into a GetSessionStatusResponse. A non-success
 * status goes to throwGetSessionStatusError, which returns Nothing and so never falls through.
 * Otherwise the body, if any, is read whole and parsed into a builder.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.GetSessionStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetSessionStatusOperationDeserializer : HttpDeserialize<GetSessionStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetSessionStatusResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwGetSessionStatusError(context, call)
        }

        val builder = GetSessionStatusResponse.Builder()

        // A null body skips parsing and leaves the builder with no fields set.
        response.body.readAll()?.let {
            deserializeGetSessionStatusOperationBody(builder, it)
        }

        // correctErrors runs after parsing, so it sees every field the body parser set.
        return builder.apply {
            correctErrors()
        }.build()
    }
}
