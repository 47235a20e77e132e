/*
 * Writes a ResultReuseConfiguration as a JSON-style object whose only member is the age-based
 * reuse setting, which the nested age-configuration writer encodes.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultReuseConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResultReuseConfigurationDocument(serializer: Serializer, input: ResultReuseConfiguration) {
    val RESULTREUSEBYAGECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultReuseByAgeConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESULTREUSEBYAGECONFIGURATION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When resultReuseByAgeConfiguration is null, the member is left out entirely rather than
        // written as null, so such an input produces a struct with no members.
        input.resultReuseByAgeConfiguration?.let { field(RESULTREUSEBYAGECONFIGURATION_DESCRIPTOR, it, ::serializeResultReuseByAgeConfigurationDocument) }
    }
}
