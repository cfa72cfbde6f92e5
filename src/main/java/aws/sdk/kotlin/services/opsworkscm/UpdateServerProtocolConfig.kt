/*
 * Fills in the AwsJsonProtocol middleware config with this service's shape name and protocol
 * version 1.1, applied when the middleware is configured.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol.Config

// Config block for the AwsJsonProtocol middleware
internal object UpdateServerProtocolConfig : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.serviceShapeName = "OpsWorksCM_V2016_11_01"
        config.version = "1.1"
    }
}
