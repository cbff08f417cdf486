package com.dravador.service;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;

/**
 * Opened single-top from the notification, so a tap reuses an instance already on top.
 */
public class SimpleLaunchActivity extends Activity {
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Target of the foreground notification; closes itself right away
        super.onCreate(savedInstanceState);
        finish();
    }
}
