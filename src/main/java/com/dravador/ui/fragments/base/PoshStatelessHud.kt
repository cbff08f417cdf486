/*
 * A screen's loading HUD, driven by its state: show with the loading text while there is one,
 * hide when there is none. It closes with the fragment's view.
 */
package com.dravador.ui.fragments.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravador.core.string.Format
import com.dravador.core.string.getString
import com.dravador.ui.customviews.PMProgressDialog

class PoshStatelessHud(private val fragment: Fragment) {

    private var progress: PMProgressDialog? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    hide()
                    progress = null
                }
            })
        }
    }

    fun show(message: Format) {
        val context = fragment.context ?: return
        val dialog = progress ?: PMProgressDialog(context).also { progress = it }
        dialog.showProgress(context.getString(message))
    }

    fun hide() {
        progress?.hide()
    }
}
