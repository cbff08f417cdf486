/*
 * Receives a deep link and rebroadcasts its full data string through PMNotificationManager under
 * the PINTEREST_DEEPLINK action, keyed as PDKCLIENT_EXTRA_RESULT. It then closes itself straight
 * away.
 */
package com.dravador.ui;

import android.app.Activity;
import android.os.Bundle;

import com.dravador.app.R;
import com.dravador.notifications.PMNotificationManager;

public class PinterestDeeplinkActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String code = getIntent().getDataString();

        Bundle broadcastFragData = new Bundle();
        broadcastFragData.putString("PDKCLIENT_EXTRA_RESULT", code);
        PMNotificationManager.fireNotification("com.dravador.intents.PINTEREST_DEEPLINK", broadcastFragData);
        setContentView(R.layout.activity_main);
        // Default back handling finishes the activity, so it does not stay on screen.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
