/*
 * Reads a PreparedStatementSummary, the statement name and last-modified time, from a JSON object.
 * It uses the same loop shape as the full PreparedStatement reader but knows only two members.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.PreparedStatementSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializePreparedStatementSummaryDocument(deserializer: Deserializer): PreparedStatementSummary {
    val builder = PreparedStatementSummary.Builder()
    // The descriptor kind is Timestamp, and the value is decoded in the epoch-seconds format
    // below.
    val LASTMODIFIEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModifiedTime"))
    val STATEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTMODIFIEDTIME_DESCRIPTOR)
        field(STATEMENTNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // In epoch-seconds format, a value of 90 becomes an Instant ninety seconds after
                // the Unix epoch.
                LASTMODIFIEDTIME_DESCRIPTOR.index -> builder.lastModifiedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATEMENTNAME_DESCRIPTOR.index -> builder.statementName = deserializeString()
                // Members outside this descriptor, such as a QueryStatement, fall to skipValue and
                // are discarded.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
