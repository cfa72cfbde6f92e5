/*
 * Handles both outcomes of the UpdateServer call. throwUpdateServerError maps a failed response to
 * a typed exception, and deserializeUpdateServerOperationBody reads a successful JSON body into a
 * response builder. On the error path the body is read once, then handed on inside a wrapped
 * response that every code-specific deserializer receives.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworkscm.model.OpsWorksCmException
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUpdateServerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The code-specific deserializers and the metadata setter all get wrappedResponse, which
    // carries the payload read above, rather than the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception is thrown with the
        // parse failure as its cause and null error details in its metadata.
        val e = OpsWorksCmException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The error code picks the exception type; any code not listed, for example an empty code,
    // falls back to the generic OpsWorksCmException with the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidStateException" -> InvalidStateExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksCmException(errorDetails.message)
    }

    // Metadata is attached on every branch, including the fallback, before the throw.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateServerOperationBody(builder: UpdateServerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Server"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
		field(SERVER_DESCRIPTOR)
	}
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null when the object ends, which breaks the loop; keys other
        // than Server are skipped so they do not stop the parse.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // Server is a nested object, read by deserializeServerDocument from the same
                // deserializer position.
                SERVER_DESCRIPTOR.index -> builder.server = deserializeServerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
