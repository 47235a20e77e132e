/*
 * Reads one JSON work group object from a Deserializer into a WorkGroup. Field descriptors name
 * the expected JSON keys and are gathered into an object descriptor. That descriptor drives a loop
 * that matches each incoming key to a descriptor index and stores the decoded value on a builder.
 * The nested configuration goes to its own deserializer, keys not listed are skipped, and the
 * builder is then corrected and built.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.WorkGroup
import aws.sdk.kotlin.services.athena.model.WorkGroupState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeWorkGroupDocument(deserializer: Deserializer): WorkGroup {
    val builder = WorkGroup.Builder()
    // Descriptors are created anew on each call: the serial kind tells the reader how to decode
    // the value, and the JSON name is the key it is matched against.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val IDENTITYCENTERAPPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityCenterApplicationArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(CONFIGURATION_DESCRIPTOR)
    descriptorBuilder.field(CREATIONTIME_DESCRIPTOR)
    descriptorBuilder.field(DESCRIPTION_DESCRIPTOR)
    descriptorBuilder.field(IDENTITYCENTERAPPLICATIONARN_DESCRIPTOR)
    descriptorBuilder.field(NAME_DESCRIPTOR)
    descriptorBuilder.field(STATE_DESCRIPTOR)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    // Each loop pass asks for the index of the next key, and a branch can only match a descriptor
    // registered above.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read from the same deserializer, so it consumes the whole
                // Configuration value before the loop asks for the next key.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeWorkGroupConfigurationDocument(deserializer)
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                IDENTITYCENTERAPPLICATIONARN_DESCRIPTOR.index -> builder.identityCenterApplicationArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // State is read as a plain string and mapped through WorkGroupState.fromValue, not
                // decoded as an enum token.
                STATE_DESCRIPTOR.index -> builder.state = WorkGroupState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
