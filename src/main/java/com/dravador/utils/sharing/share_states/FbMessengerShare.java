/*
 * Shares a link to Facebook Messenger as a generic template with a title, subtitle, image and URL
 * button. executeState registers a Facebook callback on a MessageDialog. If the dialog can show
 * link content, it subscribes this state to a share-results broadcast, shows the dialog and tracks
 * the share as initiated. When the broadcast arrives, handleNotification rebuilds an activity
 * result from its RESULT bundle and passes it to the CallbackManager, which calls
 * fbDialogCallback. Each callback outcome unsubscribes this state from all events and reports
 * completion, so errors and cancels never take the FAIL transition.
 */
package com.dravador.utils.sharing.share_states;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;
import com.dravador.notifications.PMNotificationListener;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ShareManager;
import com.dravador.utils.sharing.PMShareContent;
import com.dravador.utils.sharing.StateCompletionListener;

import java.util.UUID;

public class FbMessengerShare extends ShareState implements PMNotificationListener {
    public static UUID id = UUID.randomUUID();
    /**
     * Success and cancel are each tracked with their own external share state before completing;
     * an error completes without tracking.
     */
    FacebookCallback fbDialogCallback = new FacebookCallback<Sharer.Result>() {

        @Override
        public void onSuccess(Sharer.Result result) {
            PMNotificationManager notificationManager = PMNotificationManager.getNotificationManager();
            notificationManager.unregisterAllEvents(FbMessengerShare.this);
            shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_SUCCESS);
            ((StateCompletionListener)listener).stateCompleted();
        }

        @Override
        public void onCancel() {
            PMNotificationManager notificationManager = PMNotificationManager.getNotificationManager();
            notificationManager.unregisterAllEvents(FbMessengerShare.this);
            shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_CANCELLED);
            ((StateCompletionListener)listener).stateCompleted();
        }

        @Override
        public void onError(FacebookException error) {
            PMNotificationManager notificationManager = PMNotificationManager.getNotificationManager();
            notificationManager.unregisterAllEvents(FbMessengerShare.this);
            ((StateCompletionListener)listener).stateCompleted();
        }
    };
    /**
     * Created once per state instance; it routes the results that handleNotification feeds in to
     * the callback registered on the dialog.
     */
    CallbackManager callbackManager;

    public FbMessengerShare(StateCompletionListener _listener, ShareManager _shareManager) {
        super(_listener, _shareManager);
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public UUID getId() {
        return id;
    }

    @Override
    public void executeState() {
        PMShareContent shareContent = shareManager.getShareContent();
        String title = shareContent.getShareTitle();
        String description = shareContent.getShareDescription();
        String link = shareContent.getShareUrl();
        shareContent.getShareMessage();
        shareContent.getPlaceHolderString();
        shareContent.getSubject();
        shareContent.getBody();
        String imageUrl = shareContent.getImageUrl();
        PMFragment pmFragment = shareManager.getFragment();

        MessageDialog dialog = new MessageDialog(pmFragment);
        dialog.registerCallback(callbackManager,fbDialogCallback);
        // When this check is false, nothing is shown and neither completion nor failure is
        // reported.
        if (MessageDialog.canShow(ShareLinkContent.class)) {
            PMNotificationManager notificationManager = PMNotificationManager.getNotificationManager();
            // Registered before the dialog opens, and removed again in each callback branch
            // through unregisterAllEvents.
            notificationManager.registerForEvent("com.dravador.intents.FBDIALOG_SHARE_RESULTS", this);
            ShareMessengerURLActionButton button = new ShareMessengerURLActionButton.Builder()
                    .setTitle(title)
                    .setUrl(Uri.parse(link))
                    .build();
            ShareMessengerGenericTemplateElement element = new ShareMessengerGenericTemplateElement.Builder()
                    .setTitle(title)
                    .setSubtitle(description)
                    .setImageUrl(Uri.parse(imageUrl))
                    .setButton(button)
                    .build();

            ShareMessengerGenericTemplateContent content = new ShareMessengerGenericTemplateContent.Builder()
                    .setPageId(getId().toString())
                    .setGenericTemplateElement(element)
                    .build();
            dialog.show(content);
            shareManager.trackExternalShareOnPM(ShareManager.EXTERNAL_SHARE_STATE_INITIALED);
        }
    }

    @Override
    public void handleNotification(Intent notification) {
        // Notifications with any other action are ignored.
        if (notification.getAction().equals("com.dravador.intents.FBDIALOG_SHARE_RESULTS")) {
            Bundle extras = notification.getExtras();
            Bundle result;
            int requestCode;
            int resultCode;
            Intent intent;

            // The result is expected as a RESULT bundle holding REQUEST_CODE and RESULT_CODE ints;
            // if the extras or the bundle are missing, the dialog callback is never called.
            if (extras != null) {
                result = extras.getBundle("RESULT");
                if(result != null) {
                    requestCode = result.getInt("REQUEST_CODE");
                    resultCode = result.getInt("RESULT_CODE");
                    intent = new Intent();
                    // The whole RESULT bundle, codes included, is copied into the extras of the
                    // rebuilt intent.
                    intent.putExtras(result);
                    callbackManager.onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }
}
