/*
 * Encodes a StartCalculationExecutionRequest as a JSON object with up to five members and returns
 * the bytes used as the HTTP body. The CalculationConfiguration member is written by
 * serializeCalculationConfigurationDocument, and the other members are plain strings.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.StartCalculationExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartCalculationExecutionOperationBody(context: ExecutionContext, input: StartCalculationExecutionRequest): ByteArray {
    // A new JsonSerializer is created for each call, so separate requests never share output.
    val serializer = JsonSerializer()
    val CALCULATIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalculationConfiguration"))
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val CODEBLOCK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeBlock"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val SESSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SessionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALCULATIONCONFIGURATION_DESCRIPTOR)
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(CODEBLOCK_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SESSIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested configuration is written only when it is non-null. The function reference
        // writes it as an inner object.
        input.calculationConfiguration?.let { field(CALCULATIONCONFIGURATION_DESCRIPTOR, it, ::serializeCalculationConfigurationDocument) }
        // A null ClientRequestToken is left out here. This body does not generate a token, unlike
        // serializeStartQueryExecutionOperationBody.
        input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) }
        // CodeBlock is written as a single JSON string, so the JSON writer escapes any quotes and
        // newlines in the code text.
        input.codeBlock?.let { field(CODEBLOCK_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.sessionId?.let { field(SESSIONID_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
