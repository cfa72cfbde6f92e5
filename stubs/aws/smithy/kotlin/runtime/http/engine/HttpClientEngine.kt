// Stand-in for the HTTP runtime: sends requests to the endpoint with the JDK's HTTP client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

class HttpClientEngine(private val endpoint: String) {
    private val client = HttpClient.newHttpClient()

    fun roundTrip(request: HttpRequestBuilder): HttpResponse {
        val body = HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0))
        val builder = HttpRequest.newBuilder(URI.create(endpoint.trimEnd('/') + request.url.path))
            .method(request.method.name, body)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val response = client.send(builder.build(), BodyHandlers.ofByteArray())
        val headers = Headers()
        // Only each header's first value is kept here, whereas the runtime's Headers hold every
        // value of a name.
        response.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, ByteArrayContent(response.body()))
    }
}
