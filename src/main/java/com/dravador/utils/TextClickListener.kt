/*
 * Called when a link inside a text view is tapped, with the view and the link's URL (or, for a
 * user name, the user name).
 */
package com.dravador.utils

import android.view.View

fun interface TextClickListener {
    fun onClick(view: View, url: String)
}
