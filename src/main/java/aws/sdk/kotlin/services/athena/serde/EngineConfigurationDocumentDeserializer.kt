/*
 * Reads an EngineConfiguration JSON object from a deserializer that the caller is already
 * positioned in. There are three integer fields and two string-to-string maps, and unknown keys
 * are skipped. Map entries go into LinkedHashMap, so they keep the order they had in the JSON. The
 * builder's correctErrors is called after the loop and before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.EngineConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import java.util.LinkedHashMap

/**
 * Takes the deserializer rather than raw bytes so that a parent reader can call it in the middle
 * of its own object. It consumes just this nested object.
 */
internal fun deserializeEngineConfigurationDocument(deserializer: Deserializer): EngineConfiguration {
    val builder = EngineConfiguration.Builder()
    val ADDITIONALCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("AdditionalConfigs"))
    val COORDINATORDPUSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("CoordinatorDpuSize"))
    val DEFAULTEXECUTORDPUSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("DefaultExecutorDpuSize"))
    val MAXCONCURRENTDPUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxConcurrentDpus"))
    val SPARKPROPERTIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SparkProperties"))
    // The when branches below match against the index of each descriptor. A key is only recognised
    // if its descriptor is added here; otherwise it is skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALCONFIGS_DESCRIPTOR)
        field(COORDINATORDPUSIZE_DESCRIPTOR)
        field(DEFAULTEXECUTORDPUSIZE_DESCRIPTOR)
        field(MAXCONCURRENTDPUS_DESCRIPTOR)
        field(SPARKPROPERTIES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADDITIONALCONFIGS_DESCRIPTOR.index -> builder.additionalConfigs =
                    deserializer.deserializeMap(ADDITIONALCONFIGS_DESCRIPTOR) {
                        val map0 = LinkedHashMap<String, String>()
                        // Reads entries until the JSON map closes. An empty JSON object gives an
                        // empty map rather than leaving the field null.
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A null value is consumed and that entry is dropped. For example,
                            // {"a":null,"b":"x"} yields a map holding only b.
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                COORDINATORDPUSIZE_DESCRIPTOR.index -> builder.coordinatorDpuSize = deserializeInt()
                DEFAULTEXECUTORDPUSIZE_DESCRIPTOR.index -> builder.defaultExecutorDpuSize = deserializeInt()
                MAXCONCURRENTDPUS_DESCRIPTOR.index -> builder.maxConcurrentDpus = deserializeInt()
                SPARKPROPERTIES_DESCRIPTOR.index -> builder.sparkProperties =
                    deserializer.deserializeMap(SPARKPROPERTIES_DESCRIPTOR) {
                        val map0 = LinkedHashMap<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // This has the same null handling as AdditionalConfigs: a key with a
                            // null value never reaches SparkProperties.
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder before build, in the same order used by the other document
    // readers here.
    builder.correctErrors()
    return builder.build()
}
