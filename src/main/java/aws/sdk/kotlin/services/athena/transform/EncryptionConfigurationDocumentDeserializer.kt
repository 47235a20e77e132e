/*
 * Reads an encryption configuration from a structured document into the model's builder. Each
 * field the reader reports is matched by its descriptor index, and the builder is corrected and
 * built once the object ends.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.EncryptionConfiguration
import aws.sdk.kotlin.services.athena.model.EncryptionOption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEncryptionConfigurationDocument(deserializer: Deserializer): EncryptionConfiguration {
    val builder = EncryptionConfiguration.Builder()
    val ENCRYPTIONOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionOption"))
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONOPTION_DESCRIPTOR)
        field(KMSKEY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields may arrive in any order, and any field index not listed here is skipped
            // rather than rejected.
            when (findNextFieldIndex()) {
                // The enum arrives as a string and is mapped through fromValue.
                ENCRYPTIONOPTION_DESCRIPTOR.index -> builder.encryptionOption = EncryptionOption.fromValue(deserializeString())
                KMSKEY_DESCRIPTOR.index -> builder.kmsKey = deserializeString()
                // A null index marks the end of the object and ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder's correction step runs on whatever was read, including fields that never
    // appeared, before build.
    builder.correctErrors()
    return builder.build()
}
