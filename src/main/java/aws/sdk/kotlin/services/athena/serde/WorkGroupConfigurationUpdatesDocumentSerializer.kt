/*
 * Writes a WorkGroupConfigurationUpdates value as a nested JSON object. Unlike the top-level body
 * writers, it receives its serializer from the caller and so adds one object to output already in
 * progress rather than returning bytes. Each non-null property becomes one key. Struct-valued
 * properties are written through their own document serializers, and the Remove flags are plain
 * booleans sent beside the values they clear.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.WorkGroupConfigurationUpdates
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeWorkGroupConfigurationUpdatesDocument(serializer: Serializer, input: WorkGroupConfigurationUpdates) {
    // Descriptors are rebuilt on every call; each one names a JSON key and the kind of value
    // written under it.
    val ADDITIONALCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AdditionalConfiguration"))
    val BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("BytesScannedCutoffPerQuery"))
    val CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomerContentEncryptionConfiguration"))
    val ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableMinimumEncryptionConfiguration"))
    val ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnforceWorkGroupConfiguration"))
    val ENGINEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EngineVersion"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutionRole"))
    val MANAGEDQUERYRESULTSCONFIGURATIONUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ManagedQueryResultsConfigurationUpdates"))
    val PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("PublishCloudWatchMetricsEnabled"))
    val QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("QueryResultsS3AccessGrantsConfiguration"))
    // RemoveBytesScannedCutoffPerQuery and RemoveCustomerContentEncryptionConfiguration exist only
    // in this update shape; the WorkGroupConfiguration reader has no descriptor for either of
    // them.
    val REMOVEBYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveBytesScannedCutoffPerQuery"))
    val REMOVECUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RemoveCustomerContentEncryptionConfiguration"))
    val REQUESTERPAYSENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("RequesterPaysEnabled"))
    val RESULTCONFIGURATIONUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResultConfigurationUpdates"))
    // The object descriptor lists every key this writer may emit, including the Remove flags and
    // the "Updates" keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ADDITIONALCONFIGURATION_DESCRIPTOR)
        field(BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR)
        field(CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR)
        field(ENGINEVERSION_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(MANAGEDQUERYRESULTSCONFIGURATIONUPDATES_DESCRIPTOR)
        field(PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR)
        field(QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR)
        field(REMOVEBYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR)
        field(REMOVECUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(REQUESTERPAYSENABLED_DESCRIPTOR)
        field(RESULTCONFIGURATIONUPDATES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.additionalConfiguration?.let { field(ADDITIONALCONFIGURATION_DESCRIPTOR, it) }
        // A Long such as 10_000_000L is written as the JSON number 10000000.
        input.bytesScannedCutoffPerQuery?.let { field(BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR, it) }
        // Struct values go through a function reference, which writes the nested object under this
        // key using the same serializer.
        input.customerContentEncryptionConfiguration?.let { field(CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeCustomerContentEncryptionConfigurationDocument) }
        // Only null is skipped: a Boolean false is still written, so an explicit false reaches the
        // request while an unset property does not.
        input.enableMinimumEncryptionConfiguration?.let { field(ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR, it) }
        input.enforceWorkGroupConfiguration?.let { field(ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR, it) }
        input.engineVersion?.let { field(ENGINEVERSION_DESCRIPTOR, it, ::serializeEngineVersionDocument) }
        input.executionRole?.let { field(EXECUTIONROLE_DESCRIPTOR, it) }
        input.managedQueryResultsConfigurationUpdates?.let { field(MANAGEDQUERYRESULTSCONFIGURATIONUPDATES_DESCRIPTOR, it, ::serializeManagedQueryResultsConfigurationUpdatesDocument) }
        input.publishCloudWatchMetricsEnabled?.let { field(PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR, it) }
        input.queryResultsS3AccessGrantsConfiguration?.let { field(QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR, it, ::serializeQueryResultsS3AccessGrantsConfigurationDocument) }
        // Nothing here checks whether a remove flag and its value are both set. If the caller sets
        // both bytesScannedCutoffPerQuery and removeBytesScannedCutoffPerQuery, both keys are
        // written.
        input.removeBytesScannedCutoffPerQuery?.let { field(REMOVEBYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR, it) }
        input.removeCustomerContentEncryptionConfiguration?.let { field(REMOVECUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR, it) }
        input.requesterPaysEnabled?.let { field(REQUESTERPAYSENABLED_DESCRIPTOR, it) }
        // Keys are written in the order of these lines. For example, with only
        // removeBytesScannedCutoffPerQuery = true and resultConfigurationUpdates set, the object
        // holds "RemoveBytesScannedCutoffPerQuery": true followed by the nested
        // "ResultConfigurationUpdates" object.
        input.resultConfigurationUpdates?.let { field(RESULTCONFIGURATIONUPDATES_DESCRIPTOR, it, ::serializeResultConfigurationUpdatesDocument) }
    }
}
