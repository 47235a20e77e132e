/*
 * Writes a ResultConfigurationUpdates object into a serializer that the caller supplies. The
 * object has four values to set and four Remove flags. The nested AclConfiguration and
 * EncryptionConfiguration objects are written by their own document serializers; the encryption
 * one is imported from the transform package, not from serde. Each member is written only when it
 * is non-null.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultConfigurationUpdates
import aws.sdk.kotlin.services.athena.transform.serializeEncryptionConfigurationDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResultConfigurationUpdatesDocument(serializer: Serializer, input: ResultConfigurationUpdates) {
    val ACLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AclConfiguration"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionConfiguration"))
    val EXPECTEDBUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExpectedBucketOwner"))
    val OUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OutputLocation"))
    val REMOVEACLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveAclConfiguration"))
    val REMOVEENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveEncryptionConfiguration"))
    val REMOVEEXPECTEDBUCKETOWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveExpectedBucketOwner"))
    val REMOVEOUTPUTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveOutputLocation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACLCONFIGURATION_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(EXPECTEDBUCKETOWNER_DESCRIPTOR)
        field(OUTPUTLOCATION_DESCRIPTOR)
        field(REMOVEACLCONFIGURATION_DESCRIPTOR)
        field(REMOVEENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(REMOVEEXPECTEDBUCKETOWNER_DESCRIPTOR)
        field(REMOVEOUTPUTLOCATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The function reference is passed to field, which uses it to write the nested value as an
        // inner object.
        input.aclConfiguration?.let { field(ACLCONFIGURATION_DESCRIPTOR, it, ::serializeAclConfigurationDocument) }
        input.encryptionConfiguration?.let { field(ENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeEncryptionConfigurationDocument) }
        // A value and its matching Remove flag are not checked against each other. If
        // outputLocation is set and removeOutputLocation is true, both keys are sent.
        input.expectedBucketOwner?.let { field(EXPECTEDBUCKETOWNER_DESCRIPTOR, it) }
        input.outputLocation?.let { field(OUTPUTLOCATION_DESCRIPTOR, it) }
        // Remove flags are written whenever they are non-null, including false; only null leaves
        // the key out. For example, removeAclConfiguration = false still sends
        // "RemoveAclConfiguration": false.
        input.removeAclConfiguration?.let { field(REMOVEACLCONFIGURATION_DESCRIPTOR, it) }
        input.removeEncryptionConfiguration?.let { field(REMOVEENCRYPTIONCONFIGURATION_DESCRIPTOR, it) }
        input.removeExpectedBucketOwner?.let { field(REMOVEEXPECTEDBUCKETOWNER_DESCRIPTOR, it) }
        // The keys are written in this fixed order, whatever order the input members were set in.
        input.removeOutputLocation?.let { field(REMOVEOUTPUTLOCATION_DESCRIPTOR, it) }
    }
}
