// Stand-in for the OpsWorksCM service, which commands other machines and so is not rebuilt: a JDK
// HTTP server on 127.0.0.1 that holds servers in memory and answers, in the JSON protocol, the five
// operations the client calls. It prints one line a request.
package service

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class ServiceStandIn(port: Int) {
    private val mapper = ObjectMapper()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Servers by name: each its Server document with its "Tags" beside. */
    val servers = mutableMapOf<String, MutableMap<String, Any?>>()
    val port: Int get() = http.address.port

    init {
        http.createContext("/", ::handle)
        http.start()
    }

    fun stop() = http.stop(0)

    private class Failure(val code: String, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val target = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty()
        val operation = target.substringAfter('.')
        val (status, body) = try {
            if (!target.startsWith("OpsWorksCM_V2016_11_01.") ||
                exchange.requestHeaders.getFirst("Content-Type") != "application/x-amz-json-1.1"
            ) throw Failure("UnknownOperationException", "Unknown operation: $target")
            val server = answer(operation, mapper.readValue(exchange.requestBody, Map::class.java))
            println("$operation ${mapper.writeValueAsString(server)}")
            200 to if (operation == "UntagResource") emptyMap() else mapOf("Server" to server - "Tags")
        } catch (e: Failure) {
            println("$operation ${e.code}: ${e.message}")
            400 to mapOf("__type" to e.code, "Message" to e.message)
        }
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Carries out the operation and gives the server it concerns. */
    private fun answer(operation: String, input: Map<*, *>): MutableMap<String, Any?> {
        fun required(name: String) = input[name] ?: throw Failure("ValidationException", "$name is required")
        fun find(name: Any) = servers[name] ?: throw Failure("ResourceNotFoundException", "No server named $name")
        fun updatable(name: Any) = find(name).also {
            if (it["Status"] == "RESTORING") throw Failure("InvalidStateException", "Server $name is RESTORING")
        }
        return when (operation) {
            "CreateServer" -> {
                val name = required("ServerName") as String
                // Only ServerName and Engine are checked here, whereas the real CreateServer also
                // requires InstanceProfileArn, InstanceType and ServiceRoleArn.
                val engine = required("Engine")
                if (name in servers) throw Failure("ResourceAlreadyExistsException", "Server $name already exists")
                // New servers are HEALTHY at once here; the real service reports CREATING until
                // setup finishes.
                mutableMapOf<String, Any?>(
                    "ServerName" to name, "ServerArn" to "arn:aws:opsworks-cm:local:000000000000:server/$name",
                    "Engine" to engine, "Status" to "HEALTHY", "BackupRetentionCount" to 1,
                    "EngineAttributes" to emptyList<Any>(), "Tags" to (input["Tags"] ?: emptyList<Any>()),
                ).also { servers[name] = it }
            }
            "UpdateServer" -> updatable(required("ServerName")).apply {
                input["BackupRetentionCount"]?.let { put("BackupRetentionCount", it) }
            }
            "UpdateServerEngineAttributes" -> updatable(required("ServerName")).apply {
                val name = required("AttributeName")
                val others = (get("EngineAttributes") as List<*>).filter { (it as Map<*, *>)["Name"] != name }
                put("EngineAttributes", others + mapOf("Name" to name, "Value" to input["AttributeValue"]).filterValues { it != null })
            }
            "RestoreServer" -> find(required("ServerName")).apply {
                required("BackupId")
                put("Status", "RESTORING")
            }
            "UntagResource" -> {
                val arn = required("ResourceArn")
                val keys = required("TagKeys") as List<*>
                val server = servers.values.find { it["ServerArn"] == arn }
                    ?: throw Failure("ResourceNotFoundException", "No resource $arn")
                server.apply { put("Tags", (get("Tags") as List<*>).filter { (it as Map<*, *>)["Key"] !in keys }) }
            }
            else -> throw Failure("UnknownOperationException", "Unknown operation: $operation")
        }
    }
}

/** Starts the stand-in on the port given as the first argument. */
fun main(args: Array<String>) {
    val service = ServiceStandIn(args[0].toInt())
    println("OpsWorksCM stand-in listening on http://127.0.0.1:${service.port}")
}
