/*
 * Turns the HTTP response of a CreateServer call into either a CreateServerResponse or a thrown
 * exception. The status is checked first. A failed response goes to throwCreateServerError, which
 * reads the body once, parses the error code and message, and maps the code to a matching
 * exception deserializer. A successful response has its JSON body parsed by
 * deserializeCreateServerOperationBody into the response builder's server field.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworkscm.model.CreateServerResponse
import aws.sdk.kotlin.services.opsworkscm.model.OpsWorksCmException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateServerOperationDeserializer : HttpDeserialize<CreateServerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateServerResponse {
        // throwCreateServerError returns Nothing, so on a non-success status this call never
        // returns and the builder code below runs only for successful responses.
        if (!response.status.isSuccess()) throwCreateServerError(context, response)

        val builder = CreateServerResponse.Builder()
        // When readAll yields null, no field is set and build() runs on an empty builder.
        response.body.readAll()?.let { deserializeCreateServerOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwCreateServerError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once here, and wrappedResponse carries those bytes so each exception
    // deserializer below works on the same payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the fallback exception still gets response
        // metadata, with null error details.
        throw OpsWorksCmException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }

    // Any code not listed falls back to a generic OpsWorksCmException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceAlreadyExistsException" -> ResourceAlreadyExistsExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksCmException(errorDetails.message)
    }
    // Metadata from the response and the parsed error details is attached in every case before
    // throwing.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateServerOperationBody(builder: CreateServerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Server"))
    val obj = SdkObjectDescriptor.build {
        field(SERVER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(obj) {
        while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys
            // other than "Server" are skipped, so unexpected fields do not fail parsing.
            when (findNextFieldIndex()) {
                SERVER_DESCRIPTOR.index -> {
                    builder.server = deserializeServerDocument(deserializer)
                }

                null -> break
                else -> skipValue()
            }
        }
    }
}
