/*
 * Turns an HTTP response into an UpdateServerEngineAttributesResponse. A non-success status goes
 * to the error path, which always throws, and a success body is parsed into a builder.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateServerEngineAttributesOperationDeserializer : HttpDeserialize<UpdateServerEngineAttributesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateServerEngineAttributesResponse {
        if (!response.status.isSuccess()) throwUpdateServerEngineAttributesError(context, response)

        val builder = UpdateServerEngineAttributesResponse.Builder()
        // When readAll yields null, the builder is built with no fields set instead of failing.
        response.body.readAll()?.let { deserializeUpdateServerEngineAttributesOperationBody(builder, it) }
        return builder.build()
    }
}
