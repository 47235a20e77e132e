/*
 * Reads a ResultSet from a document. Its metadata object goes to the metadata reader, and its Rows
 * array is read element by element into a list of Row models through the row reader. Other keys
 * are skipped, the loop stops once no fields remain, and the builder is then finalized and built.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultSet
import aws.sdk.kotlin.services.athena.model.Row
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultSetDocument(deserializer: Deserializer): ResultSet {
    val builder = ResultSet.Builder()
    val RESULTSETMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultSetMetadata"))
    val ROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Rows"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESULTSETMETADATA_DESCRIPTOR)
        field(ROWS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                RESULTSETMETADATA_DESCRIPTOR.index -> builder.resultSetMetadata = deserializeResultSetMetadataDocument(deserializer)
                // Elements are handled in sequence, so the resulting list keeps the document's row
                // order.
                ROWS_DESCRIPTOR.index -> builder.rows = deserializer.deserializeList(ROWS_DESCRIPTOR) { 
                    val col0 = mutableListOf<Row>()
                    while (hasNextElement()) { 
                        // Null elements are consumed with deserializeNull and dropped rather than
                        // added, so a Rows array of [row, null, row] yields a list of two rows.
                        if (nextHasValue()) { 
                           val el0 = deserializeRowDocument(deserializer) 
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
