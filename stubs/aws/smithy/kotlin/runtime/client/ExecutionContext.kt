// Stand-in for the client runtime: the context handed to serializers and deserializers.
package aws.smithy.kotlin.runtime.client

class ExecutionContext(val operationName: String)
