/*
 * Defines the closed set of one-shot events a share flow sends to its screen. They cover loading
 * toggles, opening editors and share targets, prompts to connect external services, tracking
 * requests, errors, and finishing or staying. The class is sealed, so a Kotlin `when` over it can
 * be exhaustive. Each case carries only the data the screen needs to act on it.
 */
package com.dravador.ui.fragments.social.share.flow.models

import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.dravador.app.R
import com.dravador.core.error.BaseErrorData
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.PartyEvent
import com.dravador.ui.fragments.editor.message.MessageEditorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalConnectorStatus
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel
import com.dravador.utils.event_tracking.Event

sealed class ShareFlowEvent : UiEvent {
    /**
     * Passing show false hides the indicator. The message defaults to the generic loading string.
     */
    data class Loading(
        val show: Boolean,
        val stringRes: StringResOnly = StringResOnly(R.string.loading)
    ) : ShareFlowEvent()

    data class OpenMessageEditor(
        val editorInfo: MessageEditorInfo
    ) : ShareFlowEvent()

    data class OpenEmail(
        val subject: String,
        val extraText: CharSequence,
        val rawHtml: String,
    ) : ShareFlowEvent()

    /**
     * Stay and Finish both default their message to the shared string. Finish also carries
     * showAutoHide, which is off unless set.
     */
    data class Stay(val message: StringResOnly = StringResOnly(R.string.shared)) : ShareFlowEvent()
    data class Finish(
        val showAutoHide: Boolean = false,
        val message: StringResOnly = StringResOnly(R.string.shared)
    ) : ShareFlowEvent()

    data class OpenSms(
        val content: String
    ) : ShareFlowEvent()

    /**
     * The message is a StringResArgs, so it can take format arguments, unlike the StringResOnly
     * messages elsewhere in this class.
     */
    data class PartyError(
        val message: StringResArgs,
        val event: PartyEvent
    ) : ShareFlowEvent()

    /**
     * Carries a raw String message rather than a string resource, along with the id of the
     * existing offer.
     */
    data class BundleOfferExistsError(
        val offerId: String,
        val message: String
    ) : ShareFlowEvent()

    /**
     * prevState holds the flow state in place before the error, and is NoFlowState when the caller
     * gives none.
     */
    data class Error(
        val data: BaseErrorData,
        val prevState: ShareFlowState = NoFlowState
    ) : ShareFlowEvent()

    data class OpenTwitterTumblrDialog(
        val dialogMode: TwitterTumblrInfoDialogViewModel.DialogMode
    ) : ShareFlowEvent()

    /**
     * These cases carry no data, so each is a single shared object.
     */
    object OpenPinterestDialog : ShareFlowEvent()
    /**
     * Wraps the Facebook SDK's link content, ready to hand to its share dialog.
     */
    data class FacebookShareDialog(val content: ShareLinkContent) : ShareFlowEvent()
    object ConnectToTwitter : ShareFlowEvent()
    object ConnectToTumblr : ShareFlowEvent()
    object ConnectToPinterest : ShareFlowEvent()
    object Cancelled : ShareFlowEvent()
    object InstagramInstall : ShareFlowEvent()
    /**
     * Takes at most one secondary detail in on; TrackEventWith takes a list of them instead.
     */
    data class TrackEvent(
        val action: String,
        val direct: Event.EventDetails,
        val on: Event.EventDetails? = null
    ) : ShareFlowEvent()

    data class TrackEventWith(
        val action: String,
        val direct: Event.EventDetails,
        val with: List<Event.EventDetails>
    ) : ShareFlowEvent()

    data class InstagramShare(
        val uri: Uri,
        val mime: String
    ) : ShareFlowEvent()

    /** The link was copied by the screen itself; it copies and shows its own notice. */
    object Copy : ShareFlowEvent()

    /**
     * Text was copied for the share. The screen shows message (or its copied notice when null)
     * and then runs onLinkCopied, which opens the destination.
     */
    data class LinkCopied(
        val message: StringResOnly? = null,
        val onLinkCopied: (() -> Unit)? = null
    ) : ShareFlowEvent()

    /** Opens the system share sheet with text of the given mime type. */
    data class MoreShare(val text: String, val mimeType: String) : ShareFlowEvent()

    /**
     * Has the same text-plus-mime shape as MoreShare, but targets a specific app.
     */
    data class OpenMessenger(val text: String, val mimeType: String) : ShareFlowEvent()

    data class OpenWhatsapp(val text: String, val mimeType: String) : ShareFlowEvent()

    /** A connection result that no running share took, handed on to the screen. */
    data class ExternalConnectionStatus(
        val externalConnectorStatus: ExternalConnectorStatus
    ) : ShareFlowEvent()
}
