/*
 * Drives a single Facebook link share from content fetch to dialog and result tracking, as a small
 * state machine over ShareFlowState. share() enters the Init state, which fetches the Facebook
 * share content and moves on to ShowDialog. ShowDialog optionally copies text to the clipboard and
 * asks the host, through events, to show the Facebook dialog. The dialog's callback, registered at
 * construction, then feeds Completed, Cancelled or FBDialogError back into moveTo. Every state
 * sends its UI and tracking effects only as events through offerEvent.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import android.net.Uri
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.string.StringResOnly
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.FacebookDialogState
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap
import com.dravador.utils.event_tracking.Event
import com.raltetia.roktsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class FacebookSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    private val clipboardManager: DravadorClipboardManager,
    fbShareDialog: ShareDialog,
    callbackManager: CallbackManager,
    private val scope: CoroutineScope,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(ShareFlowMode.NoFlowMode, onEvent, onState) {

    /**
     * Built once in init from shareFlowMode and BD_FB. Init uses it to fetch the share messages,
     * and Completed puts it into the share tracking object.
     */
    private val shareUrl: String

    init {
        // The SDK calls these callbacks from plain, non-suspending code. Each one therefore
        // launches into scope, because moveTo is a suspend function.
        fbShareDialog.registerCallback(
            callbackManager,
            object : FacebookCallback<com.facebook.share.Sharer.Result> {
                override fun onSuccess(result: com.facebook.share.Sharer.Result) {
                    scope.launch {
                        moveTo(ShareFlowState.Completed)
                    }
                }

                override fun onCancel() {
                    scope.launch {
                        moveTo(ShareFlowState.Cancelled)
                    }
                }

                override fun onError(error: FacebookException) {
                    scope.launch {
                        moveTo(FacebookDialogState.FBDialogError(error))
                    }
                }
            },
        )
        shareUrl = shareFlowMode.contentUrl(BD_FB)
    }

    override suspend fun share() {
        moveTo(FacebookDialogState.Init)
    }

    override suspend fun handleSidekick(state: ShareFlowState) = Unit

    /**
     * super.moveTo runs before the when block. The base Sharer therefore receives every state,
     * including the nested moves made below, before this class reacts to it.
     */
    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is FacebookDialogState.Init -> {
                val message = StringResOnly(R.string.loading)
                offerEvent(
                    ShareFlowEvent.Loading(true, message),
                )
                try {
                    // A non-Facebook result fails this cast with a ClassCastException. The catch
                    // below handles that exception the same way as a network failure.
                    val shareContent =
                        externalRepository.getFacebookShareMessages(shareUrl) as ShareContent.FacebookShareContent
                    // This call suspends until ShowDialog has finished its work. Loading(false)
                    // from the finally block is therefore sent only after the dialog and tracking
                    // events have gone out.
                    moveTo(FacebookDialogState.ShowDialog(shareContent))
                } catch (e: Exception) {
                    Timber.w(e)
                    val exception = e.toDravadorException()
                    offerEvent(
                        ShareFlowEvent.Error(exception.toBaseErrorData()),
                    )
                    // On failure the flow drops to Dormant after the error event, so it never
                    // reaches ShowDialog.
                    moveTo(ShareFlowState.Dormant)
                } finally {
                    offerEvent(
                        ShareFlowEvent.Loading(false),
                    )
                }
            }
            is FacebookDialogState.ShowDialog -> {
                val sharePayload = state.content.wrapper.payload
                val url = sharePayload.url
                val contentUrl = Uri.parse(url)
                val shareLinkContent = ShareLinkContent.Builder()
                    .setContentUrl(contentUrl)
                    .build()

                // clipboardCopy names a key in toMap() and is not the text itself. For example, a
                // value of "description" copies the payload's description. A null key, a missing
                // entry, or a failed copy skips LinkCopied and shows the dialog directly.
                val copyKey = sharePayload.clipboardCopy
                val clipboardText = copyKey?.let {
                    sharePayload.toMap()[it]
                }
                if (clipboardText != null && clipboardManager.copy(clipboardText)) {
                    // Report the copied text first; the FB dialog is shown afterwards
                    offerEvent(
                        ShareFlowEvent.LinkCopied {
                            // The dialog event is sent only when whoever handles LinkCopied
                            // invokes this callback.
                            offerEvent(ShareFlowEvent.FacebookShareDialog(shareLinkContent))
                        },
                    )
                } else {
                    offerEvent(
                        ShareFlowEvent.FacebookShareDialog(shareLinkContent),
                    )
                }

                // Tracking runs right after the dialog is requested, without waiting for any user
                // response.
                val queryParams = shareFlowMode.toQueryMap(BD_FB)
                runCatching { trackingRepository.trackExternalShare(queryParams, "i") }
                // Track View for share dialog
                val screenObject = Event.getScreenObject(
                    "popup",
                    "fb_share_dialog",
                    null,
                )
                offerEvent(
                    ShareFlowEvent.TrackEvent("view", screenObject),
                )
            }
            is ShareFlowState.Cancelled -> {
                // Reached only through the dialog's onCancel callback. Completed and Cancelled are
                // each reported both to trackingRepository and as a TrackEvent.
                val queryParams = shareFlowMode.toQueryMap(BD_FB)
                trackingRepository.trackExternalShare(queryParams, "f")

                val actionObject = Event.getActionObject(
                    "button",
                    "cancel",
                )
                val screenObject = Event.getScreenObject(
                    "popup",
                    "fb_share_dialog",
                    null,
                )
                offerEvent(
                    ShareFlowEvent.TrackEvent("click", actionObject, screenObject),
                )
                offerEvent(ShareFlowEvent.Cancelled)
            }
            is FacebookDialogState.FBDialogError -> {
                // Dialog errors are logged and reported, but the flow does not move to Dormant or
                // send Finish here.
                Timber.w(state.exception)
                offerEvent(
                    ShareFlowEvent.Error(state.exception.toDravadorException().toBaseErrorData()),
                )
            }
            is ShareFlowState.Completed -> {
                // MilestoneMode builds the share object by name. Every other mode builds it by id,
                // using the same type, id and shareUrl.
                val shareObject = if (shareFlowMode is ShareFlowMode.MilestoneMode) {
                    Event.getShareObjectWithName(shareFlowMode.type, shareFlowMode.id, shareUrl)
                } else {
                    Event.getShareObjectWithId(shareFlowMode.type, shareFlowMode.id, shareUrl)
                }
                val withObj =
                    Event.getWithObject("medium", "fb").asList()
                offerEvent(
                    ShareFlowEvent.TrackEventWith("external_share", shareObject, withObj),
                )

                // Track share happened
                val queryParams = shareFlowMode.toQueryMap(BD_FB)
                // A failure in the share tracking call is only logged. The finally block still
                // moves the flow to Dormant and sends Finish, so the share always ends.
                try {
                    trackingRepository.trackExternalShare(queryParams, "c")
                } catch (e: Exception) {
                    Timber.w(e)
                } finally {
                    moveTo(ShareFlowState.Dormant)
                    offerEvent(ShareFlowEvent.Finish())
                }
            }
            else -> Unit
        }
    }

    /**
     * Serves as the lookup table for the clipboardCopy key in ShowDialog. Null fields stay in the
     * map as null values, which makes the copy step fall through to the direct dialog.
     */
    override fun SharePayload.toMap(): Map<String, String?> {
        // Any other payload type makes check throw an IllegalStateException.
        check(this is SharePayload.FacebookSharePayload)
        val map = mutableMapOf<String, String?>()
        map["title"] = title
        map["placeholder"] = placeholder
        map["description"] = description
        map["image_url"] = imageUrl
        map["url"] = url
        map["clipboard_copy"] = clipboardCopy
        return map
    }

    companion object {
        /**
         * Passed to contentUrl and toQueryMap, so the fetch URL and every tracking query map all
         * use this same value.
         */
        private const val BD_FB = "fbd"
    }
}
