/*
 * Turns a ListDatabases HTTP response into a ListDatabasesResponse on a success status by reading
 * the JSON body into a builder, and passes any other status to throwListDatabasesError, which
 * throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListDatabasesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDatabasesOperationDeserializer : HttpDeserializer.NonStreaming<ListDatabasesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDatabasesResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListDatabasesResponse.Builder()
            // A null payload skips body parsing, leaving the builder with no values from the body.
            if (payload != null) deserializeListDatabasesOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwListDatabasesError(context, call, payload)
        }
    }
}
