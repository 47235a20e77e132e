/*
 * Turns the HTTP response of a GetWorkGroup call into either a GetWorkGroupResponse or a thrown
 * exception. GetWorkGroupOperationDeserializer checks the status first. A non-success status goes
 * to throwGetWorkGroupError, which reads the body, parses the error code and maps it to a typed
 * exception. A success status reads the body and passes it to
 * deserializeGetWorkGroupOperationBody, which fills the builder's workGroup from the JSON object.
 * The builder then goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetWorkGroupResponse
import aws.sdk.kotlin.services.athena.serde.InternalServerExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.InvalidRequestExceptionDeserializer
import aws.sdk.kotlin.services.athena.serde.deserializeWorkGroupDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize

internal suspend fun throwGetWorkGroupError(
    context: ExecutionContext,
    call: HttpCall,
): Nothing {
    // The body is read in full here, and the response is rebuilt around those bytes. The exception
    // deserializers and the error metadata then get a response that still carries the payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, a generic AthenaException wraps the parse
        // failure and its metadata is set with no error details.
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // The parsed code picks the exception type; for example, "InvalidRequestException" goes to
    // InvalidRequestExceptionDeserializer. Any other code, including none, becomes a plain
    // AthenaException with the parsed message. Metadata is attached to whichever exception is
    // chosen.
    val ex = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AthenaException(errorDetails.message)
    }.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    throw ex
}

internal fun deserializeGetWorkGroupOperationBody(builder: GetWorkGroupResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are built on each call; WorkGroup is described as a nested struct field.
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("WorkGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(WORKGROUP_DESCRIPTOR)
        }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Fields
        // other than WorkGroup are skipped rather than failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                WORKGROUP_DESCRIPTOR.index -> builder.workGroup = deserializeWorkGroupDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class GetWorkGroupOperationDeserializer() : HttpDeserialize<GetWorkGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetWorkGroupResponse {
        // throwGetWorkGroupError returns Nothing, so an error status never reaches the builder
        // code below.
        if (!call.response.status.isSuccess()) {
            throwGetWorkGroupError(context, call)
        }

        val builder = GetWorkGroupResponse.Builder()
        val payload = call.response.body.readAll()
        // With no payload the builder stays empty, but correctErrors and build still run.
        if (payload != null) {
            deserializeGetWorkGroupOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
