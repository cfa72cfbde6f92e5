/*
 * Gives the create-server call's user-agent middleware the service's static metadata.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object CreateServerUserAgentConfig : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
