/*
 * Tracking id: the id, else the space-free lowercased name, else empty.
 */
@file:JvmName("ExperiencePresentationGroupKt")

package com.dravador.data.meta

import java.util.Locale

fun ExperiencePresentationGroup.getTrackingId() : String =
    this.id ?: this.displayName?.lowercase(Locale.ROOT)?.replace(" ", "") ?: ""
