/*
 * Reads a result-reuse-by-age object into ResultReuseByAgeConfiguration: an Enabled flag and a
 * MaxAgeInMinutes integer. It uses the same key loop as the other readers, and unknown keys are
 * skipped.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultReuseByAgeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultReuseByAgeConfigurationDocument(deserializer: Deserializer): ResultReuseByAgeConfiguration {
    val builder = ResultReuseByAgeConfiguration.Builder()
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val MAXAGEINMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxAgeInMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(MAXAGEINMINUTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENABLED_DESCRIPTOR.index -> builder.enabled = deserializeBoolean()
                // MaxAgeInMinutes is SerialKind.Integer and is read with deserializeInt, so it is
                // a 32-bit Int, unlike the Long counters in QueryExecutionStatistics. A value of
                // 60 is stored as 60, with no unit conversion.
                MAXAGEINMINUTES_DESCRIPTOR.index -> builder.maxAgeInMinutes = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // An absent key leaves its member unset before correctErrors and build.
    builder.correctErrors()
    return builder.build()
}
