/*
 * Turns a create-server request into its JSON body bytes. The top-level function writes the scalar
 * fields and hands each tag to a private helper, which writes the tag as a nested object inside
 * the same serializer. Null fields are skipped at every level, so a request with nothing set
 * becomes an empty JSON object.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.Tag
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateServerOperationBody(context: ExecutionContext, input: CreateServerRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Engine"))
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENGINE_DESCRIPTOR)
        field(SERVERNAME_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.engine?.let { field(ENGINE_DESCRIPTOR, it) }
        input.serverName?.let { field(SERVERNAME_DESCRIPTOR, it) }
        // The tags are written as a list only when the list is not null, so an empty list still
        // produces an empty array.
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) {
                // Each tag is written through this, the list serializer, so its object lands as
                // one element of the array.
                for (el0 in list) serializeTagDocument(this, el0)
            }
        }
    }
    return serializer.toByteArray()
}

private fun serializeTagDocument(serializer: Serializer, input: Tag) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Key"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.key?.let { field(KEY_DESCRIPTOR, it) }
        input.value?.let { field(VALUE_DESCRIPTOR, it) }
    }
}
