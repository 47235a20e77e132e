/*
 * Reads a ColumnInfo from a structured document. Ten descriptors are registered in one object
 * descriptor. The loop asks for the next known field, performs the read that matches that
 * descriptor's kind, and stores the value on the builder. Only Nullable goes through an enum
 * conversion; the other fields are strings, booleans or integers. Unknown keys are skipped, and
 * the result is built after the object closes.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ColumnInfo
import aws.sdk.kotlin.services.athena.model.ColumnNullable
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeColumnInfoDocument(deserializer: Deserializer): ColumnInfo {
    val builder = ColumnInfo.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val CASESENSITIVE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CaseSensitive"))
    val CATALOGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CatalogName"))
    val LABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Label"))
    val NULLABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Nullable"))
    val PRECISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Precision"))
    val SCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Scale"))
    val SCHEMANAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SchemaName"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    // The registration list and the when branches must cover the same descriptors. A registered
    // descriptor with no branch would fall to skipValue, and its value would be lost.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(CASESENSITIVE_DESCRIPTOR)
        field(CATALOGNAME_DESCRIPTOR)
        field(LABEL_DESCRIPTOR)
        field(NULLABLE_DESCRIPTOR)
        field(PRECISION_DESCRIPTOR)
        field(SCALE_DESCRIPTOR)
        field(SCHEMANAME_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // CaseSensitive is read as a JSON boolean.
                CASESENSITIVE_DESCRIPTOR.index -> builder.caseSensitive = deserializeBoolean()
                CATALOGNAME_DESCRIPTOR.index -> builder.catalogName = deserializeString()
                LABEL_DESCRIPTOR.index -> builder.label = deserializeString()
                // Nullable arrives as a string and is mapped by ColumnNullable.fromValue.
                NULLABLE_DESCRIPTOR.index -> builder.nullable = ColumnNullable.fromValue(deserializeString())
                // Precision and Scale are both read as plain integers.
                PRECISION_DESCRIPTOR.index -> builder.precision = deserializeInt()
                SCALE_DESCRIPTOR.index -> builder.scale = deserializeInt()
                SCHEMANAME_DESCRIPTOR.index -> builder.schemaName = deserializeString()
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                // Null ends the object, and any unlisted key is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
