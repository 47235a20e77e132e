/*
 * Writes an encryption configuration as a structured object, the counterpart of the document
 * deserializer, using the same two field names. Null members are omitted, so an empty
 * configuration becomes an empty object.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.EncryptionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEncryptionConfigurationDocument(serializer: Serializer, input: EncryptionConfiguration) {
    val ENCRYPTIONOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EncryptionOption"))
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTIONOPTION_DESCRIPTOR)
        field(KMSKEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its string value, which is the form the deserializer reads back
        // through fromValue.
        input.encryptionOption?.let { field(ENCRYPTIONOPTION_DESCRIPTOR, it.value) }
        input.kmsKey?.let { field(KMSKEY_DESCRIPTOR, it) }
    }
}
