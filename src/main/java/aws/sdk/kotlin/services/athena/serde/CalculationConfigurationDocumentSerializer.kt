/*
 * Writes a CalculationConfiguration as a structured object whose only possible key is "CodeBlock",
 * into a serializer supplied by the caller for nesting in a larger document.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CalculationConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCalculationConfigurationDocument(serializer: Serializer, input: CalculationConfiguration) {
    val CODEBLOCK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeBlock"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEBLOCK_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null code block leaves the object with no fields, i.e. {}.
        input.codeBlock?.let { field(CODEBLOCK_DESCRIPTOR, it) }
    }
}
