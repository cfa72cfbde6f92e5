// Example: runs the client's operations against the endpoint given as the first argument.
package example

import aws.sdk.kotlin.services.opsworkscm.OpsWorksCmClient
import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.OpsWorksCmException
import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.Server
import aws.sdk.kotlin.services.opsworkscm.model.Tag
import aws.sdk.kotlin.services.opsworkscm.model.UntagResourceRequest
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesRequest
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerRequest
import kotlinx.coroutines.runBlocking

/**
 * Builds a one-line summary of a server, or returns null for a null server because ?.run skips the
 * block. Engine attributes print as a list of name=value pairs, or as "null" when the list is
 * absent.
 */
fun describe(server: Server?) = server?.run {
    "$serverName ($engine) $status arn=$serverArn backups=$backupRetentionCount " +
        "attributes=${engineAttributes?.map { "${it.name}=${it.value}" }}"
}

/**
 * Runs the calls in a fixed order against one server name: create, update, set an engine
 * attribute, a caught update on another name, untag, restore, and a second caught update.
 * runBlocking lets the suspend client calls run from a plain main.
 */
fun main(args: Array<String>): Unit = runBlocking {
    // args[0] must be present; otherwise main throws ArrayIndexOutOfBoundsException before any
    // call is made.
    val client = OpsWorksCmClient(args[0])
    val created = client.createServer(CreateServerRequest {
        serverName = "example"
        engine = "ChefAutomate"
        tags = listOf(
            Tag.Builder().apply { key = "team"; value = "ops" }.build(),
            Tag.Builder().apply { key = "stage"; value = "test" }.build(),
        )
    })
    println("Created: ${describe(created.server)}")
    val updated = client.updateServer(UpdateServerRequest { serverName = "example"; backupRetentionCount = 5 })
    println("Updated: ${describe(updated.server)}")
    val attributed = client.updateServerEngineAttributes(UpdateServerEngineAttributesRequest {
        serverName = "example"
        attributeName = "CHEF_AUTOMATE_ADMIN_PASSWORD"
        attributeValue = "example-password"
    })
    println("Attribute set: ${describe(attributed.server)}")
    updateFailing(client, "missing")
    // The ARN is taken from the create response, so a null server there leaves resourceArn null.
    client.untagResource(UntagResourceRequest { resourceArn = created.server?.serverArn; tagKeys = listOf("stage") })
    println("Untagged 'stage' (the stand-in's line shows the tag left)")
    val restored = client.restoreServer(RestoreServerRequest { serverName = "example"; backupId = "example-backup-1" })
    println("Restored: ${describe(restored.server)}")
    updateFailing(client, "example")
}

/**
 * Sends an update and prints the error's class, code and message instead of letting an
 * OpsWorksCmException end main. A successful update prints nothing, and other exception types
 * still propagate.
 */
suspend fun updateFailing(client: OpsWorksCmClient, name: String) {
    try {
        client.updateServer(UpdateServerRequest { serverName = name; backupRetentionCount = 2 })
    } catch (e: OpsWorksCmException) {
        println("Update of $name: ${e::class.simpleName} (${e.errorCode}): ${e.message}")
    }
}
