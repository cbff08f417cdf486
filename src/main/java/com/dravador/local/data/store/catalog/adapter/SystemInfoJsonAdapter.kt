/*
 * Converts Catalog.SystemInfo to and from SystemInfoJson for Moshi by copying the id, the display
 * text and the three icon fields unchanged.
 */
package com.dravador.local.data.store.catalog.adapter

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.catalog.json.SystemInfoJson
import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.models.catalog.Catalog
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class SystemInfoJsonAdapter
@Inject
constructor() : JsonAdapterMarker {
    // The icons are passed as small, large, then medium in both directions, following the
    // constructors rather than icon size. Keep both sides in step when changing either class.
    @ToJson
    fun toJson(systemInfo: Catalog.SystemInfo): SystemInfoJson =
        SystemInfoJson(
            systemInfo.id,
            systemInfo.systemDisplay,
            systemInfo.smallIcon,
            systemInfo.largeIcon,
            systemInfo.mediumIcon,
        )

    @FromJson
    fun fromJson(systemInfoJson: SystemInfoJson): Catalog.SystemInfo =
        Catalog.SystemInfo(
            systemInfoJson.id,
            systemInfoJson.systemDisplay,
            systemInfoJson.smallIcon,
            systemInfoJson.largeIcon,
            systemInfoJson.mediumIcon,
        )
}
