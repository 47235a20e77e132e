/*
 * Handles both outcomes of a ListTableMetadata response. On failure, throwListTableMetadataError
 * buffers the body, puts it back into a copied call, reads the error code and maps it to a modeled
 * exception or a plain AthenaException, then attaches error metadata and throws. On success,
 * deserializeListTableMetadataOperationBody walks the JSON object field by field, filling the
 * builder's token and table list and skipping unknown keys.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.ListTableMetadataResponse
import aws.sdk.kotlin.services.athena.model.TableMetadata
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.MetadataExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.deserializeTableMetadataDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwListTableMetadataError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and the same bytes feed both the error-code parse and the
    // per-type deserializers through the wrapped call.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }

    // The parsed code string picks the exception type; any code not listed falls back to
    // AthenaException with the parsed message.
    val ex = when (errorDetails.code) {

                "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
                "MetadataException" -> MetadataExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, using the wrapped response so the
    // payload stays readable.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListTableMetadataOperationBody(builder: ListTableMetadataResponse.Builder, payload: kotlin.ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val TABLEMETADATALIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TableMetadataList"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TABLEMETADATALIST_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives a known descriptor index, null at the end of the object, or
        // another value for unrecognized keys, which skipValue consumes so the loop can go on.
        loop@while(true) {
            when(findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Assignment replaces any earlier list, so if the key appears twice only the last
                // list is kept.
                TABLEMETADATALIST_DESCRIPTOR.index -> builder.tableMetadataList = deserializer.deserializeList(TABLEMETADATALIST_DESCRIPTOR) {
                            val col0 = mutableListOf<TableMetadata>()
                                while(hasNextElement()) {
                                    // null elements are consumed and left out of the list
                                    val el0 = if (nextHasValue()) { deserializeTableMetadataDocument(deserializer) } else { deserializeNull(); continue }
                                    col0.add(el0)
                                }
                            col0
                        }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
