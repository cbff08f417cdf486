/*
 * Turns an action-sheet command's outcome into a JavaScript call on the page fragment. A completed
 * command passes the chosen section and row, and a cancelled one calls a separate cancel callback.
 * Neither path does anything unless the page is visible.
 */
package com.dravador.webcommands

import android.content.Intent

import com.dravador.ui.fragments.MappPageFragment

class ShowActionSheetCompletionHandler: CommandCompletionHandler() {

    override fun handleCommandResults(fragment: MappPageFragment, command: WebCommand, data: Intent) {
        if (fragment.isMappPageVisible) {
            // Throws if the command has no parameters, but a missing callbackMethod key only skips
            // the call.
            val callbackMethod = requireNotNull(command.parameters)["callbackMethod"]
            val results = requireNotNull(data.getBundleExtra("RESULT"))
            // Absent keys come through as -1, so callback pick with no row data fires pick(-1,-1).
            val section = results.getInt("section", -1)
            val row = results.getInt("row", -1)

            callbackMethod?.let { fragment.fireJSCallback("$callbackMethod($section,$row)") }
        }
    }

    override fun handleCancelResults(fragment: MappPageFragment, command: WebCommand, data: Intent?) {
        if (fragment.isMappPageVisible) {
            val cancelCallbackMethod = requireNotNull(command.parameters)["cancelCallbackMethod"]

            if(cancelCallbackMethod != null) {
                fragment.fireJSCallback("$cancelCallbackMethod()")
            }
        }
    }
}
