/*
 * Holds the attributes of a single tracking event as an immutable value. Only the event type is
 * required, and every other field may be null when it does not apply to that event.
 */
package com.dravador.models.tracking

/**
 * As a data class it gets generated equals, hashCode, toString and copy over all twenty-one
 * constructor fields, so two events are equal only when every field matches.
 */
data class EventDetails(val type: String,
                        val screenType: ElementType?,
                        val name: String?,
                        val tab: String?,
                        val elementType: ElementType?,
                        val id: String?,
                        val url: String?,
                        val notificationType: ElementType?,
                        val feature: String?,
                        val autoplay: Boolean?,
                        val duration: Float?,
                        val durationWatched: Float?,
                        val mediaType: Float?,
                        val percentageWatched: Float?,
                        val position: Int?,
                        val seen: Boolean?,
                        val userId: String?,
                        val audio: String?,
                        val provider: String?,
                        val status: String?,
                        val errorKey: String?
)
