/*
 * Service error built from a builder message and caught along with the other OpsWorksCmException
 * subtypes.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class LimitExceededException private constructor(builder: Builder) : OpsWorksCmException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): LimitExceededException = LimitExceededException(this)
    }
}
