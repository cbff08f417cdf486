/*
 * Models every step a share flow can take as one closed set of variants. Share-target variants
 * carry a display label and, for some, an optional content type. The remaining variants report
 * dialog completion, connect or skip choices, unmatched activity results and errors. Because the
 * class is sealed, a when over it can cover every case.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.content.Intent

import com.dravador.db.parties.model.Party
import com.dravador.db.posh.shows.model.Show

sealed class ShareFlowAction {

    data class ShareToFacebookDialog(override val label: String, override val contentType: String? = null) : ShareFlowAction()
    data class ShareToShowsAction(override val label: String, val show: Show, val listingId: String) : ShareFlowAction()
    /**
     * Does not override label or contentType, so both read as null from the base defaults.
     */
    data class ShareToPartyAction(val event: Party) : ShareFlowAction()
    data class CopyLinkAction(override val label: String, override val contentType: String? = null) : ShareFlowAction()
    data class ShareMoreAction(override val label: String, override val contentType: String? = null) : ShareFlowAction()
    data class EmailShareAction(override val label: String, override val contentType: String? = null) : ShareFlowAction()
    data class SmsShareAction(override val label: String, override val contentType: String? = null): ShareFlowAction()

    data class PinterestShareAction(override val label: String): ShareFlowAction()
    data class SnapChatShareAction(override val label: String): ShareFlowAction()

    data class InstagramShareAction(override val label: String): ShareFlowAction()
    data class TwitterShareAction(override val label: String, override val contentType: String? = null) : ShareFlowAction()
    data class TumblrShareAction(override val label: String, override val contentType: String? = null): ShareFlowAction()


    data class ShareToWhatsapp(override val label: String, override val contentType: String? = null): ShareFlowAction()
    data class ShareToMessenger(override val label: String, override val contentType: String? = null) : ShareFlowAction()

    /**
     * Singleton with no data, so label and contentType are always null.
     */
    object ShareToFollowersAction : ShareFlowAction()



    object TwitterTumblrDialogComplete : ShareFlowAction()
    object PinterestConnectAction : ShareFlowAction()
    object PinterestSkipAction : ShareFlowAction()
    /**
     * Keeps the raw request code, result code and possibly null Intent of an activity result.
     */
    data class UnKnownResultAction(val requestCode: Int, val resultCode: Int, val intent: Intent?) : ShareFlowAction()

    /**
     * When no state is passed, shareFlowState falls back to NoFlowState.
     */
    data class ActionError(val errorData: Exception, val shareFlowState: ShareFlowState = NoFlowState) : ShareFlowAction()
    /**
     * Null by default. Variants supply values by overriding these through their constructor
     * parameters.
     */
    open val label: String? = null
    open val contentType: String? = null
}
