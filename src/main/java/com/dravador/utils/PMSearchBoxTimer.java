/*
 * Debounces a search box: created for each keystroke with the text typed so far, it calls back
 * with that keyword once the delay has passed, on the main thread or on the timer's thread. The
 * callback compares the keyword with the latest text, so only the last keystroke's search runs.
 */
package com.dravador.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class PMSearchBoxTimer extends TimerTask {

    public interface PMSearchTimerTaskCallback {
        void timerCallback(String keyWord);
    }

    private final PMSearchTimerTaskCallback callback;
    private final boolean callOnUIThread;
    private final String keyWord;
    private final Timer timer = new Timer();

    /** Schedules itself once, time milliseconds from now. */
    public PMSearchBoxTimer(int time, boolean runOnUI, String keyWord, PMSearchTimerTaskCallback cb) {
        super();
        this.callback = cb;
        this.callOnUIThread = runOnUI;
        this.keyWord = keyWord;
        timer.schedule(this, time);
    }

    @Override
    public void run() {
        timer.cancel();
        if (callOnUIThread) {
            new Handler(Looper.getMainLooper()).post(() -> callback.timerCallback(keyWord));
        } else {
            callback.timerCallback(keyWord);
        }
    }
}
