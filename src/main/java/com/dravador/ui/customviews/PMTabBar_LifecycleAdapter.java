/*
 * Forwards only the ON_DESTROY event of the observed lifecycle owner to PMTabBar.onActivityDestroy
 * and ignores every other event.
 */
package com.dravador.ui.customviews;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PMTabBar_LifecycleAdapter implements GeneratedAdapter {

    final PMTabBar mReceiver;

    PMTabBar_LifecycleAdapter(PMTabBar receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are skipped, so only the event-specific pass reaches the tab bar.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is given it can refuse the call, which keeps onActivityDestroy from
            // running more than once for the same event.
            if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
                mReceiver.onActivityDestroy();
            }
        }
    }
}
