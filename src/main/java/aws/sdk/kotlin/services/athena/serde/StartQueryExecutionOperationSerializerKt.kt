/*
 * Encodes a StartQueryExecutionRequest as a JSON object with up to seven members and returns the
 * bytes used as the request body. Plain strings go straight to field, the ExecutionParameters
 * array is written element by element, and the three nested objects are written by their own
 * document serializers. The ExecutionContext is used only to reach its idempotency token provider,
 * which supplies a token when the caller gives no ClientRequestToken.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.StartQueryExecutionRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartQueryExecutionOperationBody(context: ExecutionContext, input: StartQueryExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val EXECUTIONPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExecutionParameters"))
    val QUERYEXECUTIONCONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryExecutionContext"))
    val QUERYSTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryString"))
    val RESULTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultConfiguration"))
    val RESULTREUSECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultReuseConfiguration"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(EXECUTIONPARAMETERS_DESCRIPTOR)
        field(QUERYEXECUTIONCONTEXT_DESCRIPTOR)
        field(QUERYSTRING_DESCRIPTOR)
        field(RESULTCONFIGURATION_DESCRIPTOR)
        field(RESULTREUSECONFIGURATION_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // let returns the Unit from field, which is non-null, so the ?: branch runs only when
        // clientRequestToken is null. The key is therefore always written, with either the
        // caller's token or a new one from context.idempotencyTokenProvider.
        input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTREQUESTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // A null list leaves out the ExecutionParameters key. An empty list writes an empty array.
        if (input.executionParameters != null) {
            listField(EXECUTIONPARAMETERS_DESCRIPTOR) {
                for (el0 in input.executionParameters) {
                    // Each element is written as a JSON string in list order. For example, ["a",
                    // "1"] keeps both values as strings.
                    serializeString(el0)
                }
            }
        }
        // The nested context is written by serializeQueryExecutionContextDocument, so a context
        // with both members null becomes {}.
        input.queryExecutionContext?.let { field(QUERYEXECUTIONCONTEXT_DESCRIPTOR, it, ::serializeQueryExecutionContextDocument) }
        input.queryString?.let { field(QUERYSTRING_DESCRIPTOR, it) }
        // Both nested configurations are skipped when null. Otherwise their document serializers
        // write them as inner objects.
        input.resultConfiguration?.let { field(RESULTCONFIGURATION_DESCRIPTOR, it, ::serializeResultConfigurationDocument) }
        input.resultReuseConfiguration?.let { field(RESULTREUSECONFIGURATION_DESCRIPTOR, it, ::serializeResultReuseConfigurationDocument) }
        input.workGroup?.let { field(WORKGROUP_DESCRIPTOR, it) }
    }
    // The bytes are taken after the object is closed, and StartQueryExecution's operation
    // serializer uses them as the HTTP body.
    return serializer.toByteArray()
}
