// Stand-in for the AWS HTTP runtime: the service-exception base and its error metadata.
package aws.sdk.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var requestId: String? = null
    var response: HttpResponse? = null
}

class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/** A copy of the response whose body is the given, already read, payload. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let(::ByteArrayContent) ?: HttpBody.Empty)

fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.requestId = errorDetails?.requestId
    exception.response = response
}

@JvmName("setAseErrorMetadataOn")
fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) =
    setAseErrorMetadata(this, response, errorDetails)
