/*
 * Holds a notification's numeric type, zero unless set, and its id.
 */
package com.dravador.notifications;

public class PMNotificationDetails {
    int type = 0;
    int id;
}
