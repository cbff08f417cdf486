/*
 * Supplies the widget's list factory, building it from the ClosetStats that the provider packs
 * into the service intent's "closet_stats_bundle" extra.
 */
package com.dravador.widget.stats

import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.widget.RemoteViewsService
import com.dravador.models.closetstats.ClosetStats

class StatsWidgetService : RemoteViewsService() {

  @Suppress("DEPRECATION")
  override fun onGetViewFactory(intent: Intent?): StatsWidgetItemFactory {
    return StatsWidgetItemFactory(
      this,
      intent?.let {
        // A null intent falls back to ClosetStats.DEFAULT, while an intent missing the bundle or
        // the parcelable throws.
        requireNotNull(it.getBundleExtra("closet_stats_bundle")).let { bundle ->
          if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("closet_stats", ClosetStats::class.java)
          } else {
            bundle.getParcelable<ClosetStats>("closet_stats")
          }
        } ?: throw IllegalArgumentException(
          "Parcelable for \"closet_stats\" not found.",
        )
      } ?: ClosetStats.DEFAULT,

    )
  }
}
