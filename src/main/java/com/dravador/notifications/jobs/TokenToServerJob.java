/*
 * Fetches the Firebase instance ID token, stores it in the app session with the app version and
 * registration time, and uploads it to the server. onStartJob only starts the asynchronous token
 * lookup and returns at once. The failure listener or the upload response handler later ends the
 * job with jobFinished, asking for a reschedule when a step failed. The hasFinished flag, written
 * by those callbacks, tells onStopJob whether an interrupted run should be rescheduled.
 */
package com.dravador.notifications.jobs;

import android.util.Log;

import androidx.annotation.NonNull;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dravador.application.AppInfo;
import com.dravador.application.PMApplicationSession;
import com.dravador.http.api.PMApi;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;

import java.util.Date;

public class TokenToServerJob extends JobService {
    private static final String TAG = "TokenToServerJob";

    boolean hasFinished = false;

    @Override
    public boolean onStartJob(final JobParameters job) {
        Log.d(TAG, String.format("onStartJob: Starting job #%d", hashCode()));

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // If the token fetch fails, the job counts as unfinished and asks the
                        // dispatcher to reschedule it.
                        hasFinished = false;
                        jobFinished(job, true);
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        PMApplicationSession session = PMApplicationSession.GetPMSession();
                        // Save the token in the session
                        session.setGCMRegId(newToken);
                        // Also save our app version
                        session.setGCMAppVersion(AppInfo.getInstance().versionName);
                        // Save the current date and time as well
                        session.setGCMLastRegisteredTime(new Date());
                        // Mark the regid not sent flag
                        session.setGCMRegIdSentFlag(false);
                        // Send the token to the server
                        PMApi.putGCMPushToken(session.getGCMRegId(), new PMApiResponseHandler<Void>() {
                            @Override
                            public void handleResponse(PMApiResponse<Void> response) {
                                // A server error sets needsRetry, which keeps the sent flag false
                                // and requests a reschedule; a success marks the token as sent and
                                // ends the job for good.
                                boolean needsRetry = response.hasError();
                                hasFinished = !needsRetry;
                                PMApplicationSession.GetPMSession().setGCMRegIdSentFlag(!needsRetry);
                                jobFinished(job, needsRetry);
                            }
                        });
                    }
                });

        // Returning true tells the dispatcher that work is still running, so the job stays active
        // until a callback calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // A reschedule is requested when the job is stopped before a successful upload, and not
        // after one.
        return !hasFinished;
    }

}
