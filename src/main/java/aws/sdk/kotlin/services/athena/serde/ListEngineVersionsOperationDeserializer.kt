/*
 * Maps an HTTP call for ListEngineVersions to one of two results. A success status yields a built
 * ListEngineVersionsResponse; any other status leads to a thrown exception.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListEngineVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListEngineVersionsOperationDeserializer : HttpDeserializer.NonStreaming<ListEngineVersionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEngineVersionsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListEngineVersionsResponse.Builder()
            // A null payload leaves every builder field unset. correctErrors runs only after any
            // body fields have been read, just before build.
            if (payload != null) deserializeListEngineVersionsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwListEngineVersionsError(context, call, payload)
        }
    }
}
