/*
 * Reads the statistics object of a query execution into QueryExecutionStatistics. The object holds
 * one string, seven Long counters and a nested ResultReuseInformation object. Each key is matched
 * to its descriptor and its value is written straight into the builder. The nested object is
 * handed to deserializeResultReuseInformationDocument on the same deserializer.
 * deserializeQueryExecutionDocument calls this function for its Statistics key.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryExecutionStatistics
import aws.sdk.kotlin.services.athena.model.ResultReuseInformation
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryExecutionStatisticsDocument(deserializer: Deserializer): QueryExecutionStatistics {
    val builder = QueryExecutionStatistics.Builder()
    val DATAMANIFESTLOCATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DataManifestLocation"))
    // Each counter is declared as SerialKind.Long and read with deserializeLong. A value above the
    // Int range, such as 5000000000, therefore keeps its full value.
    val DATASCANNEDINBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DataScannedInBytes"))
    val ENGINEEXECUTIONTIMEINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("EngineExecutionTimeInMillis"))
    val QUERYPLANNINGTIMEINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("QueryPlanningTimeInMillis"))
    val QUERYQUEUETIMEINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("QueryQueueTimeInMillis"))
    val RESULTREUSEINFORMATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultReuseInformation"))
    val SERVICEPREPROCESSINGTIMEINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ServicePreProcessingTimeInMillis"))
    val SERVICEPROCESSINGTIMEINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ServiceProcessingTimeInMillis"))
    val TOTALEXECUTIONTIMEINMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TotalExecutionTimeInMillis"))
    // Registration order does not limit which key may come first in the payload, because the loop
    // below accepts keys in any order.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATAMANIFESTLOCATION_DESCRIPTOR)
        field(DATASCANNEDINBYTES_DESCRIPTOR)
        field(ENGINEEXECUTIONTIMEINMILLIS_DESCRIPTOR)
        field(QUERYPLANNINGTIMEINMILLIS_DESCRIPTOR)
        field(QUERYQUEUETIMEINMILLIS_DESCRIPTOR)
        field(RESULTREUSEINFORMATION_DESCRIPTOR)
        field(SERVICEPREPROCESSINGTIMEINMILLIS_DESCRIPTOR)
        field(SERVICEPROCESSINGTIMEINMILLIS_DESCRIPTOR)
        field(TOTALEXECUTIONTIMEINMILLIS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DATAMANIFESTLOCATION_DESCRIPTOR.index -> builder.dataManifestLocation = deserializeString()
                // A key with no match leaves its builder member unset. No default value is written
                // here.
                DATASCANNEDINBYTES_DESCRIPTOR.index -> builder.dataScannedInBytes = deserializeLong()
                ENGINEEXECUTIONTIMEINMILLIS_DESCRIPTOR.index -> builder.engineExecutionTimeInMillis = deserializeLong()
                QUERYPLANNINGTIMEINMILLIS_DESCRIPTOR.index -> builder.queryPlanningTimeInMillis = deserializeLong()
                QUERYQUEUETIMEINMILLIS_DESCRIPTOR.index -> builder.queryQueueTimeInMillis = deserializeLong()
                // The nested reader consumes the whole ResultReuseInformation object before the
                // loop asks for the next key.
                RESULTREUSEINFORMATION_DESCRIPTOR.index -> builder.resultReuseInformation = deserializeResultReuseInformationDocument(deserializer)
                SERVICEPREPROCESSINGTIMEINMILLIS_DESCRIPTOR.index -> builder.servicePreProcessingTimeInMillis = deserializeLong()
                SERVICEPROCESSINGTIMEINMILLIS_DESCRIPTOR.index -> builder.serviceProcessingTimeInMillis = deserializeLong()
                TOTALEXECUTIONTIMEINMILLIS_DESCRIPTOR.index -> builder.totalExecutionTimeInMillis = deserializeLong()
                // The loop ends only when findNextFieldIndex returns null. Unknown keys are
                // skipped, so extra members do not stop the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs once, after all keys have been read and before build.
    builder.correctErrors()
    return builder.build()
}
