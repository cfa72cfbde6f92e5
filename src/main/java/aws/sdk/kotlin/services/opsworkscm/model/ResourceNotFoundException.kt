/*
 * Error that the untag deserializer builds for that error code, carrying only a message.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class ResourceNotFoundException private constructor(builder: Builder) : OpsWorksCmException(builder.message) {
    class Builder {
        var message: String? = null

        fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
