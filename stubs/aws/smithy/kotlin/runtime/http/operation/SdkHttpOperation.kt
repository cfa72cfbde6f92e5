// Stand-in for the HTTP runtime: an operation that serializes its input, lets the installed
// middleware modify the request, sends it and deserializes the response.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface HttpSerialize<T> {
    suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

interface HttpDeserialize<T> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T
}

fun interface Middleware {
    fun modify(context: ExecutionContext, request: HttpRequestBuilder)
}

/** Builds a middleware from a block that fills in its config. */
interface Feature<C> {
    fun create(configure: (C) -> Unit): Middleware
}

class SdkHttpOperation<I, O>(
    private val context: ExecutionContext,
    private val serializer: HttpSerialize<I>,
    private val deserializer: HttpDeserialize<O>,
) {
    private val middleware = mutableListOf<Middleware>()

    fun <C> install(feature: Feature<C>, configure: (C) -> Unit) {
        middleware += feature.create(configure)
    }

    suspend fun roundTrip(engine: HttpClientEngine, input: I): O {
        val request = serializer.serialize(context, input)
        middleware.forEach { it.modify(context, request) }
        return deserializer.deserialize(context, engine.roundTrip(request))
    }
}
