/*
 * Reads a DataCatalogSummary from a structured document. Five keys are matched to descriptors,
 * three of them enums converted from strings with fromValue, and the values are copied onto a
 * builder that is finished once the object ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ConnectionType
import aws.sdk.kotlin.services.athena.model.DataCatalogStatus
import aws.sdk.kotlin.services.athena.model.DataCatalogSummary
import aws.sdk.kotlin.services.athena.model.DataCatalogType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDataCatalogSummaryDocument(deserializer: Deserializer): DataCatalogSummary {
    val builder = DataCatalogSummary.Builder()
    // The name key here is "CatalogName", unlike the "Name" key that
    // deserializeDataCatalogDocument reads.
    val CATALOGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CatalogName"))
    val CONNECTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ConnectionType"))
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Error"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CATALOGNAME_DESCRIPTOR)
        field(CONNECTIONTYPE_DESCRIPTOR)
        field(ERROR_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Keys may arrive in any order, because each is matched by descriptor index. A key with no
    // descriptor is skipped together with its value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CATALOGNAME_DESCRIPTOR.index -> builder.catalogName = deserializeString()
                CONNECTIONTYPE_DESCRIPTOR.index -> builder.connectionType = ConnectionType.fromValue(deserializeString())
                ERROR_DESCRIPTOR.index -> builder.error = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = DataCatalogStatus.fromValue(deserializeString())
                TYPE_DESCRIPTOR.index -> builder.type = DataCatalogType.fromValue(deserializeString())
                // Null from findNextFieldIndex means the object is closed and the loop stops.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs before build, after all fields have been read.
    builder.correctErrors()
    return builder.build()
}
