/*
 * Maps Overlay to com.dravador.models.media.overlay.Overlay and back, field by field; type, size
 * and center go through their own toNew and toOld converters, while id and angle are copied
 * unchanged.
 */
@file:JvmName("OverlayKt")

package com.dravador.data_model.models.video

import com.dravador.data_model.models.video.overlay.toNew
import com.dravador.data_model.models.video.overlay.toOld

fun Overlay.toNew() = com.dravador.models.media.overlay.Overlay(
        contentType = type.toNew(),
        contentId = id,
        size = size.toNew(),
        center = center.toNew(),
        angle = angle
)

fun com.dravador.models.media.overlay.Overlay.toOld() = Overlay(
        type = contentType.toOld(),
        id = contentId,
        size = size.toOld(),
        center = center.toOld(),
        angle = angle
)
