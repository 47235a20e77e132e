/*
 * Turns an HTTP response body into a ResourceNotFoundException by letting
 * deserializeResourceNotFoundExceptionError fill a builder from the JSON payload, then finishing
 * that builder.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        // deserialize an instance of ResourceNotFoundException
        val builder = ResourceNotFoundException.Builder()
        // With no payload the exception is still built, just with no message or resource name set.
        // Neither context nor call is consulted.
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
