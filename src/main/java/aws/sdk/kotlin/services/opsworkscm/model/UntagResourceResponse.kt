/*
 * Carries no data. Its builder exists so that the untag deserializer can return a value on
 * success.
 */
package aws.sdk.kotlin.services.opsworkscm.model

class UntagResourceResponse private constructor() {
    class Builder {
        fun build(): UntagResourceResponse = UntagResourceResponse()
    }
}
