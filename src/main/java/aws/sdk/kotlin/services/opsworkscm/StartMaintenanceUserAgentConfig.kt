/*
 * Sets the UserAgent configuration's static metadata to the package-level awsUserAgentMetadata
 * value when invoked.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object StartMaintenanceUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
