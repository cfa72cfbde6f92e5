/*
 * Service error whose message comes from its builder. It is a subtype of OpsWorksCmException.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class InvalidStateException private constructor(builder: Builder) : OpsWorksCmException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): InvalidStateException = InvalidStateException(this)
    }
}
