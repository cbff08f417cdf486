/*
 * Tracking id is id, else displayName lowercased without spaces ("Top Picks" becomes "toppicks"),
 * else empty.
 */
@file:JvmName("ExperiencePresentationGroupKt")

package com.dravador.utils.meta_data

fun ExperiencePresentationGroup.getTrackingId() = id ?: this.displayName?.lowercase()?.replace(" ", "") ?: ""
