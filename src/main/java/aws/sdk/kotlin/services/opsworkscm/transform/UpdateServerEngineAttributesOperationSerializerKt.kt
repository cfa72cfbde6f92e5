/*
 * Turns an UpdateServerEngineAttributesRequest into a JSON object body with the keys
 * AttributeName, AttributeValue and ServerName. Each call builds the field descriptors, registers
 * them in an object descriptor, writes the struct and returns the serializer's bytes.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateServerEngineAttributesOperationBody(context: ExecutionContext, input: UpdateServerEngineAttributesRequest): ByteArray {
    val serializer = JsonSerializer()
    val ATTRIBUTENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeName"))
    val ATTRIBUTEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AttributeValue"))
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    // Every field written below must be registered here, or the serializer cannot resolve
    // its descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
		field(ATTRIBUTENAME_DESCRIPTOR)
		field(ATTRIBUTEVALUE_DESCRIPTOR)
		field(SERVERNAME_DESCRIPTOR)
	}
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out of the JSON rather than written as null, so a request with
        // all three null produces an object with no members.
        input.attributeName?.let { field(ATTRIBUTENAME_DESCRIPTOR, it) }
        input.attributeValue?.let { field(ATTRIBUTEVALUE_DESCRIPTOR, it) }
        input.serverName?.let { field(SERVERNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
