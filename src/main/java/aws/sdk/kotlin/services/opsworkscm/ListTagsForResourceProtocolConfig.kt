/*
 * Fills an AwsJsonProtocol configuration with a fixed service shape name and version string each
 * time the object is invoked.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListTagsForResourceProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        install.serviceShapeName = "OpsWorksCM_V2016_11_01"
        install.version = "1.1"
    }
}
