/*
 * Converts an UpdateServer HTTP response into an UpdateServerResponse. Non-success statuses go to
 * the error path, and success responses fill a builder from the JSON body.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateServerOperationDeserializer : HttpDeserialize<UpdateServerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateServerResponse {
        if (!response.status.isSuccess()) {
            // throwUpdateServerError returns Nothing, so a failed status never reaches the builder
            // below.
            throwUpdateServerError(context, response)
        }

        val builder = UpdateServerResponse.Builder()
        // When readAll yields null, no field is set and the built response has server left unset.
        response.body.readAll()?.let { deserializeUpdateServerOperationBody(builder, it) }
        return builder.build()
    }
}
