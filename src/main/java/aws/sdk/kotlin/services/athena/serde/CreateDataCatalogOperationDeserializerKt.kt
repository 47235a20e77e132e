/*
 * Fills a CreateDataCatalogResponse builder from the JSON response body. The only key it
 * recognises is DataCatalog, whose nested object is parsed by deserializeDataCatalogDocument.
 */
package aws.sdk.kotlin.services.athena.serde

import aws.sdk.kotlin.services.athena.model.CreateDataCatalogResponse
import aws.sdk.kotlin.services.athena.model.DataCatalog
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns nothing. If the body lacks DataCatalog, that builder field is left as it was.
 */
internal fun deserializeCreateDataCatalogOperationBody(builder: CreateDataCatalogResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DATACATALOG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DataCatalog"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATACATALOG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader uses the same deserializer, so when it returns, the loop
                // continues with the next top-level key.
                DATACATALOG_DESCRIPTOR.index -> builder.dataCatalog = deserializeDataCatalogDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
