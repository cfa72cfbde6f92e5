/*
 * Exposes five suspend service operations. Each one pairs its request type with a new serializer,
 * a new deserializer and two config objects, and hands them to the private run helper. run builds
 * a fresh operation for every call and installs the JSON protocol and user-agent features on it.
 * It then sends the input over the one HTTP engine that the client creates from the endpoint
 * string at construction. That engine is the only state shared between calls, so nothing set on
 * one operation carries over to the next.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.opsworkscm.model.CreateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.CreateServerResponse
import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.RestoreServerResponse
import aws.sdk.kotlin.services.opsworkscm.model.UntagResourceRequest
import aws.sdk.kotlin.services.opsworkscm.model.UntagResourceResponse
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesRequest
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerEngineAttributesResponse
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerRequest
import aws.sdk.kotlin.services.opsworkscm.model.UpdateServerResponse
import aws.sdk.kotlin.services.opsworkscm.transform.CreateServerOperationDeserializer
import aws.sdk.kotlin.services.opsworkscm.transform.CreateServerOperationSerializer
import aws.sdk.kotlin.services.opsworkscm.transform.RestoreServerOperationDeserializer
import aws.sdk.kotlin.services.opsworkscm.transform.RestoreServerOperationSerializer
import aws.sdk.kotlin.services.opsworkscm.transform.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.opsworkscm.transform.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.opsworkscm.transform.UpdateServerEngineAttributesOperationDeserializer
import aws.sdk.kotlin.services.opsworkscm.transform.UpdateServerEngineAttributesOperationSerializer
import aws.sdk.kotlin.services.opsworkscm.transform.UpdateServerOperationDeserializer
import aws.sdk.kotlin.services.opsworkscm.transform.UpdateServerOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/** Client of the service at [endpoint], e.g. "http://127.0.0.1:8080". */
class OpsWorksCmClient(endpoint: String) {
    /**
     * Created once per client and shared by every operation call. The endpoint string is passed on
     * as given, with no check made here.
     */
    private val engine = HttpClientEngine(endpoint)

    /**
     * The operation name string becomes the execution context's name. The serializer and
     * deserializer are built anew for each call, while the create-server config values are objects
     * reused across calls.
     */
    suspend fun createServer(input: CreateServerRequest): CreateServerResponse = run(
        "CreateServer", input, CreateServerOperationSerializer(), CreateServerOperationDeserializer(),
        CreateServerProtocolConfig, CreateServerUserAgentConfig,
    )

    suspend fun updateServer(input: UpdateServerRequest): UpdateServerResponse = run(
        "UpdateServer", input, UpdateServerOperationSerializer(), UpdateServerOperationDeserializer(),
        UpdateServerProtocolConfig, UpdateServerUserAgentConfig,
    )

    suspend fun updateServerEngineAttributes(input: UpdateServerEngineAttributesRequest): UpdateServerEngineAttributesResponse = run(
        "UpdateServerEngineAttributes", input, UpdateServerEngineAttributesOperationSerializer(),
        UpdateServerEngineAttributesOperationDeserializer(),
        UpdateServerEngineAttributesProtocolConfig, UpdateServerEngineAttributesUserAgentConfig,
    )

    suspend fun restoreServer(input: RestoreServerRequest): RestoreServerResponse = run(
        "RestoreServer", input, RestoreServerOperationSerializer(), RestoreServerOperationDeserializer(),
        RestoreServerProtocolConfig, RestoreServerUserAgentConfig,
    )

    suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse = run(
        "UntagResource", input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer(),
        UntagResourceProtocolConfig, UntagResourceUserAgentConfig,
    )

    private suspend fun <I, O> run(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        protocolConfig: (AwsJsonProtocol.Config) -> Unit,
        userAgentConfig: (UserAgent.Config) -> Unit,
    ): O {
        val operation = SdkHttpOperation(ExecutionContext(operationName), serializer, deserializer)
        // Both features are installed on this operation only and before the round trip, so their
        // configs are applied to the request that is about to be sent.
        operation.install(AwsJsonProtocol, protocolConfig)
        operation.install(UserAgent, userAgentConfig)
        // Serializes the input, sends it through the shared engine and returns the deserialized
        // response. An exception from any of these stages propagates to the caller.
        return operation.roundTrip(engine, input)
    }
}
