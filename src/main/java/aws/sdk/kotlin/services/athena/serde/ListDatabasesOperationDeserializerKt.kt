/*
 * Handles both outcomes of a ListDatabases call. An error response becomes a thrown exception
 * selected by its error code, and a successful JSON body provides a list of Database items and a
 * NextToken string.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.Database
import aws.sdk.kotlin.services.athena.model.ListDatabasesResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import java.util.ArrayList

/**
 * Always throws. When RestJsonErrorDeserializer fails, the AthenaException carries that failure as
 * its cause, and its metadata gets no error details.
 */
internal fun throwListDatabasesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call holds the response rebuilt with the payload bytes, and the typed
    // deserializer and setAseErrorMetadata then receive it.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // an error occurred while trying to parse the error response
        val baseException = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }

    // Three codes map to typed exceptions here, MetadataException among them. Any other or absent
    // code falls back to an AthenaException built from the parsed message.
    val deserializer = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer()
        "MetadataException" -> MetadataExceptionDeserializer()
        else -> null
    }
    val baseException = deserializer?.deserialize(context, wrappedCall, payload) ?: AthenaException(errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

internal fun deserializeListDatabasesOperationBody(builder: ListDatabasesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATABASELIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DatabaseList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATABASELIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null, and skips undeclared keys with
        // skipValue so extra fields do not fail the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATABASELIST_DESCRIPTOR.index -> builder.databaseList =
                    deserializer.deserializeList(DATABASELIST_DESCRIPTOR) {
                        // A fresh list is built each time the key appears. An empty array gives an
                        // empty list, and if DatabaseList is absent, databaseList is never
                        // assigned.
                        val col0 = ArrayList<Database>()
                        while (hasNextElement()) {
                            // deserializeNull consumes each JSON null and continue drops it, so
                            // [db1, null] yields a one-element list. Other elements are parsed by
                            // deserializeDatabaseDocument from the current position.
                            val el0 = if (nextHasValue()) { deserializeDatabaseDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
