/*
 * Reads an AclConfiguration from a structured document. It matches each incoming key against a
 * single descriptor and copies the matched value onto a builder, which is built once the object
 * ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AclConfiguration
import aws.sdk.kotlin.services.athena.model.S3AclOption
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAclConfigurationDocument(deserializer: Deserializer): AclConfiguration {
    val builder = AclConfiguration.Builder()
    val S3ACLOPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("S3AclOption"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3ACLOPTION_DESCRIPTOR)
    }
    // Loops until findNextFieldIndex returns null, which marks the end of the object. A key with
    // no matching descriptor goes to skipValue, so extra keys in the payload do not stop the
    // parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives as its string form and is converted by S3AclOption.fromValue.
                S3ACLOPTION_DESCRIPTOR.index -> builder.s3AclOption = S3AclOption.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so correctErrors sees every field that was read before build produces
    // the result.
    builder.correctErrors()
    return builder.build()
}
