/*
 * Reads one JSON work group summary object into a WorkGroupSummary, using the same pattern as the
 * full work group reader but with EngineVersion in place of Configuration. Six descriptors are
 * registered with an object descriptor. A loop then maps each key's index to a builder setter
 * until no key remains.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.WorkGroupState
import aws.sdk.kotlin.services.athena.model.WorkGroupSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeWorkGroupSummaryDocument(deserializer: Deserializer): WorkGroupSummary {
    val builder = WorkGroupSummary.Builder()
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineVersion"))
    val IDENTITYCENTERAPPLICATIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityCenterApplicationArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(CREATIONTIME_DESCRIPTOR)
    descriptorBuilder.field(DESCRIPTION_DESCRIPTOR)
    descriptorBuilder.field(ENGINEVERSION_DESCRIPTOR)
    descriptorBuilder.field(IDENTITYCENTERAPPLICATIONARN_DESCRIPTOR)
    descriptorBuilder.field(NAME_DESCRIPTOR)
    descriptorBuilder.field(STATE_DESCRIPTOR)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // CreationTime arrives as a count of epoch seconds, so a JSON value of 90 becomes
                // an Instant 90 seconds after the epoch.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The engine version object is read from the same stream by its own deserializer,
                // which consumes that whole value before the next key is looked up.
                ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeEngineVersionDocument(deserializer)
                IDENTITYCENTERAPPLICATIONARN_DESCRIPTOR.index -> builder.identityCenterApplicationArn = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATE_DESCRIPTOR.index -> builder.state = WorkGroupState.fromValue(deserializeString())
                // A null index means the object has no more keys. Any other unmatched index is a
                // key this reader does not know, and skipValue consumes its value so the next key
                // can be found.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
