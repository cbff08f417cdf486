/*
 * Converts the wire-level ThemeJson to the domain Theme and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.Theme
import com.dravador.network.json.trends.ThemeDepartmentAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThemeAdapter @Inject constructor(
    private val themeDepartmentAdapter: ThemeDepartmentAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThemeJson) = Theme(
        id = json.id,
        hashTag = json.hashTag,
        active = json.active,
        departments = json.departments?.map { themeDepartmentAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: Theme) = ThemeJson(
        id = value.id,
        hashTag = value.hashTag,
        active = value.active,
        departments = value.departments?.map { themeDepartmentAdapter.toJson(it) }
    )
}
