/*
 * Immutable value object describing a notification channel: id, display name, description,
 * importance, sound URI and audio attributes. Its constructors are package-private, so only this
 * package creates instances. The four-argument form fills in the system default notification
 * sound. Equality and hashing cover all six fields.
 */
package com.dravador.notifications.channel;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;
import android.provider.Settings;

import java.util.Objects;

public class NotificationChannelInfo {

    private final String id;
    private final String name;
    private final String description;
    private final int importance;
    private final Uri soundUri;
    private final AudioAttributes audioAttributes;


    /**
     * Audio attributes are not a parameter; every instance gets the platform default, so instances
     * never differ on that field.
     */
    NotificationChannelInfo(String id, String name, String description, int importance, Uri soundUri) {
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        this.id = id;
        this.name = name;
        this.description = description;
        this.importance = importance;
        this.soundUri = soundUri;
    }

    NotificationChannelInfo(String id, String name, String description, int importance) {
        // Delegates with the system default notification sound URI, so callers that omit a sound
        // still get one.
        this(id, name, description, importance, Settings.System.DEFAULT_NOTIFICATION_URI);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImportance() {
        return importance;
    }

    public Uri getSoundUri() {
        return soundUri;
    }

    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // base-class instance.
        if (o == null || getClass() != o.getClass()) return false;
        NotificationChannelInfo that = (NotificationChannelInfo) o;
        return importance == that.importance &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(description, that.description) &&
                Objects.equals(soundUri, that.soundUri) &&
                Objects.equals(audioAttributes, that.audioAttributes);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(id, name, description, importance, soundUri, audioAttributes);
    }
}
