/*
 * After a counter-offer command, calls the page's JavaScript callback if the page is visible and
 * the command named one.
 */
package com.dravador.webcommands;

import android.content.Intent;

import com.dravador.ui.fragments.MappPageFragment;

public class CounterOfferCompletionHandler extends CommandCompletionHandler {
    @Override
    public void handleCommandResults(MappPageFragment fragment, WebCommand command, Intent data) {
        if (!fragment.isMappPageVisible()) {
            return;
        }

        if (command.parameters.containsKey("callbackMethod")) {
            // Example: callbackMethod "onDone" produces the call string "onDone()", which takes no
            // arguments.
            String callback = command.parameters.get("callbackMethod") + "()";
            fragment.fireJSCallback(callback);
        }
    }
}
