/*
 * Reads one TableMetadata JSON object from a Deserializer into a TableMetadata builder, then
 * builds it. The seven field descriptors give each JSON name and kind, and the object descriptor
 * registers them. The struct loop asks for the next matching field index and dispatches on it.
 * Elements of both column lists are handed to deserializeColumnDocument one at a time, and
 * Parameters is read entry by entry. Unknown fields are skipped, and builder.correctErrors runs
 * only after every field has been consumed.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.Column
import aws.sdk.kotlin.services.athena.model.TableMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat
import java.util.ArrayList
import java.util.LinkedHashMap

internal fun deserializeTableMetadataDocument(deserializer: Deserializer): TableMetadata {
    val builder = TableMetadata.Builder()
    val columnsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Columns"))
    val createTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreateTime"))
    val lastAccessTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastAccessTime"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val parametersDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val partitionKeysDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("PartitionKeys"))
    val tableTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableType"))
    // findNextFieldIndex resolves incoming field names against the descriptors registered here,
    // and the when branches below compare against their indices.
    val objDescriptor = SdkObjectDescriptor.build {
        field(columnsDescriptor)
        field(createTimeDescriptor)
        field(lastAccessTimeDescriptor)
        field(nameDescriptor)
        field(parametersDescriptor)
        field(partitionKeysDescriptor)
        field(tableTypeDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Each branch must consume exactly one value, so that the next findNextFieldIndex call
        // starts at the following field.
        loop@while (true) {
            when (findNextFieldIndex()) {
                columnsDescriptor.index -> builder.columns =
                    deserializer.deserializeList(columnsDescriptor) {
                        // Element order is kept, and null elements are removed: [{"Name":"a"},
                        // null, {"Name":"b"}] yields a list of two Column values.
                        val col0 = ArrayList<Column>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            val el0 = if (nextHasValue()) { deserializeColumnDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // Both timestamps are read as epoch seconds, so a number such as 1500.5 becomes an
                // Instant 1500.5 seconds after the epoch.
                createTimeDescriptor.index -> builder.createTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                lastAccessTimeDescriptor.index -> builder.lastAccessTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                nameDescriptor.index -> builder.name = deserializeString()
                parametersDescriptor.index -> builder.parameters =
                    deserializer.deserializeMap(parametersDescriptor) {
                        // LinkedHashMap keeps document order, and a repeated key overwrites the
                        // earlier value without moving it: {"a":"1","b":null,"a":"2"} yields
                        // {a=2}.
                        val map0 = LinkedHashMap<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // entries with null values are consumed and dropped
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                partitionKeysDescriptor.index -> builder.partitionKeys =
                    deserializer.deserializeList(partitionKeysDescriptor) {
                        // PartitionKeys is handled exactly like Columns: nulls are dropped and the
                        // other elements keep their order.
                        val col0 = ArrayList<Column>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeColumnDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                tableTypeDescriptor.index -> builder.tableType = deserializeString()
                // A null index means no fields remain, and the labeled break leaves the while loop
                // rather than only the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called once after the whole object has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
