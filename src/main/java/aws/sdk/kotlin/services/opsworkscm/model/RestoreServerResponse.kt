/*
 * Result of the restore call, holding the server as returned, or null when it is unset.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class RestoreServerResponse private constructor(builder: Builder) {
    val server: Server? = builder.server

    class Builder {
        var server: Server? = null

        fun build(): RestoreServerResponse = RestoreServerResponse(this)
    }
}
