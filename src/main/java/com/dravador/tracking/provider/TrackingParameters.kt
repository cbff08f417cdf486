/*
 * The session side of a tracking event: visitor id, the user's global and local market ids, the
 * local viewing domain, and the device and app that send it. Signed-in sessions also carry the
 * user id; guest sessions carry none.
 */
package com.dravador.tracking.provider

import com.dravador.models.application.App
import com.dravador.models.application.Device

sealed class TrackingParameters(
    val globalMarket: String,
    val localMarket: String,
    val visitorId: String,
    val localViewingDomain: String,
    val device: Device,
    val app: App,
) {
    class UserTrackingParameters(
        userLocalMarketId: String,
        localMarketId: String,
        visitorId: String,
        localDomain: String,
        device: Device,
        app: App,
        val userId: String,
    ) : TrackingParameters(userLocalMarketId, localMarketId, visitorId, localDomain, device, app)

    class GuestTrackingParameters(
        userLocalMarketId: String,
        localMarketId: String,
        visitorId: String,
        localDomain: String,
        device: Device,
        app: App,
    ) : TrackingParameters(userLocalMarketId, localMarketId, visitorId, localDomain, device, app)
}
