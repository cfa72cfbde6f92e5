/*
 * Service error type whose only state is the builder's message, which is passed up to
 * OpsWorksCmException.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class ResourceAlreadyExistsException private constructor(builder: Builder) : OpsWorksCmException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ResourceAlreadyExistsException = ResourceAlreadyExistsException(this)
    }
}
