package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Never checks the status code, because the caller has already picked this deserializer from the
 * error code.
 */
class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val response = call.response

        val builder = InternalServerException.Builder()

        // A null payload still yields an exception, just with no fields set.
        payload?.let {
            deserializeInternalServerExceptionError(builder, it)
        }

        builder.correctErrors()
        return builder.build()
    }
}
