/*
 * Reads one UnprocessedPreparedStatementName from the JSON object at the deserializer's current
 * position, copies its three string keys into a builder and returns the built value. The caller
 * passes in the deserializer it is already using, so the object is read in place inside a larger
 * document.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.UnprocessedPreparedStatementName
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUnprocessedPreparedStatementNameDocument(deserializer: Deserializer): UnprocessedPreparedStatementName {
    val builder = UnprocessedPreparedStatementName.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val STATEMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(STATEMENTNAME_DESCRIPTOR)
    }
    // Each matched index assigns one builder property; if a key appears twice, the later value
    // replaces the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                STATEMENTNAME_DESCRIPTOR.index -> builder.statementName = deserializeString()
                // Null marks the end of the object; unknown keys fall to skipValue so that they do
                // not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been read, so keys absent from the JSON
    // are still unset when it is called.
    builder.correctErrors()
    return builder.build()
}
