/*
 * Holds the service name and client version reported through the user-agent middleware.
 */
package aws.sdk.kotlin.services.opsworkscm

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata

internal val awsUserAgentMetadata = AwsUserAgentMetadata("OpsWorksCM", "0.1.0")
