/*
 * Keeps one process-wide cached list of the user's direct share interactions. The list is seeded
 * from the session when the singleton is built. It is refetched from PMApiV2 when the new-users
 * notification arrives or a caller asks, and each successful fetch is written back to the session.
 * A logout notification clears the cache. bringUserAtIndexToFront reorders the cached list and
 * saves it to the session as well.
 */
package com.dravador.controllers;

import android.content.Intent;

import com.dravador.application.PMApplicationSession;
import com.dravador.data.models.UserInteractions;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.http.api.PMApiError;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;

import java.util.Date;
import java.util.List;

public class DirectShareUsersController implements PMNotificationListener {

    public static DirectShareUsersController getDirectShareUsersController(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * May be null when the session has no stored list or after logout, which is why every method
     * below checks it before use.
     */
    UserInteractions userInteractions = null;

    /**
     * Private, so only SingletonHolder builds it, and the event registration therefore happens
     * exactly once.
     */
    private DirectShareUsersController(){

        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.NEW_DIRECT_SHARE_USERS_ON_SERVER", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
        userInteractions = PMApplicationSession.GetPMSession().getDirectShareUserList();
    }

    public UserInteractions getUserInteractions() {
        return userInteractions;
    }

    public List<UserReference> getDirectShareUserList() {
        if (userInteractions != null) {
            return userInteractions.getData();
        }
        // Null means nothing is cached, which is distinct from an empty list.
        return null;
    }

    void getDirectShareUsersFromServer() {
        getDirectShareUsersFromServer(null);
    }

    public void getDirectShareUsersFromServer(DirectShareLoadCompletionListener listener){
        // The callback replaces and persists the cache only on success. On error the previous list
        // stays as it was.
        PMApiV2.getUserInteractionsList(PMApplicationSession.GetPMSession().getUserId(), "direct_share", response -> {
            if (!response.hasError()) {
                DirectShareUsersController.this.userInteractions = response.data;
                PMApplicationSession.GetPMSession().setDirectShareUserList(userInteractions);
                if (listener != null) {
                    listener.success();
                }
            } else {
                if (listener != null) {
                    listener.error(response.apiError);
                }
            }
        });
    }

    public boolean lastUpdatedBefore(Date lastUpdatedAt) {
        // With no cached data, or no update time, the cache counts as stale and the method returns
        // true.
        if(userInteractions == null) return true;
        Date updateDtm = userInteractions.getupdateDTM();
        if(updateDtm == null) {
            return true;
        } else {
            // This is a strict comparison, so an update time equal to lastUpdatedAt returns false.
            return updateDtm.before(lastUpdatedAt);
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        if( intent.getAction().equals("com.dravador.intents.LOGOUT_COMPLETE")) {
            userInteractions = null;
        } else if(intent.getAction().equals("com.dravador.intents.NEW_DIRECT_SHARE_USERS_ON_SERVER")){
            getDirectShareUsersFromServer();
        }
    }

    public void bringUserAtIndexToFront(int index) {
        if (userInteractions != null) {
            List<UserReference> users = userInteractions.getData();
            // An index at or past the list size leaves everything unchanged. For example, index 2
            // on [a,b,c] gives [c,a,b], and the earlier entries keep their relative order.
            if (users.size() > index) {
                UserReference selectedUser = users.remove(index);
                users.add(0,selectedUser);
                PMApplicationSession.GetPMSession().setDirectShareUserList(userInteractions);
            }
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE lazily and thread-safely on the first
     * getDirectShareUsersController call.
     */
    private static class SingletonHolder {
        public static final DirectShareUsersController INSTANCE = new DirectShareUsersController();
    }

    /**
     * At most one of these runs per fetch, and only if a non-null listener was passed.
     */
    public interface DirectShareLoadCompletionListener {
        void success();
        void error(PMApiError error);
    }
}
