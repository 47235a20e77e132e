/*
 * Writes the update form of the managed query results configuration as a nested JSON object.
 * Enabled, an EncryptionConfiguration object and the RemoveEncryptionConfiguration flag are each
 * written only when non-null.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsConfigurationUpdates
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeManagedQueryResultsConfigurationUpdatesDocument(serializer: Serializer, input: ManagedQueryResultsConfigurationUpdates) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionConfiguration"))
    val REMOVEENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveEncryptionConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(REMOVEENCRYPTIONCONFIGURATION_DESCRIPTOR)
    }
    // The three members are written independently. The code does not check how
    // EncryptionConfiguration and RemoveEncryptionConfiguration relate, so both can appear in one
    // object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        // The inner object uses the same encryption writer as the plain configuration serializer.
        input.encryptionConfiguration?.let { field(ENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeManagedQueryResultsEncryptionConfigurationDocument) }
        input.removeEncryptionConfiguration?.let { field(REMOVEENCRYPTIONCONFIGURATION_DESCRIPTOR, it) }
    }
}
