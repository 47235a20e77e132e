/*
 * Reads a JSON object into a CustomerContentEncryptionConfiguration, setting only kmsKey and
 * skipping every other member. For example, {"KmsKey":"k","Other":1} yields kmsKey "k".
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CustomerContentEncryptionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCustomerContentEncryptionConfigurationDocument(deserializer: Deserializer): CustomerContentEncryptionConfiguration {
    val builder = CustomerContentEncryptionConfiguration.Builder()
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. Unknown
        // fields are skipped so the reader stays aligned.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If KmsKey appears twice, the later value overwrites the earlier one.
                KMSKEY_DESCRIPTOR.index -> builder.kmsKey = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after all members are read, even when KmsKey was absent.
    builder.correctErrors()
    return builder.build()
}
