/*
 * Reads a JSON object into a Row whose only recognized member is the list named Data. Each list
 * element is handed to deserializeDatumDocument with the same deserializer, so the element is read
 * in place and the reader continues after it. Unrecognized members are skipped, and the builder
 * goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.Datum
import aws.sdk.kotlin.services.athena.model.Row
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRowDocument(deserializer: Deserializer): Row {
    val builder = Row.Builder()
    val dataDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Data"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(dataDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                dataDescriptor.index -> {
                    val col0 = mutableListOf<Datum>()
                    deserializer.deserializeList(dataDescriptor) {
                        while (hasNextElement()) {
                            // Null entries are consumed with deserializeNull so the reader moves
                            // past them, then dropped, so a JSON list [datum, null] yields a
                            // one-element list.
                            val el0 = if (nextHasValue()) {
                                deserializeDatumDocument(deserializer)
                            } else { deserializeNull(); null }
                            if (el0 != null) { col0.add(el0) }
                        }
                    }
                    // Assigned even when nothing was added, so an empty Data array still sets data
                    // to an empty list.
                    builder.data = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
