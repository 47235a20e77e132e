/*
 * Serializes an UpdateWorkGroupRequest into the JSON request body. Scalar properties are written
 * directly, and the state is written as its value string. configurationUpdates is handed to
 * serializeWorkGroupConfigurationUpdatesDocument, which writes a nested object under
 * "ConfigurationUpdates". A null property produces no key.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UpdateWorkGroupRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateWorkGroupOperationBody(context: ExecutionContext, input: UpdateWorkGroupRequest): ByteArray {
    val serializer = JsonSerializer()
    val CONFIGURATIONUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConfigurationUpdates"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATIONUPDATES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested serializer writes into this same output, so its object appears in place as
        // the value of this key.
        input.configurationUpdates?.let { field(CONFIGURATIONUPDATES_DESCRIPTOR, it, ::serializeWorkGroupConfigurationUpdatesDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // The state's value string is what gets written, not the WorkGroupState object itself.
        input.state?.let { field(STATE_DESCRIPTOR, it.value) }
        input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
