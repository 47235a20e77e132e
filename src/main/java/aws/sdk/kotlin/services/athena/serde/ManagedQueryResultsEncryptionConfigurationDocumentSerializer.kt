/*
 * Writes a ManagedQueryResultsEncryptionConfiguration as a JSON object holding KmsKey. It is
 * passed by reference as the nested-struct writer from the ManagedQueryResultsConfiguration and
 * ManagedQueryResultsConfigurationUpdates serializers.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsEncryptionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeManagedQueryResultsEncryptionConfigurationDocument(serializer: Serializer, input: ManagedQueryResultsEncryptionConfiguration) {
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null kmsKey yields an empty object.
        input.kmsKey?.let { field(KMSKEY_DESCRIPTOR, it) }
    }
}
