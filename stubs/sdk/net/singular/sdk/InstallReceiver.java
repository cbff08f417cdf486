/*
 * Stand-in for Singular's install-referrer receiver (Singular's SDK is not served). Singular's
 * attribution service cannot be had; the receiver keeps the referrer of the install broadcast in
 * its own preferences, where an attribution SDK would pick it up.
 */
package net.singular.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReceiver extends BroadcastReceiver {
    static final String PREFS = "singular_install_referrer";
    static final String KEY_REFERRER = "referrer";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra(KEY_REFERRER);
        if (referrer != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_REFERRER, referrer)
                    .putLong("received_at", System.currentTimeMillis())
                    .apply();
        }
    }
}
