/*
 * Serializes a restore request into JSON body bytes holding BackupId and ServerName, each written
 * only when it is not null.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeRestoreServerOperationBody(context: ExecutionContext, input: RestoreServerRequest): ByteArray {
    val serializer = JsonSerializer()
    val BACKUPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BackupId"))
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    // The descriptor registers both field names so that the struct writer knows which keys it may
    // emit.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKUPID_DESCRIPTOR)
        field(SERVERNAME_DESCRIPTOR)
    }
    // Fields are written in the order listed. With backupId "b1" and serverName "s", the result is
    // {"BackupId":"b1","ServerName":"s"}, and with neither set the object is empty.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.backupId?.let { field(BACKUPID_DESCRIPTOR, it) }
        input.serverName?.let { field(SERVERNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
