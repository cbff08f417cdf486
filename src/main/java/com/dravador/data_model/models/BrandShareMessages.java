/*
 * Holds one optional share message per sharing channel named by the fields, each with message,
 * subject, body and hint text.
 */
package com.dravador.data_model.models;

public class BrandShareMessages {
    public ShareMessage facebook;
    public ShareMessage twitter;
    public ShareMessage tumblr;
    public ShareMessage email;
    public ShareMessage sms;
    public ShareMessage pinterest;

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * BrandShareMessages.
     */
    public class ShareMessage {
        public String message;
        public String subject;
        public String body;
        public String hint;
    }
}
