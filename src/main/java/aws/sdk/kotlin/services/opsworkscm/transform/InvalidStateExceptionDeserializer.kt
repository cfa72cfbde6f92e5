/*
 * Reads an error response into an InvalidStateException. The class drains the body, and when a
 * body is returned the helper parses its JSON for a Message field and stores it in the builder.
 * Without a body, the exception is built with a null message.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.InvalidStateException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InvalidStateExceptionDeserializer : HttpDeserialize<InvalidStateException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidStateException {
        val builder = InvalidStateException.Builder()
        response.body.readAll()?.let { deserializeInvalidStateExceptionError(builder, it) }
        return builder.build()
    }
}

internal fun deserializeInvalidStateExceptionError(builder: InvalidStateException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Walks the object's fields until findNextFieldIndex returns null. Unknown keys are
        // skipped, so extra fields in the error body do not break parsing, and a repeated Message
        // keeps its last value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
