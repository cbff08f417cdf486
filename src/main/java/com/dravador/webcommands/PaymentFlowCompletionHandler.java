/*
 * After a payment flow, passes the returned payment id to the page's JavaScript callback. Nothing
 * is sent if the page is hidden or the command has no callbackMethod.
 */
package com.dravador.webcommands;

import android.content.Intent;

import com.dravador.ui.fragments.MappPageFragment;

public class PaymentFlowCompletionHandler extends CommandCompletionHandler {
    @Override
    public void handleCommandResults(MappPageFragment fragment, WebCommand command, Intent data) {
        if (!fragment.isMappPageVisible()) {
            return;
        }

        if (!command.parameters.containsKey("callbackMethod")) {
            return;
        }

        String paymentId = data.getStringExtra("payment_info_id");

        // Example: callback "paid" and id "42" give "paid('42')"; a missing extra puts the text
        // null inside the quotes.
        String callback = command.parameters.get("callbackMethod") + "('" + paymentId + "')";
        fragment.fireJSCallback(callback);
    }
}
