/*
 * Turns a GetQueryRuntimeStatistics HTTP response into its response object on a success status by
 * reading the JSON body into a builder, and sends any other status to
 * throwGetQueryRuntimeStatisticsError instead of returning.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetQueryRuntimeStatisticsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetQueryRuntimeStatisticsOperationDeserializer : HttpDeserializer.NonStreaming<GetQueryRuntimeStatisticsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetQueryRuntimeStatisticsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetQueryRuntimeStatisticsResponse.Builder()
            // A null payload skips body parsing, but correctErrors and build still run, so the
            // returned response has nothing read from the body.
            if (payload != null) deserializeGetQueryRuntimeStatisticsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwGetQueryRuntimeStatisticsError(context, call, payload)
        }
    }
}
