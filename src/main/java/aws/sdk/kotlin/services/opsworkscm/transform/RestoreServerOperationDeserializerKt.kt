/*
 * Handles both outcomes of a RestoreServer call. throwRestoreServerError reads an error body,
 * extracts the error code and throws the matching modeled exception.
 * deserializeRestoreServerOperationBody parses a success body's Server object into the response
 * builder. Both work on the body read as one byte array.
 */
@file:JvmName("RestoreServerOperationDeserializerKt")

package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworkscm.model.OpsWorksCmException
import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwRestoreServerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll has consumed the body, so the exception deserializers get a response wrapped around
    // the same bytes, which they read again with readAll.
    val wrappedResponse = response.withPayload(payload)
    // If the code and message cannot be extracted, a generic OpsWorksCmException wrapping the
    // cause is thrown, with metadata attached but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = OpsWorksCmException("Failed to parse response as 'awsJson1_1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // Deserialize based on error details
    val e = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidStateException" -> InvalidStateExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksCmException(errorDetails.message)
    }
    // Every outcome gets the wrapped response and error details attached before it is thrown. This
    // includes an unrecognized code, which falls back to a generic OpsWorksCmException that
    // carries only the message.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeRestoreServerOperationBody(builder: RestoreServerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Server"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested Server object is read by deserializeServerDocument, which is given
                // this same deserializer rather than a new one over the payload.
                SERVER_DESCRIPTOR.index -> builder.server = deserializeServerDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
