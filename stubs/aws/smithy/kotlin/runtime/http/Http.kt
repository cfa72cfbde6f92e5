// Stand-in for the HTTP runtime: bodies, methods, status codes and headers.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

sealed class HttpBody {
    object Empty : HttpBody()
    abstract class Bytes : HttpBody() {
        abstract fun bytes(): ByteArray
    }
}

/** The body's bytes, or null when it has none. */
fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes()?.takeIf { it.isNotEmpty() }

enum class HttpMethod { POST }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names are read and written without regard to case. */
class Headers : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
    fun setMissing(name: String, value: String) {
        putIfAbsent(name, value)
    }
}
