/*
 * Builds a PreparedStatement from one JSON object on the given deserializer, mapping five members
 * onto the builder: four strings and LastModifiedTime, which is read as a timestamp. The loop asks
 * for the next member index until the object ends, so members may arrive in any order and unknown
 * ones are skipped.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.PreparedStatement
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializePreparedStatementDocument(deserializer: Deserializer): PreparedStatement {
    val builder = PreparedStatement.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    // LastModifiedTime is the only member whose descriptor kind is Timestamp rather than String.
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val QUERYSTATEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryStatement"))
    val STATEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementName"))
    val WORKGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(QUERYSTATEMENT_DESCRIPTOR)
        field(STATEMENTNAME_DESCRIPTOR)
        field(WORKGROUPNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The timestamp is read as seconds since the Unix epoch, so a value of 90 becomes
                // an Instant ninety seconds after the epoch.
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                QUERYSTATEMENT_DESCRIPTOR.index -> builder.queryStatement = deserializeString()
                STATEMENTNAME_DESCRIPTOR.index -> builder.statementName = deserializeString()
                WORKGROUPNAME_DESCRIPTOR.index -> builder.workGroupName = deserializeString()
                // A null index means the end of the object was reached, and breaking the labeled
                // loop ends the struct read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Any of the five members missing from the JSON simply stays unset on the builder.
    builder.correctErrors()
    return builder.build()
}
