/*
 * Reads a JSON object into a ResultConfiguration. Four field descriptors name the JSON keys and
 * are grouped into one object descriptor. The struct reader then hands back one known field at a
 * time: strings are read directly, and the two nested structures are passed to their own document
 * deserializers. Once the object ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultConfiguration
import aws.sdk.kotlin.services.athena.transform.deserializeEncryptionConfigurationDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultConfigurationDocument(deserializer: Deserializer): ResultConfiguration {
    val builder = ResultConfiguration.Builder()
    // Descriptors are rebuilt on every call; the when below tells fields apart only by comparing
    // each descriptor's index with the index the reader reports.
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
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has ended, which leaves the loop; a key matching no
            // descriptor lands in else and has its value skipped, so extra keys do not stop
            // parsing.
            when (findNextFieldIndex()) {
                ACLCONFIGURATION_DESCRIPTOR.index -> builder.aclConfiguration = deserializeAclConfigurationDocument(deserializer)
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeEncryptionConfigurationDocument(deserializer)
                EXPECTEDBUCKETOWNER_DESCRIPTOR.index -> builder.expectedBucketOwner = deserializeString()
                OUTPUTLOCATION_DESCRIPTOR.index -> builder.outputLocation = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the loop, so it sees every field that was actually read before build() is
    // called.
    builder.correctErrors()
    return builder.build()
}
