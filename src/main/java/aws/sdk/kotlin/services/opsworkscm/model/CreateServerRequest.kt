/*
 * Immutable create-server input copied from a mutable builder, with every field nullable. The
 * companion invoke lets callers write CreateServerRequest { ... } to configure and build one in a
 * single step.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class CreateServerRequest private constructor(builder: Builder) {
    val serverName: String? = builder.serverName
    val engine: String? = builder.engine
    val tags: List<Tag>? = builder.tags

    companion object {
        operator fun invoke(block: Builder.() -> Unit): CreateServerRequest = Builder().apply(block).build()
    }

    class Builder {
        var serverName: String? = null
        var engine: String? = null
        var tags: List<Tag>? = null

        fun build(): CreateServerRequest = CreateServerRequest(this)
    }
}
