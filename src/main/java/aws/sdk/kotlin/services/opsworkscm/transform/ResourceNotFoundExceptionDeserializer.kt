/*
 * Turns an HTTP error response into a ResourceNotFoundException. It reads the whole body and, when
 * there is one, hands it to deserializeResourceNotFoundExceptionError to fill the builder before
 * building.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        val payload = response.body.readAll()
        // With a null body the exception is built without any field taken from the response.
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        return builder.build()
    }
}
