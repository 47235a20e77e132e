/*
 * Reads a WorkGroupConfiguration object out of JSON. It declares a descriptor for each of the 13
 * keys it understands. The loop maps each incoming key to its descriptor, then either reads a
 * scalar directly or hands the same deserializer to a nested document function, which consumes the
 * whole nested object before the loop moves on. This is the read shape: it takes
 * "ResultConfiguration" and "ManagedQueryResultsConfiguration", whereas
 * serializeWorkGroupConfigurationUpdatesDocument writes keys ending in "Updates" plus Remove
 * flags.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CustomerContentEncryptionConfiguration
import aws.sdk.kotlin.services.athena.model.EngineVersion
import aws.sdk.kotlin.services.athena.model.IdentityCenterConfiguration
import aws.sdk.kotlin.services.athena.model.ManagedQueryResultsConfiguration
import aws.sdk.kotlin.services.athena.model.QueryResultsS3AccessGrantsConfiguration
import aws.sdk.kotlin.services.athena.model.ResultConfiguration
import aws.sdk.kotlin.services.athena.model.WorkGroupConfiguration
import aws.sdk.kotlin.services.athena.transform.deserializeCustomerContentEncryptionConfigurationDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeWorkGroupConfigurationDocument(deserializer: Deserializer): WorkGroupConfiguration {
    val builder = WorkGroupConfiguration.Builder()
    val ADDITIONALCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AdditionalConfiguration"))
    // SerialKind.Long pairs with deserializeLong below, so a JSON number such as 10000000 becomes
    // 10_000_000L on the builder.
    val BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("BytesScannedCutoffPerQuery"))
    val CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomerContentEncryptionConfiguration"))
    val ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableMinimumEncryptionConfiguration"))
    val ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnforceWorkGroupConfiguration"))
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineVersion"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutionRole"))
    val IDENTITYCENTERCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IdentityCenterConfiguration"))
    val MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ManagedQueryResultsConfiguration"))
    val PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PublishCloudWatchMetricsEnabled"))
    val QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryResultsS3AccessGrantsConfiguration"))
    val REQUESTERPAYSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RequesterPaysEnabled"))
    val RESULTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultConfiguration"))
    // Registering a descriptor here is what lets findNextFieldIndex report its index. A key whose
    // descriptor is not registered can match no branch of the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALCONFIGURATION_DESCRIPTOR)
        field(BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR)
        field(CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR)
        field(ENGINEVERSION_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(IDENTITYCENTERCONFIGURATION_DESCRIPTOR)
        field(MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR)
        field(PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR)
        field(QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR)
        field(REQUESTERPAYSENABLED_DESCRIPTOR)
        field(RESULTCONFIGURATION_DESCRIPTOR)
    }
    // Keys may arrive in any order, and absent keys leave their builder properties unset; a
    // repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ADDITIONALCONFIGURATION_DESCRIPTOR.index -> builder.additionalConfiguration = deserializeString()
                BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR.index -> builder.bytesScannedCutoffPerQuery = deserializeLong()
                // A nested structure is read by passing the outer deserializer along, so the
                // nested function reads the object at the current position and the loop then
                // continues with this object's next key.
                CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.customerContentEncryptionConfiguration = deserializeCustomerContentEncryptionConfigurationDocument(deserializer)
                ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.enableMinimumEncryptionConfiguration = deserializeBoolean()
                ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR.index -> builder.enforceWorkGroupConfiguration = deserializeBoolean()
                // Struct-kind fields are the only ones that call out to another document function;
                // booleans, strings and the Long are read inline.
                ENGINEVERSION_DESCRIPTOR.index -> builder.engineVersion = deserializeEngineVersionDocument(deserializer)
                EXECUTIONROLE_DESCRIPTOR.index -> builder.executionRole = deserializeString()
                IDENTITYCENTERCONFIGURATION_DESCRIPTOR.index -> builder.identityCenterConfiguration = deserializeIdentityCenterConfigurationDocument(deserializer)
                MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR.index -> builder.managedQueryResultsConfiguration = deserializeManagedQueryResultsConfigurationDocument(deserializer)
                PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR.index -> builder.publishCloudWatchMetricsEnabled = deserializeBoolean()
                QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR.index -> builder.queryResultsS3AccessGrantsConfiguration = deserializeQueryResultsS3AccessGrantsConfigurationDocument(deserializer)
                REQUESTERPAYSENABLED_DESCRIPTOR.index -> builder.requesterPaysEnabled = deserializeBoolean()
                RESULTCONFIGURATION_DESCRIPTOR.index -> builder.resultConfiguration = deserializeResultConfigurationDocument(deserializer)
                // findNextFieldIndex yields null at the end of this object, which ends the loop.
                // Any unrecognized key, including update-only keys such as
                // "RemoveBytesScannedCutoffPerQuery", goes to skipValue and is ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called only once the whole object has been consumed.
    builder.correctErrors()
    return builder.build()
}
