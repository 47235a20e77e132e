/*
 * Reads a ResultReuseInformation from a document, setting only the ReusedPreviousResult flag and
 * skipping any other key. The field loop runs until findNextFieldIndex reports that no fields
 * remain, and then the builder is finalized and built.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ResultReuseInformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResultReuseInformationDocument(deserializer: Deserializer): ResultReuseInformation {
    val builder = ResultReuseInformation.Builder()
    val REUSEDPREVIOUSRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ReusedPreviousResult"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REUSEDPREVIOUSRESULT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // If the key never appears, this assignment never runs, so reusedPreviousResult
                // keeps the builder's initial value going into correctErrors and build.
                REUSEDPREVIOUSRESULT_DESCRIPTOR.index -> builder.reusedPreviousResult = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
