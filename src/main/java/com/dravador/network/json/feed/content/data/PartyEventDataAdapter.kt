/*
 * Converts the wire-level PartyEventDataJson to the domain PartyEventData and back, field by field,
 * handing the hosts, cover shot, theme, collections and aggregates to their own adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.PartyEventData
import com.dravador.network.json.user.CoverShotAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PartyEventDataAdapter @Inject constructor(
    private val hostAdapter: HostAdapter,
    private val coverShotAdapter: CoverShotAdapter,
    private val themeAdapter: ThemeAdapter,
    private val collectionDataAdapter: CollectionDataAdapter,
    private val eventAggregatesAdapter: EventAggregatesAdapter
) : JsonAdapterMarker {

    /**
     * Hosts and collections are mapped element by element, so order and size carry over and an
     * empty list gives an empty list. A null coverShot stays null without calling
     * coverShotAdapter, while theme and aggregates are always converted. id, name, description,
     * startTime, duration, status and reminder are copied as they are, so their types must match
     * on both sides.
     */
    @FromJson
    fun fromJson(json: PartyEventDataJson) = PartyEventData(
        id = json.id,
        name = json.name,
        hosts = json.hosts.map { hostAdapter.fromJson(it) },
        description = json.description,
        startTime = json.startTime,
        duration = json.duration,
        status = json.status,
        coverShot = json.coverShot?.let { coverShotAdapter.fromJson(it) },
        theme = themeAdapter.fromJson(json.theme),
        collections = json.collections.map { collectionDataAdapter.fromJson(it) },
        aggregates = eventAggregatesAdapter.fromJson(json.aggregates),
        reminder = json.reminder
    )

    /**
     * Mirrors fromJson field for field in the other direction: the same nested adapters are used,
     * list order is kept, and a null coverShot is written as null.
     */
    @ToJson
    fun toJson(value: PartyEventData) = PartyEventDataJson(
        id = value.id,
        name = value.name,
        hosts = value.hosts.map { hostAdapter.toJson(it) },
        description = value.description,
        startTime = value.startTime,
        duration = value.duration,
        status = value.status,
        coverShot = value.coverShot?.let { coverShotAdapter.toJson(it) },
        theme = themeAdapter.toJson(value.theme),
        collections = value.collections.map { collectionDataAdapter.toJson(it) },
        aggregates = eventAggregatesAdapter.toJson(value.aggregates),
        reminder = value.reminder
    )
}
