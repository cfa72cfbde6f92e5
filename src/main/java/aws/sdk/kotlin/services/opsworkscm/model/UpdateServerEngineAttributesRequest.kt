/*
 * Immutable input naming a server and one engine attribute, given as a name and a value, to set on
 * it. All three fields are nullable, and the companion invoke builds the instance from a builder
 * lambda.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class UpdateServerEngineAttributesRequest private constructor(builder: Builder) {
    val attributeName: String? = builder.attributeName
    val attributeValue: String? = builder.attributeValue
    val serverName: String? = builder.serverName

    companion object {
        operator fun invoke(block: Builder.() -> Unit): UpdateServerEngineAttributesRequest = Builder().apply(block).build()
    }

    class Builder {
        var attributeName: String? = null
        var attributeValue: String? = null
        var serverName: String? = null

        fun build(): UpdateServerEngineAttributesRequest = UpdateServerEngineAttributesRequest(this)
    }
}
