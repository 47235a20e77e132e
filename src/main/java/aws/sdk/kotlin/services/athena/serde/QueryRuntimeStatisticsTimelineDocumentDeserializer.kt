/*
 * Reads the six millisecond timings of a query's runtime timeline from a JSON object into a
 * QueryRuntimeStatisticsTimeline builder. Each key has a descriptor registered with an object
 * descriptor. findNextFieldIndex then walks the keys in whatever order they arrive, and each
 * matched index is read with deserializeLong. Keys outside the six are skipped, and correctErrors
 * runs on the builder before build.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryRuntimeStatisticsTimeline
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeQueryRuntimeStatisticsTimelineDocument(deserializer: Deserializer): QueryRuntimeStatisticsTimeline {
    val builder = QueryRuntimeStatisticsTimeline.Builder()
    val ENGINEEXECUTIONTIMEINMILLIS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Long, JsonSerialName("EngineExecutionTimeInMillis"))
    val QUERYPLANNINGTIMEINMILLIS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Long, JsonSerialName("QueryPlanningTimeInMillis"))
    val QUERYQUEUETIMEINMILLIS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Long, JsonSerialName("QueryQueueTimeInMillis"))
    val SERVICEPREPROCESSINGTIMEINMILLIS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ServicePreProcessingTimeInMillis"))
    val SERVICEPROCESSINGTIMEINMILLIS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ServiceProcessingTimeInMillis"))
    val TOTALEXECUTIONTIMEINMILLIS_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalExecutionTimeInMillis"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(ENGINEEXECUTIONTIMEINMILLIS_DESCRIPTOR)
        field(QUERYPLANNINGTIMEINMILLIS_DESCRIPTOR)
        field(QUERYQUEUETIMEINMILLIS_DESCRIPTOR)
        field(SERVICEPREPROCESSINGTIMEINMILLIS_DESCRIPTOR)
        field(SERVICEPROCESSINGTIMEINMILLIS_DESCRIPTOR)
        field(TOTALEXECUTIONTIMEINMILLIS_DESCRIPTOR)
    }

    // Example: {"TotalExecutionTimeInMillis": 250, "QueryQueueTimeInMillis": 40} sets
    // totalExecutionTimeInMillis to 250 and queryQueueTimeInMillis to 40. The other four stay
    // unset on the builder, because no value is computed from the others.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENGINEEXECUTIONTIMEINMILLIS_DESCRIPTOR.index -> builder.engineExecutionTimeInMillis = deserializeLong()
                QUERYPLANNINGTIMEINMILLIS_DESCRIPTOR.index -> builder.queryPlanningTimeInMillis = deserializeLong()
                QUERYQUEUETIMEINMILLIS_DESCRIPTOR.index -> builder.queryQueueTimeInMillis = deserializeLong()
                // Values are stored as read, and no total is checked against the sum of the other
                // timings.
                SERVICEPREPROCESSINGTIMEINMILLIS_DESCRIPTOR.index -> builder.servicePreProcessingTimeInMillis =
                    deserializeLong()
                SERVICEPROCESSINGTIMEINMILLIS_DESCRIPTOR.index -> builder.serviceProcessingTimeInMillis = deserializeLong()
                TOTALEXECUTIONTIMEINMILLIS_DESCRIPTOR.index -> builder.totalExecutionTimeInMillis = deserializeLong()
                // A null index marks the end of the object and is the only break out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
