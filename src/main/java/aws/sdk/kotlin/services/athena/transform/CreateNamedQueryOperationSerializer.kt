/*
 * Builds the HTTP request for CreateNamedQuery. It is a POST to path "/" whose body is the JSON
 * from serializeCreateNamedQueryOperationBody, and the awsJson1_1 content type is added only when
 * no Content-Type header is already present.
 */
package aws.sdk.kotlin.services.athena.transform

import aws.sdk.kotlin.services.athena.model.CreateNamedQueryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateNamedQueryOperationSerializer : HttpSerialize<CreateNamedQueryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateNamedQueryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeCreateNamedQueryOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The body check follows the rule that an empty body gets no Content-Type, and setMissing
        // keeps any Content-Type value that is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
