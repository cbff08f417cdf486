/*
 * Forwards listing like and bundle events from the app event bus to the notification managers and
 * external analytics. Collection starts when the object is built and runs in the given scope until
 * that scope is cancelled.
 */
package com.dravador.application.initializers

import androidx.core.os.bundleOf
import com.dravador.events.AppEvent
import com.dravador.events.AppEventBus
import com.dravador.notifications.ListingNotificationManager
import com.dravador.notifications.PMNotificationManager
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InternalAppMiddleman(
  appEventBus: AppEventBus,
  externalAnalyticsHelper: ExternalAnalyticsHelper,
  listingNotificationManager: ListingNotificationManager,
  scope: CoroutineScope,
) : Initializer {

  /**
   * Constructing the object is enough to subscribe; no separate start call is needed.
   */
  init {
    // Relays app bus events to the legacy notification system and analytics on the main thread.
    appEventBus.events
      .onEach {
        when (it) {
          is AppEvent.LikeUpdate -> {
            val listingDataModel = it.listing
            listingNotificationManager.fireListingLikedMessage(
              listingDataModel.id,
              listingDataModel.creatorId,
              it.liked
            )
            // Only a like is sent to external analytics, while an unlike still fires the listing
            // message and the broadcast.
            if (it.liked) {
              externalAnalyticsHelper.track(
                ExternalTrackingData.ListingLikeTrackDataV2(listingDataModel)
              )
            }
            // This fires for likes and unlikes alike.
            PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED")
          }
          is AppEvent.BundleUpdate -> {
            val listingDataModel = it.listing
            // Receivers get the seller and listing ids as extras.
            PMNotificationManager.fireNotification(
              "BOX_UPDATE",
              bundleOf(
                "SELLER_ID" to listingDataModel.creatorId,
                "LISTING_ID" to listingDataModel.id
              )
            )
          }
          else -> Unit
        }
      }
      .flowOn(Dispatchers.Main)
      .launchIn(scope)
  }
}
