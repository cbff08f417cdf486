/*
 * Finishes a web command that opened another screen: when that screen's result comes back to the
 * page host, the handler hands it to the page (usually by calling a JavaScript callback the
 * command named). A cancelled screen goes to handleCancelResults.
 */
package com.dravador.webcommands

import android.content.Intent
import com.dravador.ui.fragments.MappPageFragment

abstract class CommandCompletionHandler {

    /** What kind of screen the command opened. */
    enum class HandlerType {
        DEFAULT,
        PICTURE,
        START_LISTINGS_FLOW,
    }

    @JvmField
    var type: HandlerType = HandlerType.DEFAULT

    abstract fun handleCommandResults(fragment: MappPageFragment, command: WebCommand, data: Intent)

    /** A cancelled screen; the page hears nothing unless a handler says otherwise. */
    open fun handleCancelResults(fragment: MappPageFragment, command: WebCommand, data: Intent?) = Unit
}
