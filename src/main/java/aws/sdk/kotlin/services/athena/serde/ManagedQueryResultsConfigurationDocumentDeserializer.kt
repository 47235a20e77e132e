/*
 * Reads a ManagedQueryResultsConfiguration from a JSON object: Enabled as a boolean, and
 * EncryptionConfiguration as a nested object. The nested object is handed to
 * deserializeManagedQueryResultsEncryptionConfigurationDocument on the same deserializer, so the
 * read position continues past it.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsConfiguration
import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsEncryptionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeManagedQueryResultsConfigurationDocument(deserializer: Deserializer): ManagedQueryResultsConfiguration {
    val builder = ManagedQueryResultsConfiguration.Builder()
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                // The nested reader consumes the whole inner object, so this loop resumes at the
                // next outer member.
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeManagedQueryResultsEncryptionConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Members absent from the JSON stay unset on the builder. correctErrors then runs before
    // build.
    builder.correctErrors()
    return builder.build()
}
