/*
 * Supplies invite-friends share content from a Referral. Most text comes from the referral's
 * server default messages. The placeholder and SMS body are built from one localized string with
 * the referral id and the incentive amount for the domain. Title, description and image are always
 * empty. The link falls back to the web server's /getapp page when the referral has no share URL.
 */
package com.dravador.utils.sharing;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.config.EnvConfig;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.Referral;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareManager;

import timber.log.Timber;

public class InviteFriendsMessages {
    /**
     * Every share type, Facebook dialog included, yields "".
     */
    public static String getTitle(Referral ref, ShareManager.SHARE_TYPE share_type) {
        switch (share_type) {
            case FB_DIALOG_SHARE:
            default:
                return "";
        }
    }

    /**
     * Ignores the share type and formats the referral id and the whole-number incentive amount.
     */
    public static String getPlaceHolder(Referral ref, ShareManager.SHARE_TYPE share_type, Domain domain) {
        String amount = MoneyUtilsKt.getWholeNumberDisplay(ref.getReferredIncentiveAmount(), domain);
        return String.format(PMApplication.getContext().getString(R.string.invite_friends_facebook),ref.getId(), amount);
    }

    public static String getDescription(Referral ref, ShareManager.SHARE_TYPE share_type) {
        switch (share_type) {
            case FB_DIALOG_SHARE:
            default:
                return "";
        }
    }

    public static String getImageUrl(ShareManager.SHARE_TYPE share_type) {
        switch (share_type) {
            case FB_DIALOG_SHARE:
            default:
                return "";
        }
    }

    /**
     * A null referral returns null here, whereas the other text methods dereference ref directly.
     */
    public static String getMessage(Referral ref, ShareManager.SHARE_TYPE share_type) {
        if(ref == null)
        {
            return null;
        }
        Referral.DefaultMessages messages = ref.getDefaultMessages();
        switch (share_type) {
            case FB_DIALOG_SHARE:
                return messages.fb_desc;
            case TW_SHARE:
                return messages.tw_share;
            case TM_SHARE:
                return messages.tm_share;
            case SMS_SHARE:
                return messages.sms;
            case EMAIL_SHARE:
                return ref.getDefaultMessages().email_body;
            // Messenger reuses the sms text; unlisted types give "".
            case FB_MESSENGER_SHARE:
                return messages.sms;
            default:
                return "";
        }
    }

    /**
     * Returns the server email subject for every type, so ref and its default messages must be
     * present.
     */
    public static String getSubject(Referral ref, ShareManager.SHARE_TYPE share_type)
    {
        return ref.getDefaultMessages().email_subject;
    }

    public static String getBody(Referral ref, ShareManager.SHARE_TYPE share_type, Domain domain)
    {
        String amount = MoneyUtilsKt.getWholeNumberDisplay(ref.getReferredIncentiveAmount(), domain);
        switch (share_type) {
            // The SMS body reuses the Facebook invite format, so it matches getPlaceHolder.
            case SMS_SHARE:
                return String.format(PMApplication.getContext().getString(R.string.invite_friends_facebook),ref.getId(), amount);
            case EMAIL_SHARE:
                return ref.getDefaultMessages().email_body;
            default:
                return "";
        }
    }

    /**
     * Example: a referral whose messages lack fb_share_url yields WEB_SERVER_NAME plus "/getapp"
     * and logs an exception at priority 101, while a null referral gets the same URL with no log.
     */
    public static String getUrl(Referral ref, ShareManager.SHARE_TYPE share_type)
    {
        String invite_friends_url = "";
        if(ref != null) {
            Referral.DefaultMessages messages = ref.getDefaultMessages();
            if (messages != null && messages.fb_share_url != null) {
                invite_friends_url = messages.fb_share_url;
            } else {
                invite_friends_url = EnvConfig.WEB_SERVER_NAME + "/getapp";
                Timber.log(101, new Exception("No invite friends url"));
            }
        }
        else
        {
            invite_friends_url = EnvConfig.WEB_SERVER_NAME + "/getapp";
        }
        return invite_friends_url;
    }
}
