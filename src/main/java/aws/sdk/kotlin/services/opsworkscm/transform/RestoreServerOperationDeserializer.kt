/*
 * Deserializes a RestoreServer HTTP response. Non-success statuses are handed to
 * throwRestoreServerError, which always throws, and successful ones have their body parsed into a
 * RestoreServerResponse.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class RestoreServerOperationDeserializer : HttpDeserialize<RestoreServerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RestoreServerResponse {
        // throwRestoreServerError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwRestoreServerError (context, response)
        }

        val builder = RestoreServerResponse.Builder()
        val payload = response.body.readAll()
        // A null body yields a response built without any parsed fields.
        if (payload != null) {
            deserializeRestoreServerOperationBody(builder, payload)
        }
        return builder.build()
    }
}
