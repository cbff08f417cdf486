package com.dravador.utils.sharing;

import com.dravador.utils.ShareManager;

/*
 * Builds the path of the server's share content for what is being shared, on the same routes as
 * the newer share flow (ShareFlowMode.contentUrl): params are the item's id, the external service
 * id, and for a channel its channel type.
 */
public class ShareContentHelper {
    public static String prepareGetShareMessagesEndPoint(ShareManager.SHARE_MODE mode, String[] params) {
        switch (mode) {
            case SHARE_MODE_LISTING:
                return String.format("/api/posts/%s/ext_share_content?ext_service_ids=%s", params[0], params[1]);
            case SHARE_MODE_CLOSET:
                return String.format("/api/users/%s/ext_share_content?ext_service_ids=%s", params[0], params[1]);
            case SHARE_MODE_PARTY:
                return String.format("/api/events/%s/ext_share_content?ext_service_ids=%s", params[0], params[1]);
            case SHARE_MODE_CHANNEL:
                return String.format("/api/channel_groups/%s/channels/%s/ext_share_content?ext_service_ids=%s", params[0], params[2], params[1]);
            default:
                throw new IllegalArgumentException("No server share content for " + mode);
        }
    }
}
