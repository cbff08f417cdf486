/*
 * Describes each external service an account can be linked to, with one subclass per service that
 * fixes its ExternalServiceId. The OAuth services build their redirect URL by substituting a key
 * into the environment's oAuthRedirectUrlFormat.
 */
package com.dravador.ui.fragments.social.connections.manager

import com.dravador.environment.Environment

sealed class ConnectorInfo(val serviceId: ExternalServiceId) {
    /**
     * Google is a singleton because it holds no state and builds no redirect URL.
     */
    object GoogleConnectorInfo : ConnectorInfo(ExternalServiceId.GOOGLE)
    /**
     * As a data class, two instances with the same maxAccessLevel compare equal.
     */
    data class FacebookConnectorInfo(val maxAccessLevel: Int) : ConnectorInfo(ExternalServiceId.FACEBOOK)

    data class TwitterConnectorInfo(private val environment: Environment) : ConnectorInfo(ExternalServiceId.TWITTER) {
        /**
         * Passes serviceId.id as the only format argument. Tumblr and Instagram below use the same
         * pattern with their own ids.
         */
        val redirectUrl: String get() = String.format(environment.oAuthRedirectUrlFormat, serviceId.id)
    }
    data class TumblrConnectorInfo(private val environment: Environment) : ConnectorInfo(ExternalServiceId.TUMBLR) {
        val redirectUrl: String get() = String.format(environment.oAuthRedirectUrlFormat, serviceId.id)
    }
    data class InstagramConnectorInfo(private val environment: Environment) : ConnectorInfo(ExternalServiceId.INSTAGRAM) {
        val redirectUrl: String get() = String.format(environment.oAuthRedirectUrlFormat, serviceId.id)
    }
    data class PinterestConnectorInfo(private val environment: Environment) : ConnectorInfo(ExternalServiceId.PINTEREST) {
        // Pinterest's redirect path uses the fixed key "pn" rather than the service id
        val redirectUrl: String get() = String.format(environment.oAuthRedirectUrlFormat, "pn")
    }
    /** YouTube links through a Google sign-in; its service id is the one its connector is given. */
    class YoutubeConnectorInfo(serviceId: ExternalServiceId) : ConnectorInfo(serviceId)
}
