/*
 * Reads a ResultSetMetadata from a document, collecting its ColumnInfo array into a list of
 * ColumnInfo models through the per-column reader. Keys other than ColumnInfo are skipped, and the
 * field loop ends when findNextFieldIndex returns null.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ColumnInfo
import aws.sdk.kotlin.services.athena.model.ResultSetMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultSetMetadataDocument(deserializer: Deserializer): ResultSetMetadata {
    val builder = ResultSetMetadata.Builder()
    val COLUMNINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ColumnInfo"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLUMNINFO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // A present but empty ColumnInfo array yields an empty list. A missing key leaves
                // columnInfo unassigned on the builder.
                COLUMNINFO_DESCRIPTOR.index -> builder.columnInfo = deserializer.deserializeList(COLUMNINFO_DESCRIPTOR) { 
                    val col0 = mutableListOf<ColumnInfo>()
                    while (hasNextElement()) { 
                        // Null entries are read and discarded, so positions can shift: [a, null,
                        // b] becomes a two-element list in which b sits at index 1.
                        if (nextHasValue()) { 
                           val el0 = deserializeColumnInfoDocument(deserializer) 
                           col0.add(el0) 
                        } else deserializeNull() 
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
