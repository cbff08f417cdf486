/*
 * Asks the user, through an alert dialog, whether pending crash reports should be sent, and passes
 * the answer to the crash reporting SDK.
 */
package com.dravador.appcenter

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.microsoft.appcenter.crashes.AbstractCrashesListener
import com.microsoft.appcenter.crashes.Crashes
import com.dravador.app.R

class AppCrashDialog(private val context: Context) : AbstractCrashesListener() {

    /**
     * Returning true tells the SDK to hold the reports until Crashes.notifyUserConfirmation is
     * called, which each of the three buttons does with its own choice.
     */
    override fun shouldAwaitUserConfirmation(): Boolean {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.crash_confirmation_title)
            .setMessage(R.string.crash_confirmation_msg)
            .setPositiveButton(
                R.string.crash_confirmation_send_msg
            ) { _, _ -> Crashes.notifyUserConfirmation(Crashes.SEND) }.setNegativeButton(
                R.string.crash_confirmation_no_send_msg
            ) { _, _ -> Crashes.notifyUserConfirmation(Crashes.DONT_SEND) }.setNeutralButton(
                R.string.crash_confirmation_always_send_msg
            ) { _, _ -> Crashes.notifyUserConfirmation(Crashes.ALWAYS_SEND) }
        val dialog = builder.create()
        // The context passed in must be able to host a dialog window.
        dialog.show()
        return true
    }
}
