/*
 * Runs the generated OpsWorksCM client against ServiceStandIn, an in-memory JSON server, and calls
 * the generated untag serializer and UpdateServer deserializer directly. Each test builds its own
 * servers through create, and the server is stopped after each test. tagKeys inspects the server's
 * stored tags, since its replies omit them. The error test covers both a modeled exception and the
 * fallback to the base OpsWorksCmException.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.InvalidStateException
import aws.sdk.kotlin.services.opsworkscm.model.OpsWorksCmException
import aws.sdk.kotlin.services.opsworkscm.model.ResourceAlreadyExistsException
import aws.sdk.kotlin.services.opsworkscm.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.Tag
import aws.sdk.kotlin.services.opsworkscm.model.UntagResourceRequest
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesRequest
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerRequest
import aws.sdk.kotlin.services.opsworkscm.transform.UpdateServerOperationDeserializer
import aws.sdk.kotlin.services.opsworkscm.transform.serializeUntagResourceOperationBody
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import service.ServiceStandIn

class OpsWorksCmClientTest {
    /**
     * Port 0 lets the system pick a free port, which is read back for the endpoint; JUnit makes a
     * new instance, and so a new server, per test.
     */
    private val service = ServiceStandIn(0)
    private val client = OpsWorksCmClient("http://127.0.0.1:${service.port}")

    @AfterEach
    fun stop() = service.stop()

    /**
     * Sends the tags team and stage so that untag tests can remove one and keep one; !! fails the
     * test if no Server comes back.
     */
    private suspend fun create(name: String) = client.createServer(CreateServerRequest {
        serverName = name
        engine = "Puppet"
        tags = listOf("team", "stage").map { Tag.Builder().apply { key = it; value = "x" }.build() }
    }).server!!

    @Test
    fun createServer(): Unit = runBlocking {
        val server = create("a")
        assertEquals(listOf("a", "Puppet", "HEALTHY"), listOf(server.serverName, server.engine, server.status))
        // Tags come from the server's store because its replies leave them out.
        assertEquals(listOf("team", "stage"), tagKeys("a"))
    }

    @Test
    fun updateServer(): Unit = runBlocking {
        create("a")
        val server = client.updateServer(UpdateServerRequest { serverName = "a"; backupRetentionCount = 7 }).server!!
        // New servers start at 1 in ServiceStandIn, so 7 shows the update was stored.
        assertEquals(7, server.backupRetentionCount)
    }

    @Test
    fun updateServerEngineAttributes(): Unit = runBlocking {
        create("a")
        val server = client.updateServerEngineAttributes(UpdateServerEngineAttributesRequest {
            serverName = "a"
            attributeName = "PUPPET_API_CA_CERT"
            attributeValue = "cert"
        }).server!!
        // Attributes start empty, so one pair shows a single addition.
        assertEquals(listOf("PUPPET_API_CA_CERT" to "cert"), server.engineAttributes!!.map { it.name to it.value })
    }

    private fun tagKeys(name: String) = (service.servers[name]!!["Tags"] as List<*>).map { (it as Map<*, *>)["Key"] }

    @Test
    fun restoreServerLeavesItRestoringAndNotUpdatable(): Unit = runBlocking {
        create("a")
        val server = client.restoreServer(RestoreServerRequest { serverName = "a"; backupId = "a-1" }).server!!
        assertEquals("RESTORING", server.status)
        // RESTORING servers refuse updates; runBlocking is nested because assertThrows takes a
        // non-suspending block.
        assertThrows<InvalidStateException> {
            runBlocking { client.updateServer(UpdateServerRequest { serverName = "a"; backupRetentionCount = 2 }) }
        }
    }

    @Test
    fun untagResource(): Unit = runBlocking {
        val arn = create("a").serverArn
        client.untagResource(UntagResourceRequest { resourceArn = arn; tagKeys = listOf("stage") })
        assertEquals(listOf("team"), tagKeys("a"))
        assertThrows<ResourceNotFoundException> {
            // $arn-x matches no stored ServerArn, so the service answers
            // ResourceNotFoundException.
            runBlocking { client.untagResource(UntagResourceRequest { resourceArn = "$arn-x"; tagKeys = listOf("team") }) }
        }
    }

    @Test
    fun untagBodyDropsNullTagKeysButWritesAnEmptyList() {
        fun body(keys: List<String>?) = String(serializeUntagResourceOperationBody(ExecutionContext("UntagResource"),
            UntagResourceRequest { resourceArn = "arn"; tagKeys = keys }))
        // Null is omitted but an empty list is written as []; ServiceStandIn requires TagKeys, so
        // only the second would pass it.
        assertEquals("""{"ResourceArn":"arn"}""", body(null))
        assertEquals("""{"ResourceArn":"arn","TagKeys":[]}""", body(emptyList()))
    }

    @Test
    fun errorsMapToModeledOrServiceExceptions(): Unit = runBlocking {
        create("a")
        val exists = assertThrows<ResourceAlreadyExistsException> { runBlocking { create("a") } }
        assertEquals("Server a already exists", exists.message)
        assertEquals("ResourceAlreadyExistsException", exists.errorCode)

        fun errorFor(body: String) = assertThrows<OpsWorksCmException> {
            // A hand-made 500 response goes straight to the deserializer, with no server involved.
            val response = HttpResponse(HttpStatusCode(500), Headers(), ByteArrayContent(body.toByteArray()))
            runBlocking { UpdateServerOperationDeserializer().deserialize(ExecutionContext("UpdateServer"), response) }
        }
        // This type matches no modeled error, so the base exception is thrown, its code cut after
        // # to InternalFailure.
        val unknown = errorFor("""{"__type":"com.example#InternalFailure","message":"try later"}""")
        assertEquals(OpsWorksCmException::class, unknown::class)
        assertEquals("try later", unknown.message)
        assertEquals("InternalFailure", unknown.errorCode)

        // HTML is not a JSON object, so reading the error fails; that failure is kept as cause,
        // together with the raw response.
        val unparseable = errorFor("<html>Bad Gateway</html>")
        assertEquals("Failed to parse response as 'awsJson1_1' error", unparseable.message)
        assertNotNull(unparseable.cause)
        assertNotNull(unparseable.response)
    }
}
