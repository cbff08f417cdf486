/*
 * Holds one party event as read from feed content JSON, with each property bound to its snake_case
 * key. Only name and coverShot may be null or absent; every other property is required.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.network.json.user.CoverShotJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * generateAdapter pairs this class with PartyEventDataJsonJsonAdapter, which enforces those
 * non-null rules.
 */
@JsonClass(generateAdapter = true)
public class PartyEventDataJson(
  @Json(name = "id")
  public val id: String,
  @Json(name = "name")
  public val name: String?,
  @Json(name = "hosts")
  public val hosts: List<HostJson>,
  @Json(name = "description")
  public val description: String,
  @Json(name = "start_time")
  public val startTime: String,
  @Json(name = "duration")
  public val duration: BigDecimal,
  @Json(name = "status")
  public val status: String,
  @Json(name = "cover_shot")
  public val coverShot: CoverShotJson?,
  @Json(name = "theme")
  public val theme: ThemeJson,
  @Json(name = "collections")
  public val collections: List<CollectionDataJson>,
  @Json(name = "aggregates")
  public val aggregates: EventAggregatesJson,
  @Json(name = "reminder")
  public val reminder: String
)
