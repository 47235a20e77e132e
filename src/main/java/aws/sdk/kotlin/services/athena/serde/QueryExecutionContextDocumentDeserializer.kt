/*
 * Reads a JSON object into a QueryExecutionContext. It loops over the object's keys and matches
 * each one to one of two descriptors by its JsonSerialName. The names "Catalog" and "Database"
 * must stay the same as those used by serializeQueryExecutionContextDocument, or values will not
 * round-trip.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryExecutionContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryExecutionContextDocument(deserializer: Deserializer): QueryExecutionContext {
    val builder = QueryExecutionContext.Builder()
    val CATALOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Catalog"))
    val DATABASE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Database"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATALOG_DESCRIPTOR)
        field(DATABASE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CATALOG_DESCRIPTOR.index -> builder.catalog = deserializeString()
                DATABASE_DESCRIPTOR.index -> builder.database = deserializeString()
                // findNextFieldIndex returns null when the object has no more keys, and that ends
                // the loop. Any key that is not listed goes to skipValue, so unexpected members
                // are passed over instead of failing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called on the builder before build, so it can adjust members the payload
    // did not set.
    builder.correctErrors()
    return builder.build()
}
