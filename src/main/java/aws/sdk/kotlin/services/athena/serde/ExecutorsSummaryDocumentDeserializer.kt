/*
 * Reads an ExecutorsSummary JSON object from a deserializer the caller is positioned in. The
 * fields are one string id, three longs and two enums, and unknown keys are skipped. Enum fields
 * arrive as strings and are turned into ExecutorState and ExecutorType through their fromValue
 * methods. The builder's correctErrors runs before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.ExecutorState
import aws.sdk.kotlin.services.athena.model.ExecutorType
import aws.sdk.kotlin.services.athena.model.ExecutorsSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeExecutorsSummaryDocument(deserializer: Deserializer): ExecutorsSummary {
    val builder = ExecutorsSummary.Builder()
    val EXECUTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutorId"))
    val EXECUTORSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ExecutorSize"))
    val EXECUTORSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ExecutorState"))
    val EXECUTORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ExecutorType"))
    // Both date-time fields are read with deserializeLong as plain numbers, not as timestamp
    // types. Whatever number the JSON holds is stored as it is.
    val STARTDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StartDateTime"))
    val TERMINATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TerminationDateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTORID_DESCRIPTOR)
        field(EXECUTORSIZE_DESCRIPTOR)
        field(EXECUTORSTATE_DESCRIPTOR)
        field(EXECUTORTYPE_DESCRIPTOR)
        field(STARTDATETIME_DESCRIPTOR)
        field(TERMINATIONDATETIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EXECUTORID_DESCRIPTOR.index -> builder.executorId = deserializeString()
                EXECUTORSIZE_DESCRIPTOR.index -> builder.executorSize = deserializeLong()
                // The state is read as a string first and then mapped by ExecutorState.fromValue.
                // What happens with a string it does not know is decided by that method.
                EXECUTORSTATE_DESCRIPTOR.index -> builder.executorState = ExecutorState.fromValue(deserializeString())
                EXECUTORTYPE_DESCRIPTOR.index -> builder.executorType = ExecutorType.fromValue(deserializeString())
                STARTDATETIME_DESCRIPTOR.index -> builder.startDateTime = deserializeLong()
                TERMINATIONDATETIME_DESCRIPTOR.index -> builder.terminationDateTime = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called after all fields are read, before the summary is built.
    builder.correctErrors()
    return builder.build()
}
