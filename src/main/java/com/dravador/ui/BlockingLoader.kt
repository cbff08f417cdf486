/*
 * The activity's blocking loader: a progress dialog with a message that keeps the user from
 * touching the screen while work runs. Pages show and hide it through their activity.
 */
package com.dravador.ui

import android.app.Activity
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.ui.customviews.PMProgressDialog

class BlockingLoader(private val activity: Activity) {

    private var dialog: PMProgressDialog? = null

    fun show(format: Format) {
        if (activity.isFinishing) return
        val loader = dialog ?: PMProgressDialog(activity).also { dialog = it }
        loader.showProgress(activity.getString(format))
    }

    fun hide() {
        dialog?.hide()
    }
}
