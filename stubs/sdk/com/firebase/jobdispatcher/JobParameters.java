/*
 * Stand-in for Firebase JobDispatcher's job parameters (the artifact is not served): the tag and
 * extras of one run of a job.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    String getTag();

    Bundle getExtras();
}
