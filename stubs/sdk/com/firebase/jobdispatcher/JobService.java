/*
 * Stand-in for Firebase JobDispatcher's JobService (the artifact is not served). Starting the
 * service runs the job; a job that returns true from onStartJob keeps running until it calls
 * jobFinished, and one finished with needsReschedule runs again after a back-off. The service stops
 * itself once no job is left running or waiting.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public abstract class JobService extends Service {
    public static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    /** Wait before a job that asked to be rescheduled runs again. */
    static final long RESCHEDULE_BACKOFF_MS = 30_000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<JobParameters> active = new HashSet<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null || intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String tag = extras.getString(EXTRA_TAG, getClass().getName());
        run(new Params(tag, extras));
        return START_NOT_STICKY;
    }

    private void run(JobParameters job) {
        synchronized (active) {
            active.add(job);
        }
        if (!onStartJob(job)) finish(job);
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (needsReschedule) {
            handler.postDelayed(() -> run(job), RESCHEDULE_BACKOFF_MS);
        } else {
            finish(job);
        }
    }

    private void finish(JobParameters job) {
        boolean idle;
        synchronized (active) {
            active.remove(job);
            idle = active.isEmpty();
        }
        if (idle) stopSelf();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        JobParameters[] running;
        synchronized (active) {
            running = active.toArray(new JobParameters[0]);
            active.clear();
        }
        for (JobParameters job : running) onStopJob(job);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static final class Params implements JobParameters {
        private final String tag;
        private final Bundle extras;

        Params(String tag, Bundle extras) {
            this.tag = tag;
            this.extras = extras;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }
    }
}
