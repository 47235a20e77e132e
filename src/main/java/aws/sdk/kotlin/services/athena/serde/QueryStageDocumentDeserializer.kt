/*
 * Reads one JSON object into a QueryStage by walking its fields with a struct deserializer and
 * storing each recognized value on a QueryStage.Builder. The nested QueryStagePlan object goes to
 * deserializeQueryStagePlanNodeDocument on the same deserializer. Each SubStages element is read
 * by calling this same function again, so stages can nest to any depth within one input stream.
 * Once the object ends, the builder is finished with correctErrors and then build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryStage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryStageDocument(deserializer: Deserializer): QueryStage {
    val builder = QueryStage.Builder()
    // The descriptors are local values, so every call builds its own set, including each recursive
    // call for a sub-stage. The JSON key names given here are what the payload's keys are matched
    // against.
    val EXECUTIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ExecutionTime"))
    val INPUTBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("InputBytes"))
    val INPUTROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("InputRows"))
    val OUTPUTBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("OutputBytes"))
    val OUTPUTROWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("OutputRows"))
    val QUERYSTAGEPLAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryStagePlan"))
    val STAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StageId"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val SUBSTAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubStages"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONTIME_DESCRIPTOR)
        field(INPUTBYTES_DESCRIPTOR)
        field(INPUTROWS_DESCRIPTOR)
        field(OUTPUTBYTES_DESCRIPTOR)
        field(OUTPUTROWS_DESCRIPTOR)
        field(QUERYSTAGEPLAN_DESCRIPTOR)
        field(STAGEID_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(SUBSTAGES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex gives the index of the next known key and null once the object
            // ends. Unknown keys fall to skipValue and are ignored. A field that never appears
            // leaves its builder property unset.
            when(findNextFieldIndex()) {
                EXECUTIONTIME_DESCRIPTOR.index -> builder.executionTime = deserializeLong()
                INPUTBYTES_DESCRIPTOR.index -> builder.inputBytes = deserializeLong()
                INPUTROWS_DESCRIPTOR.index -> builder.inputRows = deserializeLong()
                OUTPUTBYTES_DESCRIPTOR.index -> builder.outputBytes = deserializeLong()
                OUTPUTROWS_DESCRIPTOR.index -> builder.outputRows = deserializeLong()
                // The plan is a nested object read inline from the same stream, not a separate
                // payload.
                QUERYSTAGEPLAN_DESCRIPTOR.index -> builder.queryStagePlan = deserializeQueryStagePlanNodeDocument(deserializer)
                STAGEID_DESCRIPTOR.index -> builder.stageId = deserializeLong()
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                SUBSTAGES_DESCRIPTOR.index -> builder.subStages = run  {
                    val col0 = mutableListOf<QueryStage>()
                    deserializer.deserializeList(SUBSTAGES_DESCRIPTOR) {
                        while(hasNextElement()) {
                            // A null element is consumed with deserializeNull and dropped, so [s1,
                            // null, s2] yields a two-element list.
                            if (nextHasValue()) {
                                val el0 = deserializeQueryStageDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
        
    }
    // This runs only after the whole object has been consumed, so it sees every field that was
    // set.
    builder.correctErrors()
    return builder.build()
}
