/*
 * Writes an Athena WorkGroupConfiguration as a JSON object through a Smithy Serializer. Each field
 * descriptor pairs a property's wire kind with its JSON member name. The object descriptor
 * registers all of them, and serializeStruct then writes only the properties that are set, passing
 * nested structures to their own document serializers. No state is kept between calls, and the
 * descriptors are rebuilt on every call.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.WorkGroupConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The caller must supply a serializer that is ready for a value here, because this function writes
 * exactly one struct into it.
 */
fun serializeWorkGroupConfigurationDocument(serializer: Serializer, input: WorkGroupConfiguration) {
    // The JsonSerialName strings are the literal wire keys, so renaming one changes the JSON that
    // is sent. SerialKind picks the encoding, so for example Long makes BytesScannedCutoffPerQuery
    // a JSON number.
    val ADDITIONALCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AdditionalConfiguration"))
    val BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("BytesScannedCutoffPerQuery"))
    // Struct-kind members are never written directly; each one is paired below with a nested
    // serializer function.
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

    // Every descriptor passed to a field call below also needs to be registered here.
    val objDescriptor = SdkObjectDescriptor.build {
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
    // Each member goes through ?.let, so a null property is left out entirely instead of being
    // written as null. For example, a configuration with only requesterPaysEnabled = true produces
    // {"RequesterPaysEnabled":true}.
    serializer.serializeStruct(objDescriptor) {
        // The function reference writes the nested object as the value of this member key.
        input.resultConfiguration?.let { field(RESULTCONFIGURATION_DESCRIPTOR, it, ::serializeResultConfigurationDocument) }
            input.managedQueryResultsConfiguration?.let { field(MANAGEDQUERYRESULTSCONFIGURATION_DESCRIPTOR, it, ::serializeManagedQueryResultsConfigurationDocument) }
            input.enforceWorkGroupConfiguration?.let { field(ENFORCEWORKGROUPCONFIGURATION_DESCRIPTOR, it) }
            input.publishCloudWatchMetricsEnabled?.let { field(PUBLISHCLOUDWATCHMETRICSENABLED_DESCRIPTOR, it) }
            // The value is written as given, with no range check in this code.
            input.bytesScannedCutoffPerQuery?.let { field(BYTESSCANNEDCUTOFFPERQUERY_DESCRIPTOR, it) }
            input.requesterPaysEnabled?.let { field(REQUESTERPAYSENABLED_DESCRIPTOR, it) }
            input.engineVersion?.let { field(ENGINEVERSION_DESCRIPTOR, it, ::serializeEngineVersionDocument) }
            // The string is passed through as an opaque value and is not parsed here.
            input.additionalConfiguration?.let { field(ADDITIONALCONFIGURATION_DESCRIPTOR, it) }
            input.executionRole?.let { field(EXECUTIONROLE_DESCRIPTOR, it) }
            input.customerContentEncryptionConfiguration?.let { field(CUSTOMERCONTENTENCRYPTIONCONFIGURATION_DESCRIPTOR, it, ::serializeCustomerContentEncryptionConfigurationDocument) }
            // A false Boolean is still written, because only null is skipped.
            input.enableMinimumEncryptionConfiguration?.let { field(ENABLEMINIMUMENCRYPTIONCONFIGURATION_DESCRIPTOR, it) }
            input.identityCenterConfiguration?.let { field(IDENTITYCENTERCONFIGURATION_DESCRIPTOR, it, ::serializeIdentityCenterConfigurationDocument) }
            // A new property needs three things to be serialized: a descriptor, its registration
            // in objDescriptor, and a field call in this block.
            input.queryResultsS3AccessGrantsConfiguration?.let { field(QUERYRESULTSS3ACCESSGRANTSCONFIGURATION_DESCRIPTOR, it, ::serializeQueryResultsS3AccessGrantsConfigurationDocument) }
    }
}
