/*
 * Builds a QueryExecution from a JSON object by matching each key to one of fourteen descriptors.
 * Scalar members are read in place. The ExecutionParameters array is collected into a list of
 * strings, and StatementType is converted through the enum's fromValue. Each struct member is
 * handed to its own deserialize...Document function, which reads that nested object from the same
 * deserializer. Unknown keys are skipped, and the builder is corrected and built once the object
 * ends.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.EngineVersion
import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsConfiguration
import aws.sdk.kotlin.services.athena.model.QueryExecution
import aws.sdk.kotlin.services.athena.model.QueryExecutionContext
import aws.sdk.kotlin.services.athena.model.QueryExecutionStatistics
import aws.sdk.kotlin.services.athena.model.QueryExecutionStatus
import aws.sdk.kotlin.services.athena.model.QueryResultsS3AccessGrantsConfiguration
import aws.sdk.kotlin.services.athena.model.ResultConfiguration
import aws.sdk.kotlin.services.athena.model.ResultReuseConfiguration
import aws.sdk.kotlin.services.athena.model.StatementType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import java.util.ArrayList

internal fun deserializeQueryExecutionDocument(deserializer: Deserializer): QueryExecution {
    val builder = QueryExecution.Builder()
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineVersion"))
    val EXECUTIONPARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ExecutionParameters"))
    val MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ManagedQueryResultsConfiguration"))
    val QUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Query"))
    val QUERYEXECUTIONCONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryExecutionContext"))
    val QUERYEXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("QueryExecutionId"))
    val QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryResultsS3AccessGrantsConfiguration"))
    val RESULTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultConfiguration"))
    val RESULTREUSECONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultReuseConfiguration"))
    val STATEMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StatementType"))
    val STATISTICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Statistics"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val SUBSTATEMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubstatementType"))
    val WORKGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WorkGroup"))
    // The when below matches keys on each descriptor's index, which belongs to this object
    // descriptor. A descriptor that the loop reads must therefore also be registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENGINEVERSION_DESCRIPTOR)
        field(EXECUTIONPARAMETERS_DESCRIPTOR)
        field(MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR)
        field(QUERY_DESCRIPTOR)
        field(QUERYEXECUTIONCONTEXT_DESCRIPTOR)
        field(QUERYEXECUTIONID_DESCRIPTOR)
        field(QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR)
        field(RESULTCONFIGURATION_DESCRIPTOR)
        field(RESULTREUSECONFIGURATION_DESCRIPTOR)
        field(STATEMENTTYPE_DESCRIPTOR)
        field(STATISTICS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUBSTATEMENTTYPE_DESCRIPTOR)
        field(WORKGROUP_DESCRIPTOR)
    }
    // The loop accepts keys in any order. A key that appears twice is assigned twice, so the last
    // value wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested readers receive the same deserializer. They consume the whole nested
                // object, and the loop then continues at the next key of this object.
                ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeEngineVersionDocument(deserializer)
                // The whole array replaces any earlier value. An empty array produces an empty
                // list, not null.
                EXECUTIONPARAMETERS_DESCRIPTOR.index -> builder.executionParameters =
                    deserializer.deserializeList(EXECUTIONPARAMETERS_DESCRIPTOR) {
                        val col0 = ArrayList<String>()
                        while (hasNextElement()) {
                            // A JSON null element is read and then dropped by continue. For
                            // example, ["a", null, "b"] becomes the two-element list [a, b], so
                            // the positions of later elements shift.
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR.index -> builder.managedQueryResultsConfiguration = deserializeManagedQueryResultsConfigurationDocument(deserializer)
                QUERY_DESCRIPTOR.index -> builder.query = deserializeString()
                QUERYEXECUTIONCONTEXT_DESCRIPTOR.index -> builder.queryExecutionContext = deserializeQueryExecutionContextDocument(deserializer)
                QUERYEXECUTIONID_DESCRIPTOR.index -> builder.queryExecutionId = deserializeString()
                QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR.index -> builder.queryResultsS3AccessGrantsConfiguration = deserializeQueryResultsS3AccessGrantsConfigurationDocument(deserializer)
                RESULTCONFIGURATION_DESCRIPTOR.index -> builder.resultConfiguration = deserializeResultConfigurationDocument(deserializer)
                RESULTREUSECONFIGURATION_DESCRIPTOR.index -> builder.resultReuseConfiguration = deserializeResultReuseConfigurationDocument(deserializer)
                // StatementType is converted from its wire string through fromValue.
                // SubstatementType, further down, is kept as a plain string.
                STATEMENTTYPE_DESCRIPTOR.index -> builder.statementType = StatementType.fromValue(deserializeString())
                STATISTICS_DESCRIPTOR.index -> builder.statistics = deserializeQueryExecutionStatisticsDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeQueryExecutionStatusDocument(deserializer)
                SUBSTATEMENTTYPE_DESCRIPTOR.index -> builder.substatementType = deserializeString()
                WORKGROUP_DESCRIPTOR.index -> builder.workGroup = deserializeString()
                // Null marks the end of the object. An index that matches no branch falls through
                // to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every key has been read and before build, so it sees the final
    // state of the builder.
    builder.correctErrors()
    return builder.build()
}
