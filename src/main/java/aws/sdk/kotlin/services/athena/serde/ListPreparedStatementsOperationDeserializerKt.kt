/*
 * Holds the two parsing paths for the list-prepared-statements response. On an error status, the
 * error path reads the error code from headers and body, maps known codes to typed exceptions and
 * throws. On success, the body path walks the JSON object field by field, filling the builder's
 * next token and its list of statement summaries.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.ListPreparedStatementsResponse
import aws.sdk.kotlin.services.athena.model.PreparedStatementSummary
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

internal fun throwListPreparedStatementsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries a response wrapped around the given payload bytes, so the per-error
    // deserializers and the metadata setter can read the body.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // Codes other than the two listed fall back to a plain AthenaException holding the parsed
    // message. For example, a code of ThrottlingException gets no typed subclass here.
    val ex: AthenaException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListPreparedStatementsOperationBody(builder: ListPreparedStatementsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val PREPAREDSTATEMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PreparedStatements"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PREPAREDSTATEMENTS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PREPAREDSTATEMENTS_DESCRIPTOR.index -> builder.preparedStatements = deserializer.deserializeList(PREPAREDSTATEMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<PreparedStatementSummary>()
                    while(hasNextElement()) {
                        // Null list elements are consumed with deserializeNull and then dropped,
                        // so the JSON array [a, null, b] yields a two-element list.
                        val el0 = if (nextHasValue()) {
    deserializePreparedStatementSummaryDocument(deserializer)
} else { deserializeNull(); null }
                        if (el0 != null) col0.add(el0)
                    }
                    col0
                }
                // findNextFieldIndex returns null at the end of the object, which ends the loop.
                // Unrecognised fields are skipped, so extra keys in the response don't stop
                // parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
