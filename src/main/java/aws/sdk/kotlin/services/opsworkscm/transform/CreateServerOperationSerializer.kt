/*
 * Builds the HTTP request for CreateServer. It sends a POST to path "/" with the body from
 * serializeCreateServerOperationBody. When the body is not empty, it adds the JSON 1.1
 * Content-Type header.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class CreateServerOperationSerializer : HttpSerialize<CreateServerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateServerRequest): HttpRequestBuilder {
        return HttpRequestBuilder()
            .apply {
                method = HttpMethod.POST
                url {
                    path = "/"
                }
                val payload = serializeCreateServerOperationBody(context, input)
                body = ByteArrayContent(payload)
                if (body !is HttpBody.Empty) {
                    // setMissing leaves unchanged any Content-Type already present on the builder.
                    headers.setMissing("Content-Type", "application/x-amz-json-1.1")
                }
            }
    }
}
