/*
 * Turns an Athena GetTableMetadata HTTP response into either a thrown exception or a TableMetadata
 * value on the response builder. throwGetTableMetadataError reads the error code and message,
 * builds the matching exception subtype from the payload-wrapped call and attaches error metadata
 * before throwing. deserializeGetTableMetadataOperationBody reads the single TableMetadata key and
 * hands its nested object to deserializeTableMetadataDocument.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetTableMetadataResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetTableMetadataError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is re-attached so the wrapped call given to the subtype deserializers and the
    // response given to setAseErrorMetadata carry the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the code and message cannot be read, a generic AthenaException wraps the cause and gets
    // metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(parseException, wrappedCall.response, null)
        throw parseException
    }

    when {
        errorDetails.code == "InternalServerException" -> {
            val err = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).apply {
                setAseErrorMetadata(this, wrappedResponse, errorDetails)
            }

            throw err
        }
        errorDetails.code == "InvalidRequestException" -> {
            val err = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload).apply {
                setAseErrorMetadata(this, wrappedResponse, errorDetails)
            }

            throw err
        }
        // This operation maps MetadataException, where GetSessionStatus maps
        // ResourceNotFoundException; the matching is still exact string equality.
        errorDetails.code == "MetadataException" -> {
            val err = MetadataExceptionDeserializer().deserialize(context, wrappedCall, payload).apply {
                setAseErrorMetadata(this, wrappedResponse, errorDetails)
            }

            throw err
        }
        else -> {
            // Any other code, including one the service adds later, yields a plain AthenaException
            // with the parsed message and metadata.
            val err = AthenaException(message = errorDetails.message)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
}

internal fun deserializeGetTableMetadataOperationBody(builder: GetTableMetadataResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only TableMetadata is described; findNextFieldIndex reports its descriptor index when that
    // key is found.
    val TABLEMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TableMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TABLEMETADATA_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested object is parsed by passing the same deserializer on, so reading
                // continues from the current position.
                TABLEMETADATA_DESCRIPTOR.index -> builder.tableMetadata = deserializeTableMetadataDocument(deserializer)
                // A null index ends the object; unknown keys are skipped with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
