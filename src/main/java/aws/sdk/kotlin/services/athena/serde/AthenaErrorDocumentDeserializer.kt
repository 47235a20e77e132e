/*
 * Reads an AthenaError field by field. Four descriptors name the expected keys, a loop sends each
 * key it finds to the matching typed read, and a builder collects the values before it is built.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.AthenaError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAthenaErrorDocument(deserializer: Deserializer): AthenaError {
    val builder = AthenaError.Builder()
    val ERRORCATEGORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ErrorCategory"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val ERRORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ErrorType"))
    val RETRYABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Retryable"))
    // Registering a descriptor here is what lets findNextFieldIndex map a key such as "ErrorType"
    // to that descriptor's index. A registered index with no branch below would land in skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCATEGORY_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(ERRORTYPE_DESCRIPTOR)
        field(RETRYABLE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // ErrorCategory and ErrorType are both read as plain integers, not converted to
                // enums.
                ERRORCATEGORY_DESCRIPTOR.index -> builder.errorCategory = deserializeInt()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                ERRORTYPE_DESCRIPTOR.index -> builder.errorType = deserializeInt()
                RETRYABLE_DESCRIPTOR.index -> builder.retryable = deserializeBoolean()
                // Null means the object has no more fields. Unrecognised keys go to skipValue, so
                // the loop moves past their whole value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
