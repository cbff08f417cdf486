/*
 * Why the app became active (Gson): its type ("deep_link", "push_ntf", "local_ntf", ...) with the
 * deep link, push notification or local notification that opened it. Reported to the server on
 * activation and on a push click.
 */
package com.dravador.data_model.models;

public class ActiveUserInfo {
    public String type;
    public DeepLinkInfo deep_link;
    public PushNotificationInfo push_ntf;
    public LocalNotificationInfo local_ntf;

    /** The link that opened the app and the app that sent it. */
    public static class DeepLinkInfo {
        public String deep_link;
        public String source_app;
    }

    /** A tapped push notification: its payload (aps), type and id. */
    public static class PushNotificationInfo {
        public Aps aps;
        public String type;
        public int id;
    }

    /** The alert, type and badge count of a push notification. */
    public static class Aps {
        public String alert;
        public String type;
        public int badge;
    }

    /** A tapped local notification: its object id, verb and object type. */
    public static class LocalNotificationInfo {
        public String oi;
        public String vb;
        public String ot;
    }
}
