package aws.sdk.kotlin.services.opsworkscm.model

import aws.sdk.kotlin.runtime.http.AwsServiceException

/** Base of every error the service answers, modeled or not. */
open class OpsWorksCmException(message: String?, cause: Throwable? = null) : AwsServiceException(message, cause)
