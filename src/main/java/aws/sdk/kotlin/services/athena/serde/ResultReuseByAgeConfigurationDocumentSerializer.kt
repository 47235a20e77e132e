/*
 * Writes a ResultReuseByAgeConfiguration as a nested JSON object into a serializer that the caller
 * supplies. It uses the same two key names that deserializeResultReuseByAgeConfigurationDocument
 * reads.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultReuseByAgeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeResultReuseByAgeConfigurationDocument(serializer: Serializer, input: ResultReuseByAgeConfiguration) {
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val MAXAGEINMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxAgeInMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENABLED_DESCRIPTOR)
        field(MAXAGEINMINUTES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null skips a key. enabled = false is still written as false, and maxAgeInMinutes =
        // 0 is written as 0.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.maxAgeInMinutes?.let { field(MAXAGEINMINUTES_DESCRIPTOR, it) }
    }
}
