/*
 * Turns a ListDataCatalogs HTTP response into a ListDataCatalogsResponse on a success status by
 * filling a builder from the JSON body, and passes any other status to throwListDataCatalogsError,
 * which throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ListDataCatalogsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDataCatalogsOperationDeserializer : HttpDeserializer.NonStreaming<ListDataCatalogsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDataCatalogsResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = ListDataCatalogsResponse.Builder()
            // With a null payload the body parser is skipped, and the response is built with no
            // values from the body.
            if (payload != null) deserializeListDataCatalogsOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwListDataCatalogsError(context, call, payload)
        }
    }
}
