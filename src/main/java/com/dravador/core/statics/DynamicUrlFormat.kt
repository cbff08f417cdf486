/*
 * Holds String.format templates for API paths that fetch share content; each %s is filled in
 * order, with the last one carrying the external service ids.
 */
package com.dravador.core.statics

object DynamicUrlFormat {
    /**
     * Takes three values, and adds a fixed share_context query parameter after the service ids.
     */
    const val SHARE_MILESTONE_CONTENT_URL_TEMPLATE =
        "api/users/%s/milestones/%s/ext_share_content?ext_service_ids=%s&share_context=share_sheet"
    const val SHARE_LISTING_CONTENT_URL_TEMPLATE = "/api/posts/%s/ext_share_content?ext_service_ids=%s"
    const val SHARE_CLOSET_CONTENT_URL_TEMPLATE = "/api/users/%s/ext_share_content?ext_service_ids=%s"
    const val SHARE_PARTY_CONTENT_URL_TEMPLATE = "/api/events/%s/ext_share_content?ext_service_ids=%s"
    const val SHARE_INVITE_CONTENT_URL_TEMPLATE = "/api/users/%s/referral_invite_content?ext_service_ids=%s"
    const val SHARE_CHANNEL_CONTENT_URL_TEMPLATE = "/api/channel_groups/%s/channels/%s/ext_share_content?ext_service_ids=%s"
}
