/*
 * Reads an EngineVersion JSON object with two string fields from a deserializer the caller is
 * positioned in. Other keys are skipped, and the builder's correctErrors is called before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.EngineVersion
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeEngineVersionDocument(deserializer: Deserializer): EngineVersion {
    val builder = EngineVersion.Builder()
    val EFFECTIVEENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveEngineVersion"))
    val SELECTEDENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SelectedEngineVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EFFECTIVEENGINEVERSION_DESCRIPTOR)
        field(SELECTEDENGINEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index marks the end of the object and breaks the loop. For an unknown key,
            // skipValue consumes its whole value so the next call lands on the following key.
            when (findNextFieldIndex()) {
                EFFECTIVEENGINEVERSION_DESCRIPTOR.index -> builder.effectiveEngineVersion = deserializeString()
                SELECTEDENGINEVERSION_DESCRIPTOR.index -> builder.selectedEngineVersion = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
