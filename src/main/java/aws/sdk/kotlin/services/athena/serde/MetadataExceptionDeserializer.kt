/*
 * Turns an Athena MetadataException error response body into a MetadataException. The HTTP
 * deserializer class creates an empty builder and passes a non-null payload to the top-level
 * function, which reads the JSON Message field into it. The class then corrects and builds the
 * result. The function only fills the builder and leaves building to the caller, so the two steps
 * must run in that order.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.MetadataException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun deserializeMetadataExceptionError(builder: MetadataException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Each pass asks for the next known field, and null means the object has ended. Any field
        // not registered in objDescriptor is skipped, so unexpected keys do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

class MetadataExceptionDeserializer : HttpDeserializer.NonStreaming<MetadataException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): MetadataException {
        val builder = MetadataException.Builder()
        // A null payload leaves the builder empty, so an exception is still built, just with no
        // message.
        if (payload != null) {
            deserializeMetadataExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
