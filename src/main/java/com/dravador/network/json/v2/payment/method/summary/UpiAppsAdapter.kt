/*
 * Converts a UpiAppsJson to UpiApps and back by mapping each element of its android list through
 * the injected UpiAppAdapter, calling its methods directly rather than through Moshi.
 */
package com.dravador.network.json.v2.payment.method.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.summary.UpiApps
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(scope = AppComponent::class)
class UpiAppsAdapter @Inject constructor(
        private val appsAdapter: UpiAppAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: UpiAppsJson): UpiApps {
        // Element order is kept, and an empty list maps to an empty list.
        return UpiApps(json.android.map { appsAdapter.fromJson(it) })
    }

    @ToJson
    fun toJson(apps: UpiApps): UpiAppsJson {
        return UpiAppsJson(apps.android.map { appsAdapter.toJson(it) })
    }
}
