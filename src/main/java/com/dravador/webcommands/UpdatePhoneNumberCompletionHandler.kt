/*
 * When the command completes and the page is visible, calls the command's callbackMethod with
 * true. A null parameter map or missing key skips the call instead of throwing.
 */
package com.dravador.webcommands

import android.content.Intent

import com.dravador.ui.fragments.MappPageFragment

class UpdatePhoneNumberCompletionHandler: CommandCompletionHandler() {

    override fun handleCommandResults(fragment: MappPageFragment, command: WebCommand, data: Intent) {
        if (fragment.isMappPageVisible) {
            val callbackMethod = command.parameters?.get("callbackMethod")

            if(callbackMethod != null) {
                fragment.fireJSCallback("$callbackMethod(true)")
            }
        }
    }
}
