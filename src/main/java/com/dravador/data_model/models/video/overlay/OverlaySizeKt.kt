/*
 * Converts OverlaySize between the two model packages, copying width and height unchanged.
 */
@file:JvmName("OverlaySizeKt")

package com.dravador.data_model.models.video.overlay

fun OverlaySize.toNew() = com.dravador.models.media.overlay.OverlaySize(width = width, height = height)

fun com.dravador.models.media.overlay.OverlaySize.toOld() = OverlaySize(width = width, height = height)
