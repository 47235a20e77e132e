/*
 * Turns a GetSession HTTP response into either a thrown exception or a filled response builder.
 * throwGetSessionError reads the error code and message from the response headers and the payload.
 * It matches three known codes to their own exception deserializers and throws a generic
 * AthenaException for anything else, attaching error metadata to whatever it throws.
 * deserializeGetSessionOperationBody walks the JSON object one field at a time. It stores string
 * fields directly on the builder, hands nested objects to their own document deserializers, and
 * skips names it does not know.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaException
import aws.sdk.kotlin.services.athena.model.GetSessionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing, so every path ends in a throw; callers can treat a call to it as the end of the
 * success path.
 */
internal fun throwGetSessionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the already-read payload bytes and copies the call with it, so
    // the exception deserializers and the metadata see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers or body cannot be parsed as an error, the cause is wrapped in a generic
    // AthenaException whose metadata carries no error details (null).
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AthenaException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // A null code, or any code not listed below (for example "ThrottlingException"), matches no
    // branch and falls through to the generic throw at the end.
    if (errorDetails.code != null) {
    when (errorDetails.code) {
        "InternalServerException" -> {
            // Each specific branch builds its exception from the wrapped call and then attaches
            // metadata from the wrapped response together with the parsed code and message.
            val baseException = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            throw baseException.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "InvalidRequestException" -> {
            val baseException = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            throw baseException.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        "ResourceNotFoundException" -> {
            val baseException = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            throw baseException.also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        }
        }
    }

    // Generic fallback: the message comes from the parsed error details and can itself be null.
    throw AthenaException(errorDetails.message)
        .also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}



/**
 * Fields may arrive in any order. Fields that are absent leave the matching builder property
 * untouched, and the descriptors are rebuilt on every call.
 */
internal fun deserializeGetSessionOperationBody(builder: GetSessionResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.String, JsonSerialName("Description"))
    val ENGINECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.Struct, JsonSerialName("EngineConfiguration"))
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.String, JsonSerialName("EngineVersion"))
    val NOTEBOOKVERSION_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.String, JsonSerialName("NotebookVersion"))
    val SESSIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.Struct, JsonSerialName("SessionConfiguration"))
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.String, JsonSerialName("SessionId"))
    val STATISTICS_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.Struct, JsonSerialName("Statistics"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.Struct, JsonSerialName("Status"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(
    SerialKind.String, JsonSerialName("WorkGroup"))
    
    
    // The object descriptor registers all nine fields, so findNextFieldIndex can report a field's
    // index by matching its JSON name.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        
        field(DESCRIPTION_DESCRIPTOR)
        
        field(ENGINECONFIGURATION_DESCRIPTOR)
        
        field(ENGINEVERSION_DESCRIPTOR)
        
        field(NOTEBOOKVERSION_DESCRIPTOR)
        
        field(SESSIONCONFIGURATION_DESCRIPTOR)
        
        field(SESSIONID_DESCRIPTOR)
        
        field(STATISTICS_DESCRIPTOR)
        
        field(STATUS_DESCRIPTOR)
        
        field(WORKGROUP_DESCRIPTOR)
        
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
    loop@while(true) {
                // A null index means the end of the object has been reached and ends the loop. An
                // unknown name goes to skipValue, which consumes that value so the next lookup
                // starts at the following field.
                when(findNextFieldIndex()) {
                    DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                    // Nested objects receive the same deserializer, so they read on from the
                    // current position in the payload.
                    ENGINECONFIGURATION_DESCRIPTOR.index -> builder.engineConfiguration = deserializeEngineConfigurationDocument(deserializer)
                    ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeString()
                    NOTEBOOKVERSION_DESCRIPTOR.index -> builder.notebookVersion = deserializeString()
                    SESSIONCONFIGURATION_DESCRIPTOR.index -> builder.sessionConfiguration = deserializeSessionConfigurationDocument(deserializer)
                    SESSIONID_DESCRIPTOR.index -> builder.sessionId = deserializeString()
                    STATISTICS_DESCRIPTOR.index -> builder.statistics = deserializeSessionStatisticsDocument(deserializer)
                    STATUS_DESCRIPTOR.index -> builder.status = deserializeSessionStatusDocument(deserializer)
                    WORKGROUP_DESCRIPTOR.index -> builder.workGroup = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
}
