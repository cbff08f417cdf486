/*
 * Maps each show mode to a fixed tracking cause string through an exhaustive when.
 */
@file:JvmName("ModeKt")

package com.dravador.ui.fragments.livestream.taglisting

fun Mode.toTrackingCause(): String = when (this@toTrackingCause) {
    is Mode.Show.GuestCloset -> "share_to_curated_show"
    is Mode.Show.GuestSubmissions -> "add_to_show"
    is Mode.Show.HostCloset -> "share_show"
}
