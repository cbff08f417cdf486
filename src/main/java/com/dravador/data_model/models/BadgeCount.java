/*
 * Counts badges in one static field shared by every caller. It is changed through increment, reset
 * and set methods that synchronize on the class.
 */
package com.dravador.data_model.models;

public class BadgeCount {
    public static int count = 0;

    public synchronized static void incrementCount() {
        BadgeCount.count = BadgeCount.count + 1;
    }

    public synchronized static void resetCount() {
        BadgeCount.count = 0;
    }

    public synchronized static void setCountValue(int newValue) {
        BadgeCount.count = newValue;
    }


}
