/*
 * Turns the GetCapacityReservation HTTP reply into a response object on a success status. Any
 * other status goes to throwGetCapacityReservationError, which always throws.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.GetCapacityReservationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetCapacityReservationOperationDeserializer : HttpDeserializer.NonStreaming<GetCapacityReservationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCapacityReservationResponse {
        val response = call.response
        if (response.status.isSuccess()) {
            val builder = GetCapacityReservationResponse.Builder()
            // A null payload skips body parsing, so the built response has capacityReservation
            // unset.
            if (payload != null) deserializeGetCapacityReservationOperationBody(builder, payload)
            builder.correctErrors()
            return builder.build()
        } else {
            throwGetCapacityReservationError(context, call, payload)
        }
    }
}
