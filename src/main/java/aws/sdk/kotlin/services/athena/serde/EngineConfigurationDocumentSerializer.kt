/*
 * Writes an EngineConfiguration into a serializer supplied by the caller, as a nested JSON object.
 * It is the inverse of deserializeEngineConfigurationDocument and uses the same five keys.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.EngineConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes into the given serializer and returns nothing, so a parent serializer can embed the
 * object inside its own output.
 */
internal fun serializeEngineConfigurationDocument(serializer: Serializer, input: EngineConfiguration) {
    val ADDITIONALCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("AdditionalConfigs"))
    val COORDINATORDPUSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("CoordinatorDpuSize"))
    val DEFAULTEXECUTORDPUSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DefaultExecutorDpuSize"))
    val MAXCONCURRENTDPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxConcurrentDpus"))
    val SPARKPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SparkProperties"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALCONFIGS_DESCRIPTOR)
        field(COORDINATORDPUSIZE_DESCRIPTOR)
        field(DEFAULTEXECUTORDPUSIZE_DESCRIPTOR)
        field(MAXCONCURRENTDPUS_DESCRIPTOR)
        field(SPARKPROPERTIES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null map leaves the key out entirely. An empty map is still written as an empty
        // object. Entries are written in the map's iteration order.
        if (input.additionalConfigs != null) {
            mapField(ADDITIONALCONFIGS_DESCRIPTOR) {
                input.additionalConfigs.forEach { (key, value) -> entry(key, value) }
            }
        }
        // Each integer is written only when it is non-null, so an unset value never appears as
        // JSON null.
        input.coordinatorDpuSize?.let { field(COORDINATORDPUSIZE_DESCRIPTOR, it) }
        input.defaultExecutorDpuSize?.let { field(DEFAULTEXECUTORDPUSIZE_DESCRIPTOR, it) }
        input.maxConcurrentDpus?.let { field(MAXCONCURRENTDPUS_DESCRIPTOR, it) }
        if (input.sparkProperties != null) {
            mapField(SPARKPROPERTIES_DESCRIPTOR) {
                input.sparkProperties.forEach { (key, value) -> entry(key, value) }
            }
        }
    }
}
