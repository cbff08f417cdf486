/*
 * Runs the Instagram share as a small state machine. share() enters Init, which fetches share
 * messages for the content URL, resolves the card image to a local JPEG, and advances to Share.
 * Share either hands the image to Instagram, optionally after copying a payload entry to the
 * clipboard, or asks the user to install the app, and then goes Dormant. Any Init failure becomes
 * an Error state, which emits an error event and also ends Dormant. Every transition, including
 * recursive ones, first passes through the base Sharer.moveTo.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import android.app.Activity

import androidx.core.net.toUri

import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.core.util.externalShareableUri
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.ui.fragments.social.share.flow.models.InstagramFlowState
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap

import timber.log.Timber

import kotlin.coroutines.cancellation.CancellationException

class InstagramSharer(
    private val activity: Activity,
    private val shareFlowMode: ShareFlowMode,
    private val imageRepository: ImageRepository,
    private val trackingRepository: TrackingRepository,
    private val externalAppStatusProvider: ExternalAppStatusProvider,
    private val externalRepository: ExternalRepository,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: (ShareFlowEvent) -> Unit,
    onState: (ShareFlowState) -> Unit
) : Sharer(shareFlowMode, onEvent, onState) {

    companion object {
        /**
         * Sent as the type with every InstagramShare event, whatever the resolved image's actual
         * format.
         */
        const val MIME = "image/*"
    }

    override suspend fun moveTo(state: ShareFlowState) {

        // The try covers both the fetch and the image resolution, and Loading(false) is emitted on
        // both the success and failure paths, so loading always ends before the next state.
        suspend fun handleInit() {
            val next = try {
                offerEvent(ShareFlowEvent.Loading(true))

                val url = shareFlowMode.contentUrl("ig")
                val content = externalRepository.getInstagramShareMessages(url)

                // The server's share card URL wins and the mode's remote image is the fallback. If
                // both are null, requireNotNull throws and the catch turns that into an Error
                // state.
                val imageUri = requireNotNull(content.wrapper.payload.shareCardUrl ?: shareFlowMode.remoteImageUrl)
                    .toUri()
                    .let {
                        imageRepository.resolve(
                            it,
                            FileMetaInfo.ImageMetaInfo.JpegMetaInfo(FileMetaInfo.Where.FILE_PROVIDER)
                        )
                    }

                offerEvent(ShareFlowEvent.Loading(false))
                InstagramFlowState.Share(imageUri, content)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "FlowMode: $shareFlowMode")
                offerEvent(ShareFlowEvent.Loading(false))
                moveTo(ShareFlowState.Error(e))
                return
            }
            // This recursive call sends the new state back through this same moveTo.
            moveTo(next)
        }

        // The base class handles each state before the local when does.
        super.moveTo(state)

        when (state) {
            InstagramFlowState.Init -> {
                handleInit()
            }

            is InstagramFlowState.Share -> {
                if (externalAppStatusProvider.isInstagramInstalled()) {
                    // Only the resolved image URI, converted by externalShareableUri, leaves the
                    // app in the share event.
                    val uri = activity.externalShareableUri(state.uri)

                    // The payload names which of its entries goes to the clipboard
                    val clipboard =
                        state.content.wrapper.payload.clipboardCopy?.let { state.content.wrapper.payload.toMap()[it] }

                    // If the copy fails or nothing is named, the share fires immediately.
                    // Otherwise it waits inside LinkCopied's share callback. For example,
                    // clipboardCopy "message" looks up the "message" key and copies the message
                    // text.
                    if (clipboard != null && clipboardManager.copy(clipboard)) {
                        offerEvent(ShareFlowEvent.LinkCopied(onLinkCopied = {
                            offerEvent(
                                ShareFlowEvent.InstagramShare(
                                    uri,
                                    MIME
                                )
                            )
                        }))
                    } else {
                        offerEvent(ShareFlowEvent.InstagramShare(uri, MIME))
                    }

                    // Tracking runs only when Instagram is installed, right after the event is
                    // offered, not once the user finishes sharing.
                    val params = shareFlowMode.toQueryMap("ins")
                    runCatching { trackingRepository.trackExternalShare(params, "i") }
                } else offerEvent(ShareFlowEvent.InstagramInstall)

                // Both the installed and not-installed branches end Dormant.
                moveTo(ShareFlowState.Dormant)
            }

            is ShareFlowState.Error -> {
                offerEvent(
                    ShareFlowEvent.Error(
                        DravadorExceptionUtils.toBaseErrorData(
                            DravadorExceptionUtils.toDravadorException(
                                state.exception
                            )
                        ), state
                    )
                )
                // Ending Dormant keeps the flow from resting in Error after the event is sent.
                moveTo(ShareFlowState.Dormant)
            }

            else -> Unit
        }
    }

    override suspend fun share() = moveTo(InstagramFlowState.Init)
    /**
     * Sidekick states are ignored for Instagram.
     */
    override suspend fun handleSidekick(state: ShareFlowState) = Unit

    override fun SharePayload.toMap(): Map<String, String?> {
        // This mapping only accepts InstagramSharePayload; any other payload throws
        // IllegalStateException.
        check(this is SharePayload.InstagramSharePayload)

        // The keys are what clipboardCopy must name for the Share branch to find text to copy;
        // null values mean nothing is copied.
        return mapOf(
            "message" to this.message,
            "url" to this.url,
            "clipboard_copy" to this.clipboardCopy
        )
    }

}
