/*
 * Reads one JSON object from a deserializer into a NamedQuery. Six string field descriptors are
 * registered in one object descriptor. The loop matches each incoming field's index against them
 * and routes its value to the matching builder property. The caller supplies a deserializer
 * already positioned at the object, and the builder is corrected and built only after the loop
 * ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.NamedQuery
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeNamedQueryDocument(deserializer: Deserializer): NamedQuery {
    val builder = NamedQuery.Builder()
    val databaseDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Database"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val namedQueryIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NamedQueryId"))
    val queryStringDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryString"))
    val workGroupDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    // Registering the descriptors here is what the when branches rely on, since they compare
    // findNextFieldIndex results against each descriptor's index.
    val objDescriptor = SdkObjectDescriptor.build {
        field(databaseDescriptor)
        field(descriptionDescriptor)
        field(nameDescriptor)
        field(namedQueryIdDescriptor)
        field(queryStringDescriptor)
        field(workGroupDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                databaseDescriptor.index -> builder.database = deserializeString()
                descriptionDescriptor.index -> builder.description = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                namedQueryIdDescriptor.index -> builder.namedQueryId = deserializeString()
                queryStringDescriptor.index -> builder.queryString = deserializeString()
                workGroupDescriptor.index -> builder.workGroup = deserializeString()
                // null marks the end of the object, and keys other than the six are skipped. A
                // document holding only Name therefore sets just that property and leaves the
                // other five unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
