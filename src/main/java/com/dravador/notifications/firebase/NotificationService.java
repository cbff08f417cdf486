/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and turns them into
 * in-app banners, app-wide broadcasts, system tray notifications and analytics events. For each
 * message, handleMessage decides on in-app display when the app is in the foreground, then
 * fireNotification picks the rich path (payload carries target_obj) or the legacy path. Both paths
 * add the message to the shared NMostRecentPushNotifications store, render from its whole
 * contents, then flush it. Both track the receipt. onCreate must run before onNewToken, because
 * token sync scheduling reads the interval it loads.
 */
package com.dravador.notifications.firebase;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.BadgeCount;
import com.dravador.data_model.models.news.Target;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.notifications.gcm_messaging.PushNotificationBroadcastReceiver;
import com.dravador.notifications.channel.InAppNotificationModel;
import com.dravador.notifications.channel.NotificationChannelManager;
import com.dravador.notifications.jobs.TokenToServerWorker;
import com.dravador.resources.R;
import com.dravador.ui.MainActivity;
import com.dravador.ui.PMActivity;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.NMostRecentPushNotifications;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/*
 * Service to receive messages from Firebase
 */
public class NotificationService extends FirebaseMessagingService {

    /**
     * Target pixel length of the longer side when downscaling a notification's large icon in
     * getNotificationRightImage.
     */
    private static final int MAX_NOTIFICATION_IMAGE_DIMEN = 100;
    private static final String DISPLAY_IN_APP = "display_in_app";
    private static final String TARGET_OBJ = "target_obj";
    /**
     * Spacing for periodic token uploads, read from the environment in onCreate; it stays null
     * until onCreate has run.
     */
    private Duration syncTriggerInterval;

    @Override
    public void onCreate() {
        super.onCreate();
        PMApplication application = PMApplication.getApplicationObject(getApplicationContext());
        syncTriggerInterval = application.getApplicationComponent().getEnvironment().getFcmTokenSyncInterval();
    }

    /**
     * This method is called when a message received from FIREBASE
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Timber.v("onMessageReceived: Data: %s", data);
        handleMessage(data);
    }

    /**
     * This method is called when a new token is received from FIREBASE
     */
    @Override
    public void onNewToken(String token) {
        // The token travels as worker input data under ACCESS_TOKEN, and both requests carry the
        // same data and network constraint.
        Timber.v("onNewToken: Token %s", token);
        //Schedule background work that sends the token once the device is connected to a network,
        //then again periodically
        Data data = new Data.Builder().putString("ACCESS_TOKEN", token).build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TokenToServerWorker.class)
                .setInputData(data).
                        setConstraints(constraints).
                        build();
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        // Under REPLACE, a newer token cancels a still-pending upload of an older one, so only the
        // latest token is sent.
        workManager.enqueueUniqueWork(TokenToServerWorker.class.getName(),
                ExistingWorkPolicy.REPLACE, request);

        // toMinutes truncates, so an interval of 90 seconds becomes 1 minute; WorkManager raises
        // periodic intervals below 15 minutes to its 15-minute minimum.
        PeriodicWorkRequest periodicRequest = new PeriodicWorkRequest.Builder(TokenToServerWorker.class, syncTriggerInterval.toMinutes(), TimeUnit.MINUTES)
                .setInputData(data)
                .setConstraints(constraints)
                .setInitialDelay(syncTriggerInterval.toMinutes(), TimeUnit.MINUTES).build();
        // This unique name is the literal simple name, while the one-time request uses the fully
        // qualified class name, so the two requests never replace each other.
        workManager.enqueueUniquePeriodicWork("TokenToServerWorker", ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
    }

    /**
     * Process a message received from FIREBASE
     *
     * @param data The payload received from the service
     */
    private void handleMessage(final Map<String, String> data) {
        // The app counts as foreground only if a top activity exists and reports itself in the
        // foreground; a null activity means the tray path is used.
        Activity top = PMApplication.getApplicationObject(getApplicationContext()).getTopActivity();
        PMActivity activity = top instanceof PMActivity ? (PMActivity) top : null;
        boolean isAppActive =
                (activity != null) && activity.isActivityInForeground();
        // The action label reaches analytics only: "remote" unless an in-app banner was requested.
        String action = "remote";
        if (isAppActive) {
            String displayInApp = data.get(DISPLAY_IN_APP);
            // An in-app banner is shown only when the payload value is exactly "true" and the
            // activity is not in picture-in-picture mode.
            if (!activity.isInPictureInPictureMode() && displayInApp != null && displayInApp.equals("true")) {
                InAppNotificationModel inAppNotificationModel = getInAppNotificationModel(data);
                if (inAppNotificationModel != null) {
                    activity.getActivityComponent()
                            .getInAppNotificationManager()
                            .sendNotification(inAppNotificationModel);
                }
                // The action becomes "in_app" even when the model is null because the payload had
                // no message, so tracking can report in_app with no banner shown.
                action = "in_app";
            }
            // Copies every payload entry into a Bundle so foreground listeners get the raw push as
            // a local broadcast, whether or not a banner was shown.
            Bundle pushBundle = new Bundle();
            Set<String> keys = data.keySet();
            for (String key : keys) {
                pushBundle.putString(key, data.get(key));
            }
            PMNotificationManager.fireNotification("com.dravador.intents.PUSH_NOTIFICATION", pushBundle);
        }
        // Runs on every message. The tray-rendering methods skip drawing when isAppActive is true
        // but still bump the badge count and track the event.
        fireNotification(data, isAppActive, action);
    }


    /**
     * Render a notification in the system. If there are multiple notifications
     * that have been received, then these need to be aggregated in the system notifications
     * tray
     *
     * @param data The payload received from the service
     */
    private void fireNotification(final Map<String, String> data, boolean isAppActive, String action
    ) {
        NotificationChannelManager channelManager = NotificationChannelManager.getInstance();
        // The channel id comes from the payload, and isEnabled reflects whether the user allows
        // that channel; a disabled channel still gets counted and tracked.
        String channelId = channelManager.extractChannelId(data);
        boolean isEnabled = channelManager.isNotificationEnabled(getBaseContext(), channelId);
        // Any non-null target_obj, even an empty string, selects the rich grouped rendering;
        // otherwise the single combined legacy notification is used.
        if (data.get("target_obj") != null) {
            showNotificationRich(data, isAppActive, isEnabled, action);
        } else {
            showNotificationV1(data, isAppActive, isEnabled, action);
        }
    }

    private void showNotificationRich(final Map<String, String> data,
                                      final boolean isAppActive, boolean isEnabled, String action) {
        // An empty payload does nothing at all: no badge increment, no rendering and no tracking.
        if (!data.isEmpty()) {
            final String type = data.get("type");
            Timber.v("showNotificationRich: creating notification in tray");
            // The badge count grows for every non-empty rich message, including ones not drawn
            // because the app is active or the channel is off.
            BadgeCount.incrementCount();

            if (isEnabled && !isAppActive) {
                NMostRecentPushNotifications mrpn =
                        NMostRecentPushNotifications.GetMostRecentPushNotificaions();
                NMostRecentPushNotifications.PushMessage parentPushMessage = getPushMessage(data);
                // The new message is stored before reading the list, so the count and the rendered
                // children include it.
                mrpn.addDeepLinkPushMessage(parentPushMessage);
                boolean clearSingle = FeatureManager.getGlobalFeatureManager()
                        .isAppClearSinglePushNotificationsEnabled();

                int numActiveNotifications = mrpn.getDeepLinkCount();
                List<NMostRecentPushNotifications.PushMessage> notifications = mrpn.getDeeplinkNotifications();

                if (notifications != null) {
                    try {
                        //iterate in reverse order
                        ListIterator<NMostRecentPushNotifications.PushMessage> notificationListIterator = notifications.listIterator(notifications.size());
                        // Walks the stored messages from last to first, posting one child
                        // notification per message under its own id.
                        while (notificationListIterator.hasPrevious()) {
                            NMostRecentPushNotifications.PushMessage childPushMessage = notificationListIterator.previous();
                            renderChildNotification(childPushMessage, numActiveNotifications, clearSingle);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Timber.e(e, "Failed to render child notifications");
                    }
                }
                // Posted after the children so the group summary covers them. The stored list is
                // then flushed, so the next message starts from whatever flush leaves in the
                // store.
                renderParentNotification(parentPushMessage.getMessageType(), numActiveNotifications, clearSingle);
                mrpn.flush();
            }
            trackNotificationReceived(isEnabled, type, action);
        }
    }

    private NMostRecentPushNotifications.PushMessage getPushMessage(final Map<String, String> data) {
        // Each rich message gets a fresh session-wide id; that id becomes the child's notification
        // id and its PendingIntent request code, so children do not overwrite each other.
        int id = PMApplicationSession.GetPMSession().getUniqueNotificationId();
        final String message = data.get("message");
        final String messageType = data.get("type");
        final String imageUrl = data.get("image_url");
        String title = data.get("title");
        // An empty title becomes null, so the child shows no content title instead of a blank one.
        if (title != null && title.isEmpty()) {
            title = null;
        }
        String deepLink = getDeepLink(data.get(TARGET_OBJ));
        // A missing priority defaults to the string "1", matching the legacy path.
        String priority = data.get("priority") != null ? data.get("priority") : "1";
        long timeInMillis = ZonedDateTime.now().toInstant().toEpochMilli();
        return new NMostRecentPushNotifications.PushMessage(id, message, messageType, imageUrl, title,
                deepLink, priority, timeInMillis);
    }

    private PendingIntent getContentPendingIntent(Bundle bundle, int id) {
        Context context = getApplicationContext();
        Intent intent;
        intent = new Intent(context, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.putExtra("NOTIFICATION_BUNDLE", bundle);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code id separates intents for different notifications. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing intent with the same id, and FLAG_IMMUTABLE stops the
        // receiver from changing it.
        return PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getDeletePendingIntent(Bundle bundle, int id) {
        Context context = getApplicationContext();
        Intent intent;
        intent = new Intent(context, PushNotificationBroadcastReceiver.class);
        intent.setAction("com.dravador.intents.NOTIFICATION_DELETE");
        intent.putExtra("NOTIFICATION_BUNDLE", bundle);
        // Dismissing the notification broadcasts its bundle to the receiver, using the same
        // id-as-request-code rule as the content intent.
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Bundle getIntentBundle(NMostRecentPushNotifications.PushMessage parentPushMessage, String notificationCount) {
        String deepLink = parentPushMessage.getDeepLink();
        // Forwards the stored message's deep link, id, type and text, with the active count as the
        // badge string.
        return getIntentBundle(deepLink, parentPushMessage.getId(),
                notificationCount, parentPushMessage.getMessageType(),
                parentPushMessage.getMessage() != null ? parentPushMessage.getMessage().toString() : null);
    }

    private Bundle getIntentBundle(String deepLink, int id, String notificationCount,
                                   String messageType, String message) {
        Bundle bundle;
        bundle = new Bundle();
        // Uses the same keys and values the legacy path writes by hand, so MainActivity and the
        // delete receiver read both paths the same way.
        bundle.putInt("TYPE", 1);
        bundle.putString("DEEP_LINK", deepLink);
        bundle.putString("NOTIFICATION_TYPE", "push_ntf");
        bundle.putInt("ID", id);
        bundle.putString("PUSH_MESSAGE", message);
        bundle.putString("BADGE", notificationCount);
        bundle.putString("PUSH_MESSAGE_TYPE", messageType);
        return bundle;
    }

    private void renderParentNotification(String messageType, int numActiveNotifications, boolean clearSingle) {
        // The summary always uses id 2, so each new rich message replaces the previous summary
        // instead of adding another.
        int notificationId = 2;
        // The summary opens the news deep link with an empty message text, whichever child
        // triggered it.
        Bundle bundle = getIntentBundle(getNewsDeepLink(), notificationId, String.valueOf(numActiveNotifications), messageType, "");
        PendingIntent clickPendingIntent = getContentPendingIntent(bundle, notificationId);
        // The delete intent uses request code 0, the same receiver and action as the legacy path's
        // delete intent. Both resolve to one PendingIntent, and FLAG_UPDATE_CURRENT makes the most
        // recently built bundle win.
        PendingIntent deletePendingIntent = getDeletePendingIntent(bundle, 0);
        NotificationCompat.InboxStyle notificationStyle = new NotificationCompat.InboxStyle();
        // With single-clear enabled, the summary gets no count text. With it off, it shows a
        // plural such as the form for 3 when three messages are stored.
        if (!clearSingle) {
            String grouptitle = getApplicationContext().getResources().
                    getQuantityString(R.plurals.notification_message, numActiveNotifications,
                            numActiveNotifications);
            notificationStyle.setSummaryText(grouptitle);
        }
        Notification notification = new NotificationCompat.Builder(this, "DRAVADOR").
                setSmallIcon(R.drawable.ic_dravador_notification_white).
                setColor(ContextCompat.getColor(this, R.color.bgColorLightBurgundy)).
                setStyle(notificationStyle).
                setGroup("DRAVADOR_NOTIFICATION_GROUP").
                setGroupSummary(true).
                setContentIntent(clickPendingIntent).
                setAutoCancel(clearSingle).
                setDeleteIntent(deletePendingIntent).
                build();
        NotificationManagerCompat.from(this).notify(notificationId, notification);
    }

    private void showNotificationV1(final Map<String, String> data,
                                    final boolean isAppActive, boolean isEnabled, String action) {
        if (data.isEmpty()) {
            return;
        }
        Timber.v("showNotificationV1: creating notification in tray");
        // Every legacy message uses id 1, so each new one replaces the previous tray entry, which
        // is rebuilt from all stored messages.
        int notificationId = 1;
        Context context = getApplicationContext();
        long timeInMillis = ZonedDateTime.now().toInstant().toEpochMilli();

        final String message = data.get("message");
        final String badge = data.get("badge");
        final String messageType = data.get("type");
        String priority = data.get("priority");
        BadgeCount.incrementCount();
        // Legacy payloads carry no target, so the click always opens the news deep link.
        String deepLink = getNewsDeepLink();
        // As in getPushMessage, a missing priority defaults to "1".
        if (priority == null) {
            priority = "1";
        }
        if (isEnabled && !isAppActive) {

            NotificationChannelManager channelManager = NotificationChannelManager.getInstance();
            String channel = channelManager.extractChannelId(data);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    channel);
            builder.setSmallIcon(R.drawable.ic_dravador_notification_white);
            NMostRecentPushNotifications mrpn = NMostRecentPushNotifications.GetMostRecentPushNotificaions();
            mrpn.add(new NMostRecentPushNotifications.PushMessage(
                    notificationId, message, messageType, null, null, deepLink, priority, timeInMillis));
            // The count includes the message just added. With two stored messages the title uses
            // the plural form for 2.
            int numNotifications = mrpn.getCount();
            String grouptitle = context.getResources().getQuantityString(R.plurals.notification_message, numNotifications,
                    numNotifications);
            StringBuilder sb = new StringBuilder();
            List<NMostRecentPushNotifications.PushMessage> notifications = mrpn.getNotifications();
            if (notifications != null) {
                // Joins stored messages oldest-first with newlines and no trailing newline, so "A"
                // and "B" become "A\nB"; the same text feeds the collapsed and expanded views.
                for (final ListIterator<NMostRecentPushNotifications.PushMessage> msgs =
                     notifications.listIterator(); msgs.hasNext(); ) {
                    sb.append(msgs.next().getMessage());
                    if (msgs.hasNext()) {
                        sb.append('\n');
                    }
                }
            }
            final String bigMessage = sb.toString();
            builder.setContentTitle(grouptitle);
            builder.setContentText(bigMessage);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(bigMessage);
            builder.setStyle(bigTextStyle);
            builder.setWhen(timeInMillis);
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 1);
            bundle.putString("PUSH_MESSAGE", message);
            // The badge here is the payload's own badge value, unlike the rich path, which passes
            // the stored message count.
            bundle.putString("BADGE", badge);
            bundle.putString("PUSH_MESSAGE_TYPE", messageType);
            bundle.putString("NOTIFICATION_TYPE", "push_ntf");
            bundle.putString("DEEP_LINK", deepLink);
            bundle.putInt("ID", notificationId);

            Intent intent = new Intent(context, PushNotificationBroadcastReceiver.class);
            intent.setAction("com.dravador.intents.NOTIFICATION_DELETE");
            intent.putExtra("NOTIFICATION_BUNDLE", bundle);

            Intent clickIntent = new Intent(context, MainActivity.class);
            clickIntent.setAction(Intent.ACTION_MAIN);
            clickIntent.putExtra("NOTIFICATION_BUNDLE", bundle);
            clickIntent.addCategory("android.intent.category.LAUNCHER");
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 1 matches the fixed notification id, so each legacy click intent
            // updates the previous one's extras.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setColor(ContextCompat.getColor(this, R.color.bgColorLightBurgundy));
            Notification notification = builder.build();
            // Set after build() directly on the Notification. Request code 0 is shared with the
            // rich summary's delete intent, as noted in renderParentNotification.
            notification.deleteIntent = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notification.flags = 0x04000010;
            NotificationManagerCompat.from(this).notify(notificationId, notification);
            // Flushed only after posting, so the rendered text includes every stored message.
            mrpn.flush();
        }
        trackNotificationReceived(isEnabled, messageType, action);
    }

    /**
     * Track notification received events
     *
     * @param isEnabled   - true if notifications are enabled for the channel
     * @param messageType - The type of message received.
     */
    private void trackNotificationReceived(final boolean isEnabled, final String messageType, final String action) {
        // Starts from the store's own event properties and adds whether the channel was enabled,
        // so disabled and suppressed deliveries are still reported.
        EventProperties<String, Object> eventProperties =
                NMostRecentPushNotifications.GetMostRecentPushNotificaions()
                        .getNotificationEventProperties();
        String notificationPermission = isEnabled ? "enabled" : "disabled";
        eventProperties.put("notification_permission", notificationPermission);
        EventTrackingManager.getInstance()
                .track("received",
                        Event.getNotificationObject(messageType, action),
                        eventProperties);
    }

    private void renderChildNotification(NMostRecentPushNotifications.PushMessage childPushMessage, int numActiveNotifications,
                                         boolean clearSingle) {
        int notificationId = childPushMessage.getId();
        // The badge string is the active count shared by all children in this render pass, not a
        // per-child value.
        Bundle bundle = getIntentBundle(childPushMessage, String.valueOf(numActiveNotifications));
        PendingIntent pendingIntent = getContentPendingIntent(bundle, notificationId);
        PendingIntent deletePendingIntent = getDeletePendingIntent(bundle, notificationId);
        // Downloads the image on the calling thread before building, so a slow URL delays this
        // child and those after it; a null result simply leaves no large icon.
        Bitmap rightImage = getNotificationRightImage(childPushMessage.getRightImageUrl());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "DRAVADOR").
                setSmallIcon(R.drawable.ic_dravador_notification_white).
                setLargeIcon(rightImage).
                setColor(ContextCompat.getColor(this, R.color.bgColorLightBurgundy)).
                setContentTitle(childPushMessage.getTitle()).
                setContentText(childPushMessage.getMessage()).
                setWhen(childPushMessage.getTimeStamp()).
                setGroup("DRAVADOR_NOTIFICATION_GROUP").
                setAutoCancel(clearSingle).
                setContentIntent(pendingIntent).
                setDeleteIntent(deletePendingIntent);
        Notification notification = builder.build();
        NotificationManagerCompat.from(this).notify(notificationId, notification);
    }

    private Bitmap getNotificationRightImage(String imageUrl) {
        InputStream in = null;
        // Null or empty URLs skip all network work.
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        int IMAGE_MAX_SIDE = MAX_NOTIFICATION_IMAGE_DIMEN;

        try {
            URL url = new URL(imageUrl);
            in = FirebasePerfUrlConnection.openStream(url);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int wImage;
            int hImage;
            // If the bounds are unknown (0), the zeros pass through unchanged. Otherwise the
            // longer side is scaled to 100 with the aspect kept: 400×200 gives 100×50 and 300×600
            // gives 50×100. Integer division rounds down.
            if (width == 0 || height == 0) {
                wImage = width;
                hImage = height;
            } else if (width > height) {
                wImage = IMAGE_MAX_SIDE;
                hImage = (height * IMAGE_MAX_SIDE) / width;
            } else {
                hImage = IMAGE_MAX_SIDE;
                wImage = (width * IMAGE_MAX_SIDE) / height;
            }
            in.close();
            in = FirebasePerfUrlConnection.openStream(url);
            // The sample size is worked out from the bounds found in the first pass and the target
            // size, then the second pass decodes the full bitmap at that reduction.
            int sampleSize = ImageUtils.calculateInSampleSize(options, wImage, hImage);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    private String getDeepLink(String targetObj) {
        // The news link is the fallback both when there is no target and when the target yields no
        // link.
        String deepLink = getNewsDeepLink();
        if (targetObj != null) {
            String targetObjDeepLink = getTargetObjDeepLink(targetObj);
            if (targetObjDeepLink == null) {
                targetObjDeepLink = getNewsDeepLink();
            }
            deepLink = targetObjDeepLink;
        }
        return deepLink;
    }

    private String getTargetObjDeepLink(String targetObj) {
        PMApplication application = (PMApplication) getApplication();
        // The target JSON is parsed with the app-wide Gson. Malformed JSON makes Gson throw, and
        // nothing here catches it, so it reaches the caller.
        Target target = application.getApplicationComponent().getGson().fromJson(targetObj, Target.class);
        return TargetUtils.getDeepLink(target, application.getApplicationComponent().getEnvironment().getDeepLinkScheme());
    }

    private String getNewsDeepLink() {
        PMApplication application = (PMApplication) getApplication();
        // Builds "<scheme>://" followed by the news path string resource, using the environment's
        // deep-link scheme.
        return String.format("%s://%s", application.getApplicationComponent().getEnvironment().getDeepLinkScheme(), getString(R.string.deepLink_news));
    }

    private InAppNotificationModel getInAppNotificationModel(Map<String, String> data) {
        InAppNotificationModel model = null;
        String imageUrl = data.get("image_url");
        String message = data.get("message");
        String targetObj = data.get(TARGET_OBJ);
        String title = data.get("title");
        // A payload without a message yields null, and handleMessage then shows no banner; image,
        // title and target may each be null.
        if (message != null) {
            String deepLink = getDeepLink(targetObj);
            String type = data.get("type");
            model = new InAppNotificationModel(imageUrl, message, deepLink, type, title);
        }
        return model;
    }
}
