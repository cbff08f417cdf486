/*
 * Prepares an email share through a chain of states. share enters Init, which fetches email-share
 * content for the mode's email URL, and OpenEmail turns that content into a subject, an HTML body
 * and a plain body, optionally copying one payload field to the clipboard before emitting the
 * OpenEmail event. OpenEmail does not close the flow: a later UnknownResult passed to
 * handleSidekick moves it to Completed, which emits Finish.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import androidx.core.text.HtmlCompat
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.EmailShareState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

internal class EmailSharer(
    private val shareFlowMode: ShareFlowMode,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit,
) : Sharer(
    shareFlowMode,
    onEvent,
    onState,
) {
    override suspend fun handleSidekick(state: ShareFlowState) {
        // Only an UnknownResult finishes the flow, and other states passed here are ignored.
        if (state is ShareFlowState.UnknownResult) {
            moveTo(ShareFlowState.Completed)
        }
    }

    override suspend fun share() {
        moveTo(EmailShareState.Init)
    }

    override suspend fun moveTo(state: ShareFlowState) {
        super.moveTo(state)

        when {
            state is EmailShareState.Init -> {
                // Loading(false) is sent on success and on failure, and exceptions from the nested
                // OpenEmail step also land in this catch.
                try {
                    offerEvent(ShareFlowEvent.Loading(true))
                    val shareContent = externalRepository
                        .getEmailShareMessages(shareFlowMode.contentUrl("email"))
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(EmailShareState.OpenEmail(shareContent))
                } catch (exception: Exception) {
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(exception))
                }
            }

            state is EmailShareState.OpenEmail -> {
                val subject = state.content.wrapper.payload.subject
                // For example, <a href="/x">Shop</a> in the body becomes Shop [/x] in the fallback
                // plain body. Because . does not match line breaks, a link whose text spans lines
                // is not rewritten and keeps only its text once the HTML is stripped.
                val body = state.content.wrapper.payload.body.toString()
                // Without a plain body, links are rewritten as "text [url]" before the HTML is stripped
                val plainBody = state.content.wrapper.payload.plainBody
                    ?: HtmlCompat.fromHtml(
                        body.replace("<a href=\"([^\"]*)\"[^>]*>(.*?)</a>".toRegex(), "$2 [$1]"),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                    )

                // clipboardCopy names which payload field to copy, using the keys built by toMap.
                // For example, a value of url copies the payload's url.
                val clipboardRef = state.content.wrapper.payload.clipboardCopy
                val contents = clipboardRef?.let { state.content.wrapper.payload.toMap()[it] }
                when {
                    // If the name is absent, maps to a null field, or the copy fails, the email
                    // opens at once. Otherwise LinkCopied defers the OpenEmail event until the UI
                    // calls onLinkCopied.
                    contents != null && clipboardManager.copy(contents) -> offerEvent(
                        ShareFlowEvent.LinkCopied(
                            onLinkCopied = {
                                offerEvent(ShareFlowEvent.OpenEmail(subject, plainBody, body))
                            }
                        )
                    )

                    else -> offerEvent(ShareFlowEvent.OpenEmail(subject, plainBody, body))
                }

                // Tracking runs on both branches and before a deferred email is opened.
                runCatching {
                    trackingRepository.trackExternalShare(
                        shareFlowMode.toQueryMap("em"),
                        "i"
                    )
                }
            }

            state is ShareFlowState.Error -> {
                offerEvent(ShareFlowEvent.Error(state.exception.toDravadorException().toBaseErrorData()))
                moveTo(ShareFlowState.Dormant)
            }

            state is ShareFlowState.Completed -> {
                offerEvent(ShareFlowEvent.Finish())
            }
        }
    }

    override fun SharePayload.toMap(): Map<String, String?> {
        // Throws IllegalStateException for any other payload type, and the smart cast lets the
        // fields below be read.
        check(this is SharePayload.EmailSharePayload)
        val map = mutableMapOf<String, String?>()
        map["subject"] = subject
        map["body"] = body
        map["plain_body"] = plainBody
        map["url"] = url
        map["clipboard_copy"] = clipboardCopy
        return map
    }
}
