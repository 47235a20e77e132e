/*
 * Writes an IdentityCenterConfiguration as a JSON-named structure into a Serializer that the
 * caller supplies, so it can be nested inside a larger request body. Only properties that are
 * non-null are emitted.
 */
@file:JvmName("IdentityCenterConfigurationDocumentSerializerKt")

package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.IdentityCenterConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeIdentityCenterConfigurationDocument(serializer: Serializer, input: IdentityCenterConfiguration) {
    val ENABLEIDENTITYCENTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableIdentityCenter"))
    val IDENTITYCENTERINSTANCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityCenterInstanceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ENABLEIDENTITYCENTER_DESCRIPTOR)
            field(IDENTITYCENTERINSTANCEARN_DESCRIPTOR)
            }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property produces no key at all rather than a JSON null, so a configuration with
        // both properties unset serializes as an empty object.
        input.enableIdentityCenter?.let {field(ENABLEIDENTITYCENTER_DESCRIPTOR, it)}
        input.identityCenterInstanceArn?.let {field(IDENTITYCENTERINSTANCEARN_DESCRIPTOR, it)}
    }
}
