/*
 * Shows the one dialog a screen's state asks for and nothing else: showing a DialogType replaces
 * whatever dialog was up, and hide removes it. The screen's state decides, so the dialog keeps no
 * state of its own; the listener hears how the user left it. It closes with the fragment's view.
 */
package com.dravador.ui.fragments.base

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravador.core.string.getString
import com.dravador.resources.R
import com.dravador.ui.customviews.PMProgressDialog

class PoshStatelessDialog(private val fragment: Fragment) {

    /** Hears how the user left the dialog. */
    fun interface Listener {
        fun onInteraction(type: DialogInteractionType)
    }

    private var dialog: Dialog? = null
    private var shown: DialogType? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    hide()
                }
            })
        }
    }

    fun show(dialogType: DialogType, listener: Listener) {
        if (dialogType == shown && dialog?.isShowing == true) return
        hide()
        val context = fragment.context ?: return
        shown = dialogType
        dialog = when (dialogType) {
            is StandardDialog -> {
                var answered = false
                val builder = AlertDialog.Builder(context)
                    .setMessage(dialogType.message?.let { context.getString(it) })
                    .setCancelable(dialogType.isCancelable)
                    .setPositiveButton(
                        dialogType.positiveButtonText?.let { context.getString(it) } ?: context.getString(android.R.string.ok)
                    ) { _, _ ->
                        answered = true
                        listener.onInteraction(DialogInteractionType.Positive)
                    }
                dialogType.title?.let { builder.setTitle(context.getString(it)) }
                dialogType.negativeButtonText?.let {
                    builder.setNegativeButton(context.getString(it)) { _, _ ->
                        answered = true
                        listener.onInteraction(DialogInteractionType.Negative)
                    }
                }
                builder.setOnDismissListener {
                    if (!answered && shown === dialogType) {
                        listener.onInteraction(DialogInteractionType.Cancel)
                    }
                    clearIf(dialogType)
                }
                builder.show()
            }
            is AutoHideDialog -> PMProgressDialog(context).also { progress ->
                progress.showAutoHide(dialogType.messageText?.let { context.getString(it) }) {
                    clearIf(dialogType)
                    listener.onInteraction(DialogInteractionType.Cancel)
                }
            }
            ServiceUnavailable -> AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.error))
                .setMessage(context.getString(R.string.error_default_message))
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    listener.onInteraction(DialogInteractionType.Positive)
                }
                .setOnCancelListener { listener.onInteraction(DialogInteractionType.Cancel) }
                .setOnDismissListener(DialogInterface.OnDismissListener { clearIf(dialogType) })
                .show()
        }
    }

    /** Removes the dialog that shows, without telling the listener. */
    fun hide() {
        val current = dialog
        shown = null
        dialog = null
        if (current is PMProgressDialog) current.hide() else current?.dismiss()
    }

    private fun clearIf(type: DialogType) {
        if (shown === type) {
            shown = null
            dialog = null
        }
    }
}

/** Shows the dialog for a screen whose state names it; the listener hears how the user left it. */
fun PoshStatelessDialog.show(
    fragment: Fragment,
    dialogType: DialogType,
    listener: (DialogInteractionType) -> Unit,
) {
    if (fragment.isAdded) show(dialogType, PoshStatelessDialog.Listener { listener(it) })
}
