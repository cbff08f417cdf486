/*
 * Lists four video states, each mapped by name to VideoStatus by toNew and back by toOld.
 */
package com.dravador.listing.editor.video.models

enum class ListingVideoServerStatus {
    DRAFT,
    SUBMITTED,
    READY,
    UNKNOWN
}
