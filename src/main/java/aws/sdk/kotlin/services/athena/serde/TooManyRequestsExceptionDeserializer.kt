/*
 * Builds a TooManyRequestsException from an error response body. The class is the HTTP-level entry
 * point: it starts an empty builder and lets deserializeTooManyRequestsExceptionError fill it from
 * the JSON payload when one is present. It then calls correctErrors and build. The helper walks
 * the top-level JSON object key by key, copies "Message" and "Reason", and skips every other key.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.TooManyRequestsException
import aws.sdk.kotlin.services.athena.model.ThrottleReason
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class TooManyRequestsExceptionDeserializer : HttpDeserializer.NonStreaming<TooManyRequestsException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TooManyRequestsException {
        val builder = TooManyRequestsException.Builder()
        // With no payload the exception is built from an untouched builder, so message and reason
        // are not set here.
        if (payload != null) {
            deserializeTooManyRequestsExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeTooManyRequestsExceptionError(builder: TooManyRequestsException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Reason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys can come in any order; a key that matches neither descriptor reaches the else
            // branch, where skipValue consumes its value so the next key can be read.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The reason arrives as a JSON string and is mapped through
                // ThrottleReason.fromValue before it is stored.
                REASON_DESCRIPTOR.index -> builder.reason = ThrottleReason.fromValue(deserializeString())
                // findNextFieldIndex returns null once the object has no more keys, which is the
                // only way this loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
