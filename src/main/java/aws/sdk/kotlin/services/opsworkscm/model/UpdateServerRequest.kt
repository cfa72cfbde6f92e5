/*
 * Immutable update input: the server name and a new backup retention count, both nullable. The
 * body serializer omits whichever of the two is null.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class UpdateServerRequest private constructor(builder: Builder) {
    val serverName: String? = builder.serverName
    val backupRetentionCount: Int? = builder.backupRetentionCount

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateServerRequest = Builder().apply(block).build()
    }

    class Builder {
        var serverName: String? = null
        var backupRetentionCount: Int? = null

        fun build(): UpdateServerRequest = UpdateServerRequest(this)
    }
}
