/*
 * Encodes a StartSessionRequest as a JSON object and returns its bytes. Six field descriptors map
 * request properties to JSON member names. Each non-null property is written under its name, with
 * EngineConfiguration handled by its own nested serializer. Null properties are left out entirely.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.StartSessionRequest
import aws.sdk.kotlin.services.athena.serde.serializeEngineConfigurationDocument
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartSessionOperationBody(
    context: ExecutionContext,
    input: StartSessionRequest
): ByteArray {
    val serializer = JsonSerializer()

    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ENGINECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineConfiguration"))
    val NOTEBOOKVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NotebookVersion"))
    val SESSIONIDLETIMEOUTINMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SessionIdleTimeoutInMinutes"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENGINECONFIGURATION_DESCRIPTOR)
        field(NOTEBOOKVERSION_DESCRIPTOR)
        field(SESSIONIDLETIMEOUTINMINUTES_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }

    // Each property is written only when non-null, so a request with every property null
    // serializes to {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The nested engine configuration object is written by
        // serializeEngineConfigurationDocument inside this member.
        input.engineConfiguration?.let { field(ENGINECONFIGURATION_DESCRIPTOR, it, ::serializeEngineConfigurationDocument) }
        input.notebookVersion?.let { field(NOTEBOOKVERSION_DESCRIPTOR, it) }
        // The idle timeout is written as a JSON number, following its Integer descriptor.
        input.sessionIdleTimeoutInMinutes?.let { field(SESSIONIDLETIMEOUTINMINUTES_DESCRIPTOR, it) }
        input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }

    // Returns the finished JSON text, for example {"WorkGroup":"primary"} when only workGroup is
    // set.
    return serializer.toByteArray()
}
