/*
 * Builds a SessionAlreadyExistsException from an HTTP error response. When a body is present,
 * deserializeSessionAlreadyExistsExceptionError parses it into the builder; with a null payload
 * the exception is built without any parsed fields.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionAlreadyExistsException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SessionAlreadyExistsExceptionDeserializer : HttpDeserializer.NonStreaming<SessionAlreadyExistsException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SessionAlreadyExistsException {
        val builder = SessionAlreadyExistsException.Builder()
        if (payload != null) {
            deserializeSessionAlreadyExistsExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
