/*
 * One-shot delayed callback that schedules itself on its own Timer when constructed. When it
 * fires, it calls the callback once, either on the timer thread or on the UI thread of the
 * application's top activity.
 */
package com.dravador.utils;

import android.app.Activity;

import com.dravador.application.PMApplication;

import java.util.Timer;
import java.util.TimerTask;

public class PMTimerTask extends TimerTask {

    public static interface PMTimerTaskCallback {
        public void timerCallback();
    }

    PMTimerTaskCallback callback;
    boolean callOnUIThread;
    Timer timer;

    public PMTimerTask(int time, boolean runOnUI, PMTimerTaskCallback cb) {
        super();
        callback = cb;
        callOnUIThread = runOnUI;
        timer = new Timer();
        // The delay is in milliseconds, as Timer.schedule takes it.
        timer.schedule(this, time);
    }


    public void run() {
        // The Timer ends after this single run, since nothing else is scheduled on it.
        timer.cancel();
        if (callOnUIThread) {
            // A top activity must exist when the task fires.
            Activity activity = PMApplication.getApplicationObject().getTopActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.timerCallback();
                }
            });
        } else {
            callback.timerCallback();
        }


    }
}
