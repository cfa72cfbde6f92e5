/*
 * Builds a ResourceAlreadyExistsException from an error response by reading the whole body. When a
 * body is returned, it is passed to the matching error-parsing function to fill the builder's
 * message; with no body, the message stays null.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.ResourceAlreadyExistsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class ResourceAlreadyExistsExceptionDeserializer : HttpDeserialize<ResourceAlreadyExistsException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceAlreadyExistsException {
        val builder = ResourceAlreadyExistsException.Builder()
        response.body.readAll()?.let { deserializeResourceAlreadyExistsExceptionError(builder, it) }
        return builder.build()
    }
}
