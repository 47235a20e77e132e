/*
 * Reads a ResultReuseConfiguration from a JSON-style document by walking the object's fields into
 * a builder and then building the model. The one known field is handed to the nested
 * age-configuration reader. Any other key is skipped, so unexpected members do not stop the read.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultReuseConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultReuseConfigurationDocument(deserializer: Deserializer): ResultReuseConfiguration {
    val builder = ResultReuseConfiguration.Builder()
    val RESULTREUSEBYAGECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultReuseByAgeConfiguration"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESULTREUSEBYAGECONFIGURATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has no fields left. The labeled break is the only exit
            // from the otherwise endless loop.
            when(findNextFieldIndex()) {
                RESULTREUSEBYAGECONFIGURATION_DESCRIPTOR.index -> builder.resultReuseByAgeConfiguration = deserializeResultReuseByAgeConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
