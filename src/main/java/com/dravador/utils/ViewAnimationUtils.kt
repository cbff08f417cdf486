/*
 * Slides a panel in from the right edge or out to it, over the width of the screen it covers
 * (the price breakdown that opens over an inline checkout or offer sheet).
 */
@file:JvmName("AnimationUtilsKt")

package com.dravador.utils

import android.view.View

private const val SLIDE_DURATION_MILLIS = 300L

/** Shows the view, starting width pixels to the right, and slides it to its place. */
fun View.slideInHorizontal(width: Int) {
    animate().cancel()
    translationX = width.toFloat()
    visibility = View.VISIBLE
    animate().translationX(0f).setDuration(SLIDE_DURATION_MILLIS).start()
}

/** Slides the view width pixels to the right, then hides it. */
fun View.slideOutHorizontal(width: Int) {
    animate().cancel()
    animate().translationX(width.toFloat()).setDuration(SLIDE_DURATION_MILLIS)
        .withEndAction { visibility = View.GONE }
        .start()
}

@JvmName("slideInHorizontalOf")
fun slideInHorizontal(view: View, width: Int) = view.slideInHorizontal(width)

@JvmName("slideOutHorizontalOf")
fun slideOutHorizontal(view: View, width: Int) = view.slideOutHorizontal(width)
