/*
 * Supplies the crash reporter with a user identifier: the session's user name and user id joined
 * by a slash, or a localized not-logged-in string when no user is logged in.
 */
package com.dravador.utils;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;

import net.hockeyapp.android.CrashManagerListener;

public class PMCrashManagerListener extends CrashManagerListener {
    @Override
    public String getUserID() {

        if (PMApplicationSession.GetPMSession().isLoggedIn()) {
            return PMApplicationSession.GetPMSession().getUserName() + "/" + PMApplicationSession.GetPMSession().getUserId();
        } else {
            return PMApplication.getContext().getString(R.string.not_logged_in);
        }
    }
}
