/*
 * Writes a QueryResultsS3AccessGrantsConfiguration as a JSON object through the given Serializer.
 * It declares three field descriptors, opens a struct with them, writes each field and then closes
 * the struct.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.QueryResultsS3AccessGrantsConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeQueryResultsS3AccessGrantsConfigurationDocument(serializer: Serializer, input: QueryResultsS3AccessGrantsConfiguration) {
    val AUTHENTICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthenticationType"))
    val CREATEUSERLEVELPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("CreateUserLevelPrefix"))
    val ENABLES3ACCESSGRANTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableS3AccessGrants"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(AUTHENTICATIONTYPE_DESCRIPTOR)
        field(CREATEUSERLEVELPREFIX_DESCRIPTOR)
        field(ENABLES3ACCESSGRANTS_DESCRIPTOR)
    }
    // Fields are written in the order EnableS3AccessGrants, CreateUserLevelPrefix,
    // AuthenticationType, and every field write falls between beginStruct and endStruct.
    val objSerializer = serializer.beginStruct(objDescriptor)
    objSerializer.field(ENABLES3ACCESSGRANTS_DESCRIPTOR, input.enableS3AccessGrants)
    // This field is written only when it is non-null, so with createUserLevelPrefix null the
    // object holds just EnableS3AccessGrants and AuthenticationType.
    input.createUserLevelPrefix?.let { objSerializer.field(CREATEUSERLEVELPREFIX_DESCRIPTOR, it) }
    // The enum's value string is written here.
    objSerializer.field(AUTHENTICATIONTYPE_DESCRIPTOR, input.authenticationType.value)
    objSerializer.endStruct()
}
