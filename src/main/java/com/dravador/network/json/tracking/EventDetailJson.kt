/*
 * Describes the JSON object holding one event's details and maps each Kotlin property to its
 * snake_case key through @Json. Only type is non-null. Every other field is nullable, so a missing
 * key decodes to null rather than failing. With generateAdapter set, Moshi reads and writes this
 * class through the dedicated EventDetailJsonJsonAdapter instead of by reflection.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Screen, element and notification types stay as ElementTypeJson here and become model types only
 * inside EventDetailAdapter.
 */
public class EventDetailJson(
  @Json(name = "type")
  public val type: String,
  @Json(name = "screen_type")
  public val screenType: ElementTypeJson?,
  @Json(name = "name")
  public val name: String?,
  @Json(name = "tab")
  public val tab: String?,
  @Json(name = "element_type")
  public val elementType: ElementTypeJson?,
  @Json(name = "id")
  public val id: String?,
  @Json(name = "url")
  public val url: String?,
  @Json(name = "notification_type")
  public val notificationType: ElementTypeJson?,
  @Json(name = "feature")
  public val feature: String?,
  @Json(name = "autoplay")
  public val autoplay: Boolean?,
  @Json(name = "duration")
  public val duration: Float?,
  @Json(name = "duration_watched")
  public val durationWatched: Float?,
  @Json(name = "media_type")
  public val mediaType: Float?,
  @Json(name = "percentage_watched")
  public val percentageWatched: Float?,
  @Json(name = "position")
  public val position: Int?,
  @Json(name = "seen")
  public val seen: Boolean?,
  @Json(name = "user_id")
  public val userId: String?,
  @Json(name = "audio")
  public val audio: String?,
  @Json(name = "provider")
  public val provider: String?,
  @Json(name = "status")
  public val status: String?,
  @Json(name = "error_key")
  public val errorKey: String?,
)
