/*
 * Writes an AclConfiguration as a structured object with at most one key, "S3AclOption", into a
 * serializer supplied by the caller, so it can sit inside a larger document.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AclConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAclConfigurationDocument(serializer: Serializer, input: AclConfiguration) {
    val S3ACLOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("S3AclOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3ACLOPTION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null option is left out entirely rather than written as null. Otherwise the enum's
        // string value is written.
        input.s3AclOption?.let { field(S3ACLOPTION_DESCRIPTOR, it.value) }
    }
}
