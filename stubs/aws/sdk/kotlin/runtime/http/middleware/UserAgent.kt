// Stand-in for the AWS HTTP runtime: the middleware that sets the User-Agent header.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class AwsUserAgentMetadata(val serviceId: String, val version: String)

class UserAgent(private val config: Config) : Middleware {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }

    companion object : Feature<Config> {
        override fun create(configure: (Config) -> Unit) = UserAgent(Config().also(configure))
    }

    override fun modify(context: ExecutionContext, request: HttpRequestBuilder) {
        val metadata = config.staticMetadata ?: return
        // The SDK also sends SDK, OS and language entries; this stub sets only this one.
        request.headers["User-Agent"] = "api/${metadata.serviceId}#${metadata.version}"
    }
}
