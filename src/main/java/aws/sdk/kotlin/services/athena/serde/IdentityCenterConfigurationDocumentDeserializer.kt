/*
 * Reads an IdentityCenterConfiguration from the current JSON object of a shared deserializer. It
 * takes the boolean EnableIdentityCenter and the string IdentityCenterInstanceArn and ignores any
 * other keys.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.IdentityCenterConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The function takes a Deserializer rather than a payload, so parsing continues at the caller's
 * position inside the enclosing document instead of starting fresh.
 */
internal fun deserializeIdentityCenterConfigurationDocument(deserializer: Deserializer): IdentityCenterConfiguration {
    val builder = IdentityCenterConfiguration.Builder()
    val ENABLEIDENTITYCENTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableIdentityCenter"))
    val IDENTITYCENTERINSTANCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityCenterInstanceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLEIDENTITYCENTER_DESCRIPTOR)
        field(IDENTITYCENTERINSTANCEARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object, and
        // unmatched keys are skipped with skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENABLEIDENTITYCENTER_DESCRIPTOR.index -> builder.enableIdentityCenter = deserializeBoolean()
                IDENTITYCENTERINSTANCEARN_DESCRIPTOR.index -> builder.identityCenterInstanceArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build whatever keys were present, including for an
    // empty object.
    builder.correctErrors()
    return builder.build()
}
