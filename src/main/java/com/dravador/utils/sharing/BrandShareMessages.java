/*
 * Produces the title, placeholder, message, subject, body, image and link used when sharing a
 * brand, chosen per share type. When a server-supplied message set is given and holds the relevant
 * channel entry, that text is returned as is. Otherwise a localized format string is filled with
 * the brand's canonical name and the brand URL derived from that name. getMessage delegates the
 * email body to getBody, so both paths give the same result. Share types not handled produce an
 * empty string.
 */
package com.dravador.utils.sharing;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Brand;
import com.dravador.utils.ShareManager;

public class BrandShareMessages {
    /**
     * Ignores the share type and appends the localized suffix to the brand's canonical name.
     */
    public static String getTitle(Brand b, ShareManager.SHARE_TYPE share_type) {
        return (b.canonical_name+ PMApplication.getContext().getString(R.string.on_dravador));
    }

    /**
     * Uses the server's facebook hint whenever it is present, whatever the share type; otherwise
     * inserts the canonical name into the default placeholder.
     */
    public static String getPlaceHolder(Brand b, com.dravador.data_model.models.BrandShareMessages shareMessages, ShareManager.SHARE_TYPE share_type) {
        String msg = "";
        if (shareMessages != null && shareMessages.facebook != null) {
            msg = shareMessages.facebook.hint;
        } else {
            msg = String.format(PMApplication.getContext().getString(R.string.brand_facebook_share), b.canonical_name);
        }
        return msg;
    }

    /**
     * Facebook dialog and Messenger get the same explicit-share text; Pinterest fills the name and
     * the derived brand URL; every other type gets "".
     */
    public static String getDescription(Brand b, ShareManager.SHARE_TYPE share_type) {
        switch (share_type) {
            case FB_DIALOG_SHARE:
                return PMApplication.getContext().getString(R.string.fb_explicit_share_message);
            case PINTEREST_SHARE:
                return String.format(PMApplication.getContext().getString(R.string.brand_pinterest_share_description),
                        b.canonical_name, Brand.getUrlFromBrandName(b.canonical_name));
            case FB_MESSENGER_SHARE:
                return PMApplication.getContext().getString(R.string.fb_explicit_share_message);
            default:
                break;
        }
        return "";
    }

    /**
     * Uses the small logo URL for every share type, so the brand needs a logo.
     */
    public static String getImageUrl(Brand b, ShareManager.SHARE_TYPE share_type) {
        return b.logo.getUrlSmall();
    }

    public static String getMessage(Brand b, com.dravador.data_model.models.BrandShareMessages shareMessages, ShareManager.SHARE_TYPE share_type) {
        // Starts empty so that share types without a case below return "".
        String msg = "";
        switch(share_type)
        {
            case TW_SHARE: {
                if (shareMessages != null && shareMessages.twitter != null) {
                    msg = shareMessages.twitter.message;
                } else {
                    msg = String.format(PMApplication.getContext().getString(R.string.brand_twitter_share_message), b.canonical_name, Brand.getUrlFromBrandName(b.canonical_name));
                }
                break;
            }
            case TM_SHARE: {
                if (shareMessages != null && shareMessages.tumblr != null) {
                    msg = shareMessages.tumblr.message;
                } else {
                    msg = String.format(PMApplication.getContext().getString(R.string.brand_tumblr_share_message), b.canonical_name, Brand.getUrlFromBrandName(b.canonical_name));
                }
                break;
            }
            case SMS_SHARE: {
                if (shareMessages != null && shareMessages.sms != null) {
                    msg = shareMessages.sms.message;
                } else {
                    msg = String.format(PMApplication.getContext().getString(R.string.brand_sms_share_message), b.canonical_name, Brand.getUrlFromBrandName(b.canonical_name));
                }
                break;
            }
            // Messenger reuses the server's sms message; without one it sends only the brand URL.
            case FB_MESSENGER_SHARE: {
                if (shareMessages != null && shareMessages.sms != null) {
                    msg = shareMessages.sms.message;
                } else {
                    msg = Brand.getUrlFromBrandName(b.canonical_name);
                }
                break;
            }
            // Delegated so the email body here matches getBody exactly.
            case EMAIL_SHARE_BODY:
                msg = BrandShareMessages.getBody(b, shareMessages, share_type);
                break;
            case EMAIL_SHARE_SUBJECT:
                // Same choice as getSubject: the server email subject if present, else the
                // localized subject with the brand name.
                if (shareMessages != null && shareMessages.email != null) {
                    msg = shareMessages.email.subject;
                } else {
                    msg = String.format(PMApplication.getContext().getString(R.string.brand_email_share_subject), b.canonical_name);
                }
                break;
        }

        return msg;
    }

    public static String getSubject(Brand b, com.dravador.data_model.models.BrandShareMessages shareMessages, ShareManager.SHARE_TYPE share_type) {
        if (shareMessages != null && shareMessages.email != null) {
            return shareMessages.email.subject;
        } else {
            return String.format(PMApplication.getContext().getString(R.string.brand_email_share_subject), b.canonical_name);
        }
    }

    /**
     * A server email body is returned unchanged; otherwise the fallback format needs its arguments
     * in this order: image URL, brand URL, canonical name, then the session user's first name.
     */
    public static String getBody(Brand b, com.dravador.data_model.models.BrandShareMessages shareMessages, ShareManager.SHARE_TYPE share_type) {

        if (shareMessages != null && shareMessages.email != null) {
            return shareMessages.email.body;
        } else {
            String imageUrl = "";
            // Uses the default brand cover URL when there is no cover shot or no small URL for it.
            if (b.cover_shot != null && b.cover_shot.getUrlSmall() != null) {
                imageUrl = b.cover_shot.getUrlSmall();
            } else {
                imageUrl = Brand.getDefaultBrandCovershotUrl();
            }

            String url = Brand.getUrlFromBrandName(b.canonical_name);
            String body = String.format(PMApplication.getContext().getString(R.string.brand_email_share_body), imageUrl, url, b.canonical_name, PMApplicationSession.GetPMSession().getFirstName());
            return body;
        }
    }

    /**
     * Facebook dialog and Messenger link to the URL derived from the name, COPY_LINK uses the
     * brand's own getUrl, and other types give "".
     */
    public static String getUrl(Brand b, ShareManager.SHARE_TYPE share_type) {
        String link = "";
        switch(share_type)
        {
            case FB_DIALOG_SHARE:
                link = Brand.getUrlFromBrandName(b.canonical_name);
                break;
            case FB_MESSENGER_SHARE:
                link = Brand.getUrlFromBrandName(b.canonical_name);
                break;
            case COPY_LINK:
                link = b.getUrl();
                break;
        }
        return link;
    }
}
