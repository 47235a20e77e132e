/*
 * Reads a JSON object into a Datum, keeping only the VarCharValue string and skipping every other
 * field, then builds it after correctErrors.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.Datum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDatumDocument(deserializer: Deserializer): Datum {
    val builder = Datum.Builder()
    val VARCHARVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VarCharValue"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build() {
        field(VARCHARVALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If VarCharValue appears twice, the later value wins because each one reassigns
                // the builder.
                VARCHARVALUE_DESCRIPTOR.index -> builder.varCharValue = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
