/*
 * Service error carrying only a message. The untag error path produces it for the
 * ValidationException code.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class ValidationException private constructor(builder: Builder) : OpsWorksCmException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ValidationException = ValidationException(this)
    }
}
