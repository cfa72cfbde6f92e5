/*
 * Immutable restore input naming the server and the backup to restore from. Both fields may be
 * null, and the companion invoke builds the request from a lambda.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class RestoreServerRequest private constructor(builder: Builder) {
    val serverName: String? = builder.serverName
    val backupId: String? = builder.backupId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): RestoreServerRequest = Builder().apply(block).build()
    }

    class Builder {
        var serverName: String? = null
        var backupId: String? = null

        fun build(): RestoreServerRequest = RestoreServerRequest(this)
    }
}
