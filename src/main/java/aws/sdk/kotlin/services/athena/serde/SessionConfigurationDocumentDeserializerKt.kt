/*
 * Reads a JSON object into a SessionConfiguration, mapping four members by their JSON names.
 * EncryptionConfiguration is delegated to deserializeEncryptionConfigurationDocument on the same
 * deserializer. ExecutionRole and WorkingDirectory are read as strings and IdleTimeoutSeconds as a
 * Long. Members are handled in whatever order they appear, unknown ones are skipped, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionConfiguration
import aws.sdk.kotlin.services.athena.transform.deserializeEncryptionConfigurationDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSessionConfigurationDocument(deserializer: Deserializer): SessionConfiguration {
    val builder = SessionConfiguration.Builder()
    // findNextFieldIndex is compared against each descriptor's index, so every descriptor used in
    // the when below must also be registered in objDescriptor.
    val encryptionConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionConfiguration"))
    val executionRoleDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutionRole"))
    val idleTimeoutSecondsDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("IdleTimeoutSeconds"))
    val workingDirectoryDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkingDirectory"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(encryptionConfigurationDescriptor)
        field(executionRoleDescriptor)
        field(idleTimeoutSecondsDescriptor)
        field(workingDirectoryDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested struct is read in place by passing the same deserializer, so the
                // reader resumes after it for the next member.
                encryptionConfigurationDescriptor.index -> builder.encryptionConfiguration = deserializeEncryptionConfigurationDocument(deserializer)
                executionRoleDescriptor.index -> builder.executionRole = deserializeString()
                idleTimeoutSecondsDescriptor.index -> builder.idleTimeoutSeconds = deserializeLong()
                workingDirectoryDescriptor.index -> builder.workingDirectory = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
