/*
 * The user's invite (referral) as the server gives it (Gson): the referral code, the incentive the
 * invited friend gets, and the default invite texts for each share channel with the link to share.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

public class Referral {
    @SerializedName("id")
    private String id;
    @SerializedName("referred_incentive_amount")
    private Money referredIncentiveAmount;
    @SerializedName("default_messages")
    private DefaultMessages defaultMessages;

    /** The invite texts, under the server's names. */
    public static class DefaultMessages {
        public String fb_desc;
        public String fb_share_url;
        public String tw_share;
        public String tm_share;
        public String sms;
        public String email_subject;
        public String email_body;
    }

    public String getId() {
        return id;
    }

    public Money getReferredIncentiveAmount() {
        return referredIncentiveAmount;
    }

    public DefaultMessages getDefaultMessages() {
        return defaultMessages;
    }
}
