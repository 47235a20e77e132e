/*
 * Reads a ManagedQueryResultsEncryptionConfiguration from the current JSON object of the given
 * deserializer. Its only known member is the KmsKey string.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsEncryptionConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeManagedQueryResultsEncryptionConfigurationDocument(deserializer: Deserializer): ManagedQueryResultsEncryptionConfiguration {
    val builder = ManagedQueryResultsEncryptionConfiguration.Builder()
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Any other member is skipped with skipValue, so unexpected members in the response do
            // not break parsing.
            when (findNextFieldIndex()) {
                KMSKEY_DESCRIPTOR.index -> builder.kmsKey = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A missing KmsKey leaves kmsKey unset going into correctErrors and build.
    builder.correctErrors()
    return builder.build()
}
