/*
 * Snapshot of one server as carried by the create, update, attribute and restore responses, filled
 * field by field by the server document deserializer. Every field is nullable because the
 * deserializer sets only the keys that the response contains.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class Server private constructor(builder: Builder) {
    val serverName: String? = builder.serverName
    val serverArn: String? = builder.serverArn
    val engine: String? = builder.engine
    val status: String? = builder.status
    val backupRetentionCount: Int? = builder.backupRetentionCount
    val engineAttributes: List<EngineAttribute>? = builder.engineAttributes

    class Builder {
        var serverName: String? = null
        var serverArn: String? = null
        var engine: String? = null
        var status: String? = null
        var backupRetentionCount: Int? = null
        var engineAttributes: List<EngineAttribute>? = null

        fun build(): Server = Server(this)
    }
}
