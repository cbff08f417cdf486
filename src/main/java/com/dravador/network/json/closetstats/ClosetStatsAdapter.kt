/*
 * Converts closet statistics between the wire type ClosetStatsJson and the model ClosetStats,
 * copying the same eight fields unchanged in each direction. Once registered with Moshi, it lets
 * ClosetStatsJson's own adapter handle the JSON text, and these two methods convert the object
 * that adapter reads or the one it is given to write.
 */
package com.dravador.network.json.closetstats

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetstats.ClosetStats
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class ClosetStatsAdapter @Inject constructor(): JsonAdapterMarker {

    /**
     * By the time this runs, ClosetStatsJson's adapter has already rejected any missing or null
     * required field, so only percentageProgress can arrive null here.
     */
    @FromJson
    fun fromJson(json: ClosetStatsJson): ClosetStats {
        return ClosetStats(
            availableListings = json.availableListings,
            rollingSelfShares = json.rollingSelfShares,
            shares = json.shares,
            directShares = json.directShares,
            newClosetsShared = json.newClosetsShared,
            poshRecruited = json.poshRecruited,
            percentageProgress = json.percentageProgress,
            eligibility = json.eligibility
        )
    }

    /**
     * The ClosetStatsJson returned here is then written by its own adapter, using the snake_case
     * key names.
     */
    @ToJson
    fun toJson(closetStats: ClosetStats): ClosetStatsJson {
        return ClosetStatsJson(
            availableListings = closetStats.availableListings,
            rollingSelfShares = closetStats.rollingSelfShares,
            shares = closetStats.shares,
            directShares = closetStats.directShares,
            newClosetsShared = closetStats.newClosetsShared,
            poshRecruited = closetStats.poshRecruited,
            percentageProgress = closetStats.percentageProgress,
            eligibility = closetStats.eligibility
        )
    }

}
