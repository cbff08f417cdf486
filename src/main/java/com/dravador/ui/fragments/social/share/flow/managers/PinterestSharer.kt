/*
 * Runs Pinterest sharing as a state machine: share() enters Init, and each moveTo branch either
 * emits a ShareFlowEvent for the UI or recurses into the next state. Results coming back from the
 * UI, such as dialog choices, a finished connection or the editor's result, arrive through
 * handleSidekick, which maps them onto states. Server content is fetched and one of its fields is
 * copied to the clipboard before the message editor opens. The edited message is then posted
 * through ServerShareModerator. Failures become error data, and most of them return the flow to
 * Dormant.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import com.dravador.application.PMApplicationSession
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.editor.message.MessageEditorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.flow.models.PinterestShareState
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload

class PinterestSharer(
    private val shareFlowMode: ShareFlowMode,
    private val session: PMApplicationSession,
    private val externalRepository: ExternalRepository,
    private val serverShareModerator: ServerShareModerator,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(shareFlowMode, onEvent, onState) {

    /**
     * The super call runs for every state, including the nested ones, because each transition
     * recurses back into moveTo. States that match no branch here do nothing further.
     */
    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)
        when (state) {
            is PinterestShareState.Init -> {
                // A stored Pinterest user id means the account is already linked, so the
                // pre-dialog and connect steps are skipped.
                if (session.pinterestUserId != null) {
                    moveTo(PinterestShareState.GetServerContent)
                }
                else {
                    // Once the shown flag is set, Init goes straight to the connect request
                    // instead of showing the pre-dialog again.
                    if(session.isPinterestPreDialogShown){
                        offerEvent(ShareFlowEvent.ConnectToPinterest)
                    }else { moveTo(PinterestShareState.PinterestPreDialog) }
                }
            }
            is PinterestShareState.PinterestPreDialog -> {
                // The flag is set before the event, so the next Init takes the connect path even
                // if this dialog is dismissed.
                session.setPinterestPreDialogShownFlag(true)
                offerEvent(ShareFlowEvent.OpenPinterestDialog)
            }
            is PinterestShareState.Connect -> {
                offerEvent(ShareFlowEvent.ConnectToPinterest)
            }
            is PinterestShareState.Skip -> {
                moveTo(ShareFlowState.Dormant)
            }
            is PinterestShareState.Connected -> {
                moveTo(PinterestShareState.GetServerContent)
            }
            is PinterestShareState.GetServerContent -> {
                try {
                    // Loading is switched on before the fetch and switched off on both the success
                    // and the failure path, so the spinner does not outlive this state.
                    offerEvent(ShareFlowEvent.Loading(true))
                    val contentUrl = shareFlowMode.contentUrl("pn_v2")
                    // The cast throws ClassCastException if the repository returns another
                    // ShareContent type, and the catch below routes that to the Error state just
                    // like a network failure.
                    val shareContent = externalRepository.getPinterestShareMessages(contentUrl)
                        as ShareContent.PinterestShareContent
                    offerEvent(ShareFlowEvent.Loading(false))

                    val messageEditorInfo = MessageEditorInfo(
                        "pinterest_share_message_screen",
                        shareContent.wrapper.payload.description,
                        R.string.message_to_share)
                    // The payload names which of its own fields goes to the clipboard
                    val clipboardContentKey = shareContent.wrapper.payload.clipboardCopy
                    // For example, clipboardCopy "url" picks map["url"]. A null key, or a name
                    // that is not one of the four map keys, yields null, and the editor then opens
                    // directly.
                    val clipboardContent = clipboardContentKey?.let { shareContent.wrapper.payload.toMap()[it] }
                    // A copy that reports failure also falls back to opening the editor, with no
                    // link-copied step.
                    if (clipboardContent != null && clipboardManager.copy(clipboardContent)) {
                        // Opening the editor is deferred until the UI invokes this callback after
                        // showing the copied notice.
                        val onLinkCheckoutCallBack = {
                            offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                        }
                        offerEvent(ShareFlowEvent.LinkCopied(null, onLinkCheckoutCallBack))
                    } else {
                        offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                    }
                } catch(exception: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(exception))
                }
            }
            is PinterestShareState.MessageEditorResult -> {
                offerEvent(ShareFlowEvent.Loading(true))
                try {
                    val externalServiceId = ExternalServiceId.PINTEREST.id
                    // Posts the edited message to the server for the current mode, and on success
                    // the flow moves to Completed.
                    serverShareModerator.share(shareFlowMode, externalServiceId, state.message)
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Completed)
                } catch (e: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    val exception = DravadorExceptionUtils.toDravadorException(e)
                    val errorData = DravadorExceptionUtils.toBaseErrorData(exception)
                    // The error event carries this MessageEditorResult state, and this branch does
                    // not move the flow to Dormant.
                    offerEvent(ShareFlowEvent.Error(errorData, state))
                }
            }
            is ShareFlowState.Completed ->  {
                offerEvent(ShareFlowEvent.Finish(true))
            }
            is ShareFlowState.Error -> {
                val exception = DravadorExceptionUtils.toDravadorException(state.exception)
                val errorData = DravadorExceptionUtils.toBaseErrorData(exception)
                offerEvent(ShareFlowEvent.Error(errorData, state))
                // After the error is reported, the flow resets to Dormant.
                moveTo(ShareFlowState.Dormant)
            }
            else -> Unit
        }
    }

    override suspend fun share() {
        moveTo(PinterestShareState.Init)
    }

    /**
     * Receives results sent back from the UI. A null or unmatched state is ignored.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
        when (state) {
            is PinterestShareState.Connect -> {
                moveTo(PinterestShareState.Connect)
            }
            is PinterestShareState.Skip -> {
                moveTo(ShareFlowState.Dormant)
            }
            is PinterestShareState.Connected -> {
                moveTo(PinterestShareState.GetServerContent)
            }
            is ShareFlowState.UnknownResult -> {
                // -1 is Android's Activity.RESULT_OK. Any other result code, such as a cancelled
                // editor, ends the flow in Dormant.
                if(state.resultCode == -1) {
                    // A missing intent or a missing "MESSAGE" extra yields an empty message, which
                    // is still shared.
                    val message = state.intent?.getStringExtra("MESSAGE") ?: ""
                    moveTo(PinterestShareState.MessageEditorResult(message))
                }else{
                    moveTo(ShareFlowState.Dormant)
                }
            }
            is ShareFlowState.Error -> {
                val exception = DravadorExceptionUtils.toDravadorException(state.exception)
                val errorData = DravadorExceptionUtils.toBaseErrorData(exception)
                offerEvent(ShareFlowEvent.Error(errorData, state))
                moveTo(ShareFlowState.Dormant)
            }
            else -> Unit
        }
    }

    override fun SharePayload.toMap(): Map<String, String> {
        // check throws IllegalStateException for any other payload type. Past it, a smart cast
        // gives access to the Pinterest fields.
        check(this is SharePayload.PinterestSharePayload)
        val map = mutableMapOf<String, String>()
        map["description"] = this.description
        map["image_url"]= this.imageUrl
        map["url"] = this.url
        map["clipboard_copy"] = this.clipboardCopy
        // These four keys are the only names that clipboardCopy can resolve to in
        // GetServerContent.
        return map
    }
}
