/*
 * Encodes a CreateWorkGroupRequest as a JSON object with at most four members: Configuration,
 * Description, Name and Tags. The descriptors are rebuilt on each call, and the serialized keys
 * come from their JsonSerialName values. Null members are left out rather than written as null.
 * The nested configuration and each tag are written by their own document serializers. The
 * returned bytes become the request body.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateWorkGroupRequest
import aws.sdk.kotlin.services.athena.serde.serializeTagDocument
import aws.sdk.kotlin.services.athena.serde.serializeWorkGroupConfigurationDocument
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeCreateWorkGroupOperationBody(context: ExecutionContext, input: CreateWorkGroupRequest): ByteArray {
        val serializer = JsonSerializer()
        // Each descriptor pairs a wire kind with the exact JSON key that is written.
        val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CONFIGURATION_DESCRIPTOR)
            field(DESCRIPTION_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null configuration writes no key, and a present one is written as a nested object
            // by serializeWorkGroupConfigurationDocument.
            input.configuration?.let { field(CONFIGURATION_DESCRIPTOR, it, ::serializeWorkGroupConfigurationDocument) }
            if (input.description != null) {
                field(DESCRIPTION_DESCRIPTOR, input.description)
            }
            if (input.name != null) {
                field(NAME_DESCRIPTOR, input.name)
            }
            if (input.tags != null) {
                // For example, two tags give a "Tags" array of two objects, each written by
                // serializeTagDocument in list order.
                listField(TAGS_DESCRIPTOR) {
                    for(el0 in input.tags) {
                        serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                    }
                }
            }
        }
        return serializer.toByteArray()
}
