/*
 * Reads a JSON object into SessionStatistics, taking DpuExecutionInMillis as a Long and skipping
 * every other member until the object ends; correctErrors runs on the builder before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.SessionStatistics
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSessionStatisticsDocument(deserializer: Deserializer): SessionStatistics {
    val builder = SessionStatistics.Builder()
    val dpuExecutionInMillisDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DpuExecutionInMillis"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(dpuExecutionInMillisDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If the member is absent, dpuExecutionInMillis is not assigned here, so its value
                // is whatever the builder holds when correctErrors runs.
                dpuExecutionInMillisDescriptor.index -> builder.dpuExecutionInMillis = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
