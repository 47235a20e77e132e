/*
 * Reads the S3 Access Grants settings object into QueryResultsS3AccessGrantsConfiguration: an
 * AuthenticationType enum and two booleans. deserializeQueryExecutionDocument calls this function
 * for the matching key. It uses the same key loop as the other readers here.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AuthenticationType
import aws.sdk.kotlin.services.athena.model.QueryResultsS3AccessGrantsConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeQueryResultsS3AccessGrantsConfigurationDocument(deserializer: Deserializer): QueryResultsS3AccessGrantsConfiguration {
    val builder = QueryResultsS3AccessGrantsConfiguration.Builder()
    val AUTHENTICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthenticationType"))
    val ENABLES3ACCESSGRANTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableS3AccessGrants"))
    val CREATEUSERLEVELPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CreateUserLevelPrefix"))
    // The keys are matched by name through the loop below, so the order of keys in the payload
    // does not matter.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHENTICATIONTYPE_DESCRIPTOR)
        field(ENABLES3ACCESSGRANTS_DESCRIPTOR)
        field(CREATEUSERLEVELPREFIX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // AuthenticationType is converted from its wire string by fromValue. The two flags
                // are read with deserializeBoolean, which expects JSON true or false.
                AUTHENTICATIONTYPE_DESCRIPTOR.index -> builder.authenticationType = AuthenticationType.fromValue(deserializeString())
                ENABLES3ACCESSGRANTS_DESCRIPTOR.index -> builder.enableS3AccessGrants = deserializeBoolean()
                CREATEUSERLEVELPREFIX_DESCRIPTOR.index -> builder.createUserLevelPrefix = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A key that is missing leaves its member unset before correctErrors and build.
    builder.correctErrors()
    return builder.build()
}
