/*
 * Writes the two string fields of an EngineVersion into the given serializer as a JSON object. It
 * is the inverse of deserializeEngineVersionDocument.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.EngineVersion
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEngineVersionDocument(serializer: Serializer, input: EngineVersion) {
    val EFFECTIVEENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EffectiveEngineVersion"))
    val SELECTEDENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SelectedEngineVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EFFECTIVEENGINEVERSION_DESCRIPTOR)
        field(SELECTEDENGINEVERSION_DESCRIPTOR)
    }
    // Unset fields are left out. For example, an EngineVersion with only selectedEngineVersion set
    // produces an object with just the SelectedEngineVersion key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.effectiveEngineVersion?.let { field(EFFECTIVEENGINEVERSION_DESCRIPTOR, it) }
        input.selectedEngineVersion?.let { field(SELECTEDENGINEVERSION_DESCRIPTOR, it) }
    }
}
