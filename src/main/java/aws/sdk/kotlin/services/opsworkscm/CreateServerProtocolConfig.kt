/*
 * Sets the service shape name and JSON protocol version that the client installs for the
 * create-server call.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object CreateServerProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        install.serviceShapeName = "OpsWorksCM_V2016_11_01"
        install.version = "1.1"
    }
}
