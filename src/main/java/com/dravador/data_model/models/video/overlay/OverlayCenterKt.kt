/*
 * Converts OverlayCenter between the two model packages, copying x and y unchanged.
 */
@file:JvmName("OverlayCenterKt")

package com.dravador.data_model.models.video.overlay

fun OverlayCenter.toNew() = com.dravador.models.media.overlay.OverlayCenter(x = x, y = y)

fun com.dravador.models.media.overlay.OverlayCenter.toOld() = OverlayCenter(x = x, y = y)
