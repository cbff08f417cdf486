/*
 * Maps OverlayContentType and OverlayType one to one by matching name; each when has no else
 * branch, so a constant added to either enum fails compilation until it is mapped here.
 */
@file:JvmName("OverlayContentTypeKt")

package com.dravador.data_model.models.video.overlay

import com.dravador.models.media.overlay.OverlayType

fun OverlayContentType.toNew() = when (this) {
    OverlayContentType.BRAND -> OverlayType.BRAND
    OverlayContentType.USER -> OverlayType.USER
    OverlayContentType.TEXT -> OverlayType.TEXT
}

fun OverlayType.toOld() = when (this) {
    OverlayType.BRAND -> OverlayContentType.BRAND
    OverlayType.USER -> OverlayContentType.USER
    OverlayType.TEXT -> OverlayContentType.TEXT
}
