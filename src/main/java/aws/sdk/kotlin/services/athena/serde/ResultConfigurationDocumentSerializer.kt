/*
 * Writes a ResultConfiguration as a JSON object under the same four key names the deserializer
 * reads. A property that is null produces no key. Strings are written directly, and the two nested
 * structures are written by their own serializer functions, passed as references.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultConfiguration
import aws.sdk.kotlin.services.athena.transform.serializeEncryptionConfigurationDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResultConfigurationDocument(serializer: Serializer, input: ResultConfiguration) {
    val ACLCONFIGURATION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AclConfiguration"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionConfiguration"))
    val EXPECTEDBUCKETOWNER_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExpectedBucketOwner"))
    val OUTPUTLOCATION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputLocation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACLCONFIGURATION_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(EXPECTEDBUCKETOWNER_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
    }
    // The writes run in a different order from the descriptor registration; the deserializer
    // matches fields by key, so this order does not change what it reads back.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property writes no key at all rather than a JSON null, so that property is left
        // unset when the object is read back.
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it) }
        input.encryptionConfiguration?.let { field(ENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeEncryptionConfigurationDocument) }
        input.expectedBucketOwner?.let { field(EXPECTEDBUCKETOWNER_DESCRIPTOR, it) }
        // The function reference lets the nested serializer write the ACL object as this field's
        // value.
        input.aclConfiguration?.let { field(ACLCONFIGURATION_DESCRIPTOR, it, ::serializeAclConfigurationDocument) }
    }
}
