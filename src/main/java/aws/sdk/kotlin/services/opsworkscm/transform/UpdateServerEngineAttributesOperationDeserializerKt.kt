/*
 * Handles both outcomes of the update-server-engine-attributes call. The error path reads the body
 * once, wraps the response with that payload, maps the parsed error code to an exception and
 * throws it. The success path reads the Server object from the JSON body into the response builder
 * and ignores other keys.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworkscm.model.OpsWorksCmException
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwUpdateServerEngineAttributesError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // readAll consumes the body, so the per-code deserializers below are given wrappedResponse,
    // which is built from the bytes already read.
    val wrappedResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // When the error itself cannot be parsed, a generic exception keeps the cause and gets
        // response metadata with no error details.
        val err = OpsWorksCmException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Map the error code to its modeled exception; unknown codes fall back to the generic service exception
    val ex: OpsWorksCmException = when (errorDetails.code) {
        "InvalidStateException" -> InvalidStateExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksCmException(errorDetails.message)
    }
    // Metadata is attached after the mapping, so every thrown exception, modeled or generic,
    // carries the response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateServerEngineAttributesOperationBody(builder: UpdateServerEngineAttributesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    run {
        val SERVER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Server"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SERVER_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // Unknown fields are skipped and the loop ends when no fields remain, so extra
                // keys in the body are tolerated.
                when (findNextFieldIndex()) {
                    SERVER_DESCRIPTOR.index -> builder.server = deserializeServerDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
