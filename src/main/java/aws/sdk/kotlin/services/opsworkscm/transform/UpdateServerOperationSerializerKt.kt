/*
 * Serializes an update-server request into JSON body bytes, writing BackupRetentionCount as an
 * integer and ServerName as a string, each only when it is not null.
 */
package aws.sdk.kotlin.services.opsworkscm.transform

import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateServerOperationBody(context: ExecutionContext, input: UpdateServerRequest): ByteArray {
    val serializer = JsonSerializer()
    val BACKUPRETENTIONCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BackupRetentionCount"))
    val SERVERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServerName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKUPRETENTIONCOUNT_DESCRIPTOR)
        field(SERVERNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A count of 5 for server "example" gives
        // {"BackupRetentionCount":5,"ServerName":"example"}. Leaving the count null writes only
        // the name.
        input.backupRetentionCount?.let { field(BACKUPRETENTIONCOUNT_DESCRIPTOR, it) }
        input.serverName?.let { field(SERVERNAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
