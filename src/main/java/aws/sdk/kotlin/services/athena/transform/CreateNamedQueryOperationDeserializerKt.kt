/*
 * Parses CreateNamedQuery responses, for both the error case and the success case.
 * throwCreateNamedQueryError reads the whole error body once and wraps those bytes back into a
 * copied call. It then parses the error code and throws either a typed exception or a generic
 * AthenaException, with AWS error metadata attached in every case.
 * deserializeCreateNamedQueryOperationBody reads NamedQueryId from a JSON success body into the
 * response builder.
 */
@file:JvmName("CreateNamedQueryOperationDeserializerKt")

package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.CreateNamedQueryResponse
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwCreateNamedQueryError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is consumed here, so the payload is reattached through withPayload and a copied
    // call, and the exception deserializers below get these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the thrown exception carries no error details, only
        // the response metadata and the parse failure as its cause.
        val e = AthenaException("Failed to parse response as 'awsJson1_1' error", ex); setAseErrorMetadata(e, wrappedResponse, null); throw e
    }

    // Any code other than the two listed, including a null code, falls to a generic
    // AthenaException built from the parsed message.
    when (errorDetails.code) {
        "InternalServerException" -> { val ex = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload); setAseErrorMetadata(ex, wrappedResponse, errorDetails); throw ex }
        "InvalidRequestException" -> { val ex = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload); setAseErrorMetadata(ex, wrappedResponse, errorDetails); throw ex }
        else -> { val ex = AthenaException(errorDetails.message); setAseErrorMetadata(ex, wrappedResponse, errorDetails); throw ex }
    }
}

internal fun deserializeCreateNamedQueryOperationBody(builder: CreateNamedQueryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAMEDQUERYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamedQueryId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAMEDQUERYID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Unknown JSON keys are skipped, so extra fields do not stop parsing, and a null index
            // means the object has ended.
            when (findNextFieldIndex()) {
                NAMEDQUERYID_DESCRIPTOR.index -> builder.namedQueryId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
