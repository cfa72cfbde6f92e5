/*
 * Reads a Server from a JSON object positioned in a shared deserializer, with a private helper for
 * each nested engine attribute. Both functions create a builder and register field descriptors.
 * They then loop over the object's keys, assigning the known ones and skipping the rest until the
 * keys run out. Because the helper reads from the same deserializer, it consumes each attribute
 * object in place as the outer list loop advances.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.EngineAttribute
import aws.sdk.kotlin.services.opsworkscm.model.Server
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeServerDocument(deserializer: Deserializer): Server {
    val builder = Server.Builder()
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    val SERVERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerArn"))
    val ENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Engine"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val BACKUPRETENTIONCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BackupRetentionCount"))
    val ENGINEATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("EngineAttributes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVERNAME_DESCRIPTOR)
        field(SERVERARN_DESCRIPTOR)
        field(ENGINE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(BACKUPRETENTIONCOUNT_DESCRIPTOR)
        field(ENGINEATTRIBUTES_DESCRIPTOR)
    }

    // Keys may arrive in any order. An absent key leaves its builder field null, and a key seen
    // twice keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVERNAME_DESCRIPTOR.index -> builder.serverName = deserializeString()
                SERVERARN_DESCRIPTOR.index -> builder.serverArn = deserializeString()
                ENGINE_DESCRIPTOR.index -> builder.engine = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // BackupRetentionCount is the only integer field, so it is read with
                // deserializeInt to match its Integer descriptor.
                BACKUPRETENTIONCOUNT_DESCRIPTOR.index -> builder.backupRetentionCount = deserializeInt()
                // The list is rebuilt each time this key occurs. Elements are read until
                // hasNextElement is false, so an empty JSON array yields an empty list rather than
                // null.
                ENGINEATTRIBUTES_DESCRIPTOR.index -> builder.engineAttributes = deserializer.deserializeList(ENGINEATTRIBUTES_DESCRIPTOR) {
                    val list = mutableListOf<EngineAttribute>()
                    while (hasNextElement()) list += deserializeEngineAttributeDocument(deserializer)
                    list
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}

private fun deserializeEngineAttributeDocument(deserializer: Deserializer): EngineAttribute {
    val builder = EngineAttribute.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    // Uses the same loop as the outer struct: Name and Value are taken and other keys are skipped.
    // An attribute object with only a Name therefore gives a null value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                VALUE_DESCRIPTOR.index -> builder.value = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
