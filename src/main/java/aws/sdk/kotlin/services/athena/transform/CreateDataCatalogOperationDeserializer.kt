/*
 * Reads the CreateDataCatalog HTTP response. The status is checked first, so an error response
 * goes to throwCreateDataCatalogError before the body is touched. On success the body is read
 * fully and, when present, parsed into the builder by deserializeCreateDataCatalogOperationBody.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateDataCatalogResponse
import aws.sdk.kotlin.services.athena.serde.deserializeCreateDataCatalogOperationBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateDataCatalogOperationDeserializer() : HttpDeserialize<CreateDataCatalogResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateDataCatalogResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateDataCatalogError(context, call)
        }

        val builder = CreateDataCatalogResponse.Builder()
        // readAll suspends while the body is read, which is why deserialize is a suspend function;
        // a null result leaves the builder unfilled.
        val payload = call.response.body.readAll()
        if (payload != null) {
            deserializeCreateDataCatalogOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
