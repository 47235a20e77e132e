/*
 * Reads a QueryRuntimeStatistics object from JSON by scanning its keys in any order. Each of the
 * three known nested objects goes to its own document deserializer, which reads from the same
 * Deserializer at its current position. Unrecognised keys are skipped, and correctErrors runs on
 * the builder before build produces the result.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryRuntimeStatistics
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeQueryRuntimeStatisticsDocument(deserializer: Deserializer): QueryRuntimeStatistics {
    val builder = QueryRuntimeStatistics.Builder()
    val OUTPUTSTAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputStage"))
    val ROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Rows"))
    val TIMELINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Timeline"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(OUTPUTSTAGE_DESCRIPTOR)
        field(ROWS_DESCRIPTOR)
        field(TIMELINE_DESCRIPTOR)
    }

    // The loop runs until findNextFieldIndex returns null at the end of the object. A field that
    // appears twice is simply reassigned, so its last occurrence wins.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                OUTPUTSTAGE_DESCRIPTOR.index -> builder.outputStage = deserializeQueryStageDocument(deserializer)
                ROWS_DESCRIPTOR.index -> builder.rows = deserializeQueryRuntimeStatisticsRowsDocument(deserializer)
                TIMELINE_DESCRIPTOR.index -> builder.timeline = deserializeQueryRuntimeStatisticsTimelineDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs once every key has been read, including when some keys were absent and their
    // builder properties were left unset.
    builder.correctErrors()
    return builder.build()
}
