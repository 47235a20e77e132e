/*
 * Builds a QueryRuntimeStatisticsRows from a JSON object that holds up to four Long counters. Each
 * key is matched by its JsonSerialName, and its value is assigned to the matching builder
 * property.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryRuntimeStatisticsRows
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeQueryRuntimeStatisticsRowsDocument(deserializer: Deserializer): QueryRuntimeStatisticsRows {
    val builder = QueryRuntimeStatisticsRows.Builder()
    val INPUTBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("InputBytes"))
    val INPUTROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("InputRows"))
    val OUTPUTBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("OutputBytes"))
    val OUTPUTROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("OutputRows"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(INPUTBYTES_DESCRIPTOR)
        field(INPUTROWS_DESCRIPTOR)
        field(OUTPUTBYTES_DESCRIPTOR)
        field(OUTPUTROWS_DESCRIPTOR)
    }

    // Example: {"InputRows": 100, "Extra": 1, "OutputRows": 5} sets inputRows to 100 and
    // outputRows to 5 and skips Extra through skipValue. It leaves inputBytes and outputBytes at
    // whatever the builder started with.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If deserializeLong throws, nothing here catches it, so no partially built object
                // is returned.
                INPUTBYTES_DESCRIPTOR.index -> builder.inputBytes = deserializeLong()
                INPUTROWS_DESCRIPTOR.index -> builder.inputRows = deserializeLong()
                OUTPUTBYTES_DESCRIPTOR.index -> builder.outputBytes = deserializeLong()
                OUTPUTROWS_DESCRIPTOR.index -> builder.outputRows = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
