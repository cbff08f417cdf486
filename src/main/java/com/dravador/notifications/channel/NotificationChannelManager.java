package com.dravador.notifications.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public class NotificationChannelManager {

    //Important keys used in the notification payload or otherwise
    private static final String DEFAULT_CHANNEL_ID_KEY = "DEFAULT_CHANNEL_ID";

    //IDs for the channels
    public static final String DEFAULT_CHANNEL_ID = "DRAVADOR";
    public static final String PARTY_CHANNEL_ID = "PARTY_CHANNEL_ID";
    /** The channel of the foreground service's ongoing notification (AppForegroundServiceBinder). */
    public static final String FOREGROUND_CHANNEL_ID = "FOREGROUND_CHANNEL_ID";

    //names for the channel
    private static final String DEFAULT_CHANNEL_NAME = "Other Notifications";
    private static final String PARTY_CHANNEL_NAME = "Parties";
    private static final String FOREGROUND_CHANNEL_NAME = "App in use";

    //group name to organize the channels in the UI
    public static final String DEFAULT_CHANNEL_GROUP = "DRAVADOR_NOTIFICATION_GROUP";

    //list to store all the registered channels
    private final List<NotificationChannelInfo> notificationChannelInfos = new ArrayList<>();

    //singleton instance
    private static NotificationChannelManager instance;

    /**
     * Created lazily on the first call and reused for every later call.
     */
    public static NotificationChannelManager getInstance() {
        if (instance == null) {
            instance = new NotificationChannelManager();
        }

        return instance;
    }

    /**
     * Entries are created in this order by setupChannels. DEFAULT_CHANNEL_ID must stay registered
     * here, because extractChannelId falls back to it.
     */
    private NotificationChannelManager() {

        //keep adding other channelinfos as required
        notificationChannelInfos.add(new NotificationChannelInfo(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, "",
                NotificationManagerCompat.IMPORTANCE_DEFAULT));

        notificationChannelInfos.add(new NotificationChannelInfo(PARTY_CHANNEL_ID, PARTY_CHANNEL_NAME, "",
                NotificationManagerCompat.IMPORTANCE_DEFAULT));

        notificationChannelInfos.add(new NotificationChannelInfo(FOREGROUND_CHANNEL_ID, FOREGROUND_CHANNEL_NAME, "",
                NotificationManagerCompat.IMPORTANCE_DEFAULT));
    }

    public void setupChannels(Context context) {
        int length = notificationChannelInfos.size();
        // Pre-sized to the registered count so that all channels are created in one batch call.
        List<NotificationChannel> channels = new ArrayList<>(length);

        for (int i = 0; i< length; i++) {
            NotificationChannelInfo notificationChannelInfo = notificationChannelInfos.get(i);
            channels.add(convertToNotificationChannel(notificationChannelInfo));
        }

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // If the service is unavailable, no channels are created and nothing is reported.
        if(notificationManager != null) {
            notificationManager.createNotificationChannels(channels);
        }
    }

    /*
       Always makes sure to return the ID of one of the registered channels.
       If the channel id found in the bundle is not one of the registered channels, then
       fall back to DEFAULT_CHANNEL_ID.

       Default channel ID should always be equal to one of the registered Ids
    */
    public String extractChannelId(Map<String, String> data) {
        // A missing key yields null. Objects.equals below accepts null, and null matches no
        // registered id, so it falls back to the default. An unregistered id such as "PROMO" also
        // returns "DRAVADOR".
        String channelId = data.get(DEFAULT_CHANNEL_ID_KEY);

        /*find the channel in the registered list with the specified id */
        boolean found = false;
        int length = notificationChannelInfos.size();
        for (int i = 0; i< length; i++) {
            NotificationChannelInfo channelInfo = notificationChannelInfos.get(i);
            if(Objects.equals(channelId, channelInfo.getId())) {
                found = true;
                break;
            }
        }

        if (!found) {
            //didn't match any registered channel so set it back to null
            channelId = null;
        }

        //if it turns out that channelId was not one of the registered channels then fall back to DEFAULT_CHANNEL_ID
        return channelId != null ? channelId : DEFAULT_CHANNEL_ID;
    }

    /*
        Basically a compat function to check if push notifications are enabled for the currently
        registered channels or for the app
    */
    public boolean isNotificationEnabled(Context context, String channelId) {
        // From API 26 the user controls notifications per channel. Below that only the app-wide
        // switch exists, and channelId is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(!TextUtils.isEmpty(channelId)) {
                return isChannelEnabled(context, channelId);
            }

            // On API 26 and above, a null or empty id counts as disabled.
            return false;
        }
        else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    private boolean isChannelEnabled (Context context, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean isEnabled = false;
        if(manager != null) {
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if (channel == null) {
                return false;
            }
            int importance = channel.getImportance();
            Timber.v("isChannelEnabled: Importance: %d", importance);
            // A channel is enabled only if the user hasn't set it to IMPORTANCE_NONE and the
            // app-wide switch is also on. If either is off, the result is false.
            if(importance != NotificationManager.IMPORTANCE_NONE && manager.areNotificationsEnabled()) {
                isEnabled = true;
            }
        }

        return isEnabled;
    }

    private NotificationChannel convertToNotificationChannel (NotificationChannelInfo channelInfo) {
        NotificationChannel channel = new NotificationChannel(channelInfo.getId(), channelInfo.getName(), channelInfo.getImportance());
        String description = channelInfo.getDescription();
        // An empty description is not set, so the channel has none. Both currently registered
        // channels pass "".
        if (!TextUtils.isEmpty(description)) {
            channel.setDescription(description);
        }
        channel.setSound(channelInfo.getSoundUri(), channelInfo.getAudioAttributes());
        return channel;
    }
}
