/*
 * One name and value pair of a server's engine settings, filled in by the server deserializer.
 * Either part may be null.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class EngineAttribute private constructor(builder: Builder) {
    val name: String? = builder.name
    val value: String? = builder.value

    class Builder {
        var name: String? = null
        var value: String? = null

        fun build(): EngineAttribute = EngineAttribute(this)
    }
}
