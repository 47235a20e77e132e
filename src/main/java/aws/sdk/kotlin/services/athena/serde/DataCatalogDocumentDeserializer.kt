/*
 * Reads a DataCatalog from a structured document. Seven descriptors are registered, and the loop
 * routes each key to one of three reads: a string read, an enum conversion through fromValue for
 * Type, ConnectionType and Status, or a nested map read for Parameters. Unknown keys are skipped,
 * and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ConnectionType
import aws.sdk.kotlin.services.athena.model.DataCatalog
import aws.sdk.kotlin.services.athena.model.DataCatalogStatus
import aws.sdk.kotlin.services.athena.model.DataCatalogType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import java.util.LinkedHashMap

internal fun deserializeDataCatalogDocument(deserializer: Deserializer): DataCatalog {
    val builder = DataCatalog.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val CONNECTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConnectionType"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Error"))
    // Parameters is declared as a Map kind and is read below as a string-to-string map.
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(CONNECTIONTYPE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Type and ConnectionType are separate enums, and each is converted from its
                // string form.
                TYPE_DESCRIPTOR.index -> builder.type = DataCatalogType.fromValue(deserializeString())
                CONNECTIONTYPE_DESCRIPTOR.index -> builder.connectionType = ConnectionType.fromValue(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                // Entries are collected into a LinkedHashMap, so iteration follows the order of
                // keys in the payload, and a repeated key keeps its last value. An entry whose
                // value is JSON null is consumed and dropped: {"a":"1","b":null} yields {a=1}.
                PARAMETERS_DESCRIPTOR.index -> builder.parameters =
                    deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
                        val map0 = LinkedHashMap<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            val v0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            map0[k0] = v0
                        }
                        map0
                    }
                STATUS_DESCRIPTOR.index -> builder.status = DataCatalogStatus.fromValue(deserializeString())
                // Null ends the object, and any unlisted key is skipped together with its value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
