/*
 * Parses a JSON error body into a SessionAlreadyExistsException builder and fills only its
 * message, from the Message member; the caller builds the exception afterwards.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionAlreadyExistsException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSessionAlreadyExistsExceptionError(builder: SessionAlreadyExistsException.Builder, payload: ByteArray) {
    // deserialize an error shape
    val payloadDeserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }
    payloadDeserializer.deserializeStruct(objDescriptor) {
        // Reads members until findNextFieldIndex returns null at the end of the object; any member
        // other than Message is skipped with skipValue, so extra fields in the body don't stop
        // parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
