/*
 * Runs the Twitter share flow as a state machine on top of Sharer. share() starts at Init, and
 * each moveTo call first passes the state to the base class, then either emits a UI event through
 * offerEvent or recurses into the next state. Results that come back from the UI (a connection,
 * the dialog, the message editor's activity result, errors) arrive through handleSidekick, which
 * turns them into follow-up states. Every network step sends Loading(true) and then Loading(false)
 * on both its success and failure paths.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import android.app.Activity
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.editor.message.MessageEditorInfo
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.flow.models.ShareContent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.TwitterState

/**
 * shareFlowMode is kept as a field because both the content URL lookup and the final server share
 * need it, while onEvent and onState are only handed to Sharer.
 */
class TwitterSharer(private val shareFlowMode: ShareFlowMode,
                    private val session: PMApplicationSession,
                    private val externalRepository: ExternalRepository,
                    private val serverShareModerator: ServerShareModerator,
                    private val clipboardManager: DravadorClipboardManager,
                    onEvent: (ShareFlowEvent) -> Unit,
                    onState: (ShareFlowState) -> Unit): Sharer(shareFlowMode, onEvent, onState) {


    override suspend fun moveTo(state: ShareFlowState) {
        // The base class sees every state first, including states reached by the recursive calls
        // below; states with no branch here do nothing more.
        super.moveTo(state)

        when (state) {
            is TwitterState.Init -> {
                // A null twitterUserId means no linked account, so the user must connect before
                // any content is fetched.
                if(session.twitterUserId == null) {
                    moveTo(TwitterState.Connect)
                } else {
                    moveTo(TwitterState.GetServerContent)
                }
            }

            is TwitterState.Connect -> {
                // The connect step happens outside this class, and its outcome returns through
                // handleSidekick as Connected or Cancelled.
                offerEvent(ShareFlowEvent.ConnectToTwitter)
            }

            is TwitterState.ShowTwitterDialog -> {
                offerEvent(ShareFlowEvent.OpenTwitterTumblrDialog(state.mode))
            }

            is TwitterState.GetServerContent -> {
                offerEvent(ShareFlowEvent.Loading(true))
                try {
                    val url = shareFlowMode.contentUrl(ExternalServiceId.TWITTER.id)
                    // If the repository returns another ShareContent type, the cast throws and the
                    // catch below turns that into an Error event.
                    val shareContent = externalRepository.getTwitterShareMessages(url)
                                                    as ShareContent.TwitterShareContent
                    val messageEditorInfo= MessageEditorInfo("tw",
                                shareContent.wrapper.payload.message,
                                R.string.message_to_share)
                    offerEvent(ShareFlowEvent.Loading(false))
                    // Resolve the payload field named by clipboardCopy and copy it before opening the editor
                    val copy = shareContent.wrapper.payload.clipboardCopy?.run {
                        // For example, clipboardCopy "url" picks the payload url through toMap,
                        // while a key that toMap does not have gives null, and nothing is copied.
                        shareContent.wrapper.payload.toMap()[this]
                    }
                    // The editor opens from the LinkCopied callback only when there is a value and
                    // the copy succeeds; otherwise it opens right away.
                    copy?.takeIf { clipboardManager.copy(copy) }?.run {
                        offerEvent(ShareFlowEvent.LinkCopied {
                            offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                        })
                    } ?: run {
                        offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                    }
                } catch(e: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    offerEvent(ShareFlowEvent.Error(e.toDravadorException().toBaseErrorData()))

                }
            }
            is TwitterState.MessageEditorResult -> {
                offerEvent(ShareFlowEvent.Loading(true))
                try {
                    serverShareModerator.share(shareFlowMode,
                        ExternalServiceId.TWITTER.id,
                        state.message)
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Completed)
                } catch(e:Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    // Passing this state as the previous state lets handleSidekick reopen the
                    // editor with the same message for a retry.
                    offerEvent(ShareFlowEvent.Error(e.toDravadorException().toBaseErrorData(), state))
                }
            }
            is ShareFlowState.Error -> {
                offerEvent(ShareFlowEvent.Error(state.exception.toDravadorException().toBaseErrorData(), state))
                // After the error is reported, the flow resets to Dormant, and Cancelled does the
                // same below.
                moveTo(ShareFlowState.Dormant)
            }

            is ShareFlowState.Completed -> {
                offerEvent(ShareFlowEvent.Finish(true))
            }

            is ShareFlowState.Cancelled -> {
                moveTo(ShareFlowState.Dormant)
            }
            else -> Unit
        }
    }

    override suspend fun share() {
        moveTo(TwitterState.Init)
    }

    /**
     * Maps UI outcomes to states; outcomes with no branch are ignored.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
        when (state) {
            is ShareFlowState.Cancelled -> {
                moveTo(state)
            }

            is TwitterState.ShowTwitterDialog -> {
                moveTo(TwitterState.GetServerContent)
            }

            is TwitterState.Connected -> {
                // The info dialog is shown only while the session flag says it has not been
                // displayed; dismissing it leads on to content fetching.
                if(session.twitterShareDialogDiplayedStatus) {
                    moveTo(TwitterState.GetServerContent)
                } else {
                    moveTo(TwitterState.ShowTwitterDialog())
                }
            }
            is ShareFlowState.UnknownResult -> {
                if (state.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK without a MESSAGE extra still goes on to share, with an empty
                    // message.
                    val message = state.intent?.getStringExtra("MESSAGE") ?: ""
                    moveTo(TwitterState.MessageEditorResult(message))
                } else {
                    moveTo(ShareFlowState.Dormant)
                }
            }

            is ShareFlowState.Error -> {
                if(state.prevState is TwitterState.MessageEditorResult) {
                    val messageEditorInfo= MessageEditorInfo("tw",
                        (state.prevState as TwitterState.MessageEditorResult).message)
                    offerEvent(ShareFlowEvent.OpenMessageEditor(messageEditorInfo))
                } else {
                    offerEvent(ShareFlowEvent.Error(state.exception.toDravadorException().toBaseErrorData()))
                    moveTo(ShareFlowState.Dormant)
                }
            }
            else -> Unit
        }
    }

    override fun SharePayload.toMap(): Map<String,String?> {
        // Any other payload type throws IllegalStateException; the map keys are the names
        // clipboardCopy can refer to.
        check (this is SharePayload.TwitterSharePayload)
        return mapOf("message" to message,
            "url" to url,
            "clipboard_copy" to clipboardCopy
        )
    }
}
