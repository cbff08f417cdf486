package com.dravador.utils;

import com.dravador.data_model.models.ListingDetails;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.sharing.PMShareContent;
import com.dravador.utils.sharing.ServerShareMessages;

import java.util.HashMap;
import java.util.Map;

/*
 * One share of the older share flow: what is shared (mode and content), to which service (type
 * and its external service id), from which screen, and the tracking of its progress on the
 * server. The share state machines read and fill it as they run their states.
 */
public class ShareManager {
    public enum SHARE_TYPE {
        FB_DIALOG_SHARE,
        FB_MESSENGER_SHARE,
        PINTEREST_SHARE,
        TW_SHARE,
        TM_SHARE,
        SMS_SHARE,
        EMAIL_SHARE,
        EMAIL_SHARE_BODY,
        EMAIL_SHARE_SUBJECT,
        COPY_LINK
    }

    /** What is shared, with the action and screen the share tracking names it by. */
    public enum SHARE_MODE {
        SHARE_MODE_LISTING("sh_l", "li_s"),
        SHARE_MODE_CLOSET("sh_c", "cl_s"),
        SHARE_MODE_PARTY("sh_p", "pa_s"),
        SHARE_MODE_CHANNEL("sh_ch", "unspecified"),
        SHARE_MODE_BRAND("sh_b", "br_s"),
        SHARE_MODE_BRAND_JUSTIN("sh_b", "br_s");

        final String action;
        final String screen;

        SHARE_MODE(String action, String screen) {
            this.action = action;
            this.screen = screen;
        }
    }

    /** The states of an external share the server's share tracking takes (initiated, cancelled, completed). */
    public static final String EXTERNAL_SHARE_STATE_INITIALED = "i";
    public static final String EXTERNAL_SHARE_STATE_CANCELLED = "f";
    public static final String EXTERNAL_SHARE_STATE_SUCCESS = "c";

    private final PMFragment fragment;
    private final SHARE_MODE shareMode;
    private final SHARE_TYPE shareType;
    private final String externalShareCode;
    private PMShareContent shareContent;

    public ShareManager(PMFragment fragment, SHARE_MODE shareMode, SHARE_TYPE shareType,
                        String externalShareCode, PMShareContent shareContent) {
        this.fragment = fragment;
        this.shareMode = shareMode;
        this.shareType = shareType;
        this.externalShareCode = externalShareCode;
        this.shareContent = shareContent;
    }

    public PMFragment getFragment() { return fragment; }

    public SHARE_MODE getShareMode() { return shareMode; }

    public SHARE_TYPE getShareType() { return shareType; }

    public String getExternalShareCode() { return externalShareCode; }

    public PMShareContent getShareContent() { return shareContent; }

    /** Takes the server's payload for this share's service into the content; null ends the content. */
    public void setShareContent(ServerShareMessages messages) {
        if (messages == null) {
            shareContent = null;
        } else {
            shareContent.setPayload(messages.getPayload(externalShareCode));
        }
    }

    public void setListingItem(ListingDetails listing) {
        shareContent.setListing(listing);
    }

    public void setInstagramImageUri(String uri) {
        shareContent.setInstagramImageUri(uri);
    }

    /** The share has run its course: nothing of it stays on the screen. */
    public void completeShare() {
        if (fragment != null && fragment.isAdded()) {
            fragment.hideProgressDialog();
        }
    }

    /** Reports the share's state to the server's share tracking, as the newer share flow does. */
    public void trackExternalShareOnPM(String state) {
        Map<String, String> data = new HashMap<>();
        data.put("act", shareMode.action);
        data.put("mdm", externalShareCode);
        data.put("oid", shareContent == null ? null : shareContent.getId());
        data.put("scr", shareMode.screen);
        PMApiV2.trackExternalShare(data, state);
    }
}
