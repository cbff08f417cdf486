/*
 * Produces the share text, link and image for a user's closet, chosen per share type.
 * isClosetOwner compares the session user id with the closet's user id, and when they match the
 * "_self" wording of each string is used. Referral texts embed the referral id and the referred
 * incentive amount, shown as a whole number for the given domain. getMessage delegates the email
 * body to getBody. Unhandled types give "" from getMessage but null from getDescription and
 * getImageUrl.
 */
package com.dravador.utils.sharing;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.Referral;
import com.dravador.user.UserInfoDetails;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareManager;

public class ClosetShareMessages
{
    /**
     * Ignores the share type: the display handle followed by the localized closet suffix.
     */
    public static String getTitle(UserInfoDetails closet, ShareManager.SHARE_TYPE share_type)
    {
        return (closet.getDisplayHandle() + PMApplication.getContext().getString(R.string.closet_suffix));
    }

    /**
     * The owner's placeholder takes no name; for anyone else the closet's username is inserted.
     */
    public static String getPlaceHolder(UserInfoDetails closet, ShareManager.SHARE_TYPE share_type)
    {
        if(isClosetOwner(closet))
        {
            return PMApplication.getContext().getString(R.string.closet_facebook_share_self);
        }
        else
        {
            return String.format(PMApplication.getContext().getString(R.string.closet_facebook_share), closet.getUserName());
        }
    }

    /**
     * The amount is computed before the switch, so ref must be non-null for every share type; only
     * Pinterest yields text, and all others return null.
     */
    public static String getDescription(UserInfoDetails closet, Referral ref, String share_url, ShareManager.SHARE_TYPE share_type, Domain domain)
    {
        String amount = MoneyUtilsKt.getWholeNumberDisplay(ref.getReferredIncentiveAmount(), domain);
        String desc = null;
        switch(share_type)
        {
            case PINTEREST_SHARE:
                desc = isClosetOwner(closet)
                        ? String.format(PMApplication.getContext().getString(R.string.closet_pinterest_share_message_self), closet.getUserName(), ref.getId(), amount, share_url)
                        : String.format(PMApplication.getContext().getString(R.string.closet_pinterest_share_message), closet.getUserName(), ref.getId(), amount, share_url);
                break;
        }
        return desc;
    }

    /**
     * Only Pinterest returns the small cover shot URL; other types return null.
     */
    public static String getImageUrl(UserInfoDetails closet, ShareManager.SHARE_TYPE share_type)
    {
        String url = null;
        switch(share_type)
        {
            case PINTEREST_SHARE:
                url = closet.getCoverShot().getUrlSmall();
                break;
        }
        return url;
    }

    public static String getMessage(UserInfoDetails closet, Referral ref, String share_url, ShareManager.SHARE_TYPE share_type, Domain domain)
    {
        String message = "";
        // Ownership and amount are computed once up front for all cases, so ref is required even
        // for types that do not use them.
        boolean closetOwner = isClosetOwner(closet);
        String amount = MoneyUtilsKt.getWholeNumberDisplay(ref.getReferredIncentiveAmount(), domain);
        switch(share_type)
        {
            case TW_SHARE:
                message = closetOwner
                        ? String.format(PMApplication.getContext().getString(R.string.closet_twitter_share_message_self), closet.getUserName(), ref.getId(), amount, share_url)
                        : String.format(PMApplication.getContext().getString(R.string.closet_twitter_share_message), closet.getUserName(), ref.getId(), amount, share_url);
                break;
            // Tumblr formats pass only username, referral id and amount, without share_url.
            case TM_SHARE:
                message = closetOwner
                            ? String.format(PMApplication.getContext().getString(R.string.closet_tumblr_share_message_self), closet.getUserName(), ref.getId(), amount)
                            : String.format(PMApplication.getContext().getString(R.string.closet_tumblr_share_message), closet.getUserName(), ref.getId(), amount);
                    break;
            case SMS_SHARE:
                message = closetOwner
                        ? String.format(PMApplication.getContext().getString(R.string.closet_sms_share_message_self), closet.getUserName(), share_url)
                        : String.format(PMApplication.getContext().getString(R.string.closet_sms_share_message), closet.getUserName(), share_url);
                break;
            // Messenger sends just the URL with no surrounding text.
            case FB_MESSENGER_SHARE:
                message = share_url;
                break;
            case EMAIL_SHARE_BODY:
                message = ClosetShareMessages.getBody(closet, ref, share_type, domain);
                break;
            case EMAIL_SHARE_SUBJECT:
                // The owner subject format takes no arguments, unlike the other subject, which
                // takes the username.
                message = closetOwner
                        ? String.format(PMApplication.getContext().getString(R.string.closet_email_share_subject_self))
                        : String.format(PMApplication.getContext().getString(R.string.closet_email_share_subject), closet.getUserName());
                break;
        }
        return message;
    }

    public static String getSubject(UserInfoDetails closet, ShareManager.SHARE_TYPE share_type)
    {
        return isClosetOwner(closet)
                ? String.format(PMApplication.getContext().getString(R.string.closet_email_share_subject_self))
                : String.format(PMApplication.getContext().getString(R.string.closet_email_share_subject), closet.getUserName());
    }

    /**
     * The two formats take different argument orders: the owner body is amount, referral id,
     * closet URL, picture, username and first name, while the other is closet URL, username,
     * picture and first name.
     */
    public static String getBody(UserInfoDetails closet, Referral ref, ShareManager.SHARE_TYPE share_type, Domain domain)
    {
        String userPic = closet.getUserSmallPicUrl();
        String amount = MoneyUtilsKt.getWholeNumberDisplay(ref.getReferredIncentiveAmount(), domain);
        return isClosetOwner(closet)
                ? String.format(PMApplication.getContext().getString(R.string.closet_email_share_body_self),
                amount, ref.getId(), closet.getClosetURL(), userPic, closet.getUserName(), PMApplicationSession.GetPMSession().getFirstName())
                : String.format(PMApplication.getContext().getString(R.string.closet_email_share_body),
                closet.getClosetURL(), closet.getUserName(), userPic,  PMApplicationSession.GetPMSession().getFirstName());
    }

    /**
     * Returns the given URL unchanged for every share type.
     */
    public static String getUrl(String url, ShareManager.SHARE_TYPE share_type)
    {
        return url;
    }

    public static boolean isClosetOwner(UserInfoDetails closet)
    {
        // equals is called on the session's user id, so a session user id must be present.
        return PMApplicationSession.GetPMSession().getUserId().equals(closet.getPMUserId());
    }
}
