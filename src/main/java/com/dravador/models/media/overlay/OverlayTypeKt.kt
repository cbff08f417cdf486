/*
 * Converts between server strings and OverlayType, and each enum value round-trips through
 * toServerString and back.
 */
@file:JvmName("OverlayTypeKt")

package com.dravador.models.media.overlay

/**
 * Matching is exact and case-sensitive, so any other string, such as "Brand", falls back to TEXT.
 */
fun String.toOverlayType() : OverlayType {
    return when(this) {
        "brand" -> OverlayType.BRAND
        "user"  -> OverlayType.USER
        "text"  -> OverlayType.TEXT
        else    -> OverlayType.TEXT
    }
}

fun OverlayType.toServerString(): String {
    return when(this) {
        OverlayType.BRAND -> "brand"
        OverlayType.USER  -> "user"
        OverlayType.TEXT  -> "text"
    }
}
