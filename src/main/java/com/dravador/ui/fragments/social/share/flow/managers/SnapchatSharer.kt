/*
 * Runs a Snapchat share as a chain of states: share() enters Init, and each branch of moveTo does
 * its work and then calls moveTo again with the next state. Init turns the remote image into a
 * local PNG, GetServerContent fetches the caption and links, and Share builds a photo snap, copies
 * text to the clipboard, sends it and records tracking. Any exception in these steps, except a
 * tracking failure, becomes an Error state, which emits an error event and then moves to
 * Dormant. Loading(true) and Loading(false) surround each remote step on both the success and the
 * failure paths.
 */
package com.dravador.ui.fragments.social.share.flow.managers

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.util.ExternalAppStatusProvider
import com.dravador.core.util.DravadorClipboardManager
import com.dravador.repository.external.ExternalRepository
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.media.ImageRepository
import com.dravador.repository.tracking.TrackingRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowEvent
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowState
import com.dravador.ui.fragments.social.share.flow.models.SharePayload
import com.dravador.ui.fragments.social.share.flow.models.SnapchatFlowState
import com.dravador.ui.fragments.social.share.flow.models.toQueryMap
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

/**
 * mainDispatcher defaults to Dispatchers.Main and is taken as a parameter, so callers can pass a
 * different dispatcher for the send and finish calls.
 */
class SnapchatSharer(
    private val shareFlowMode: ShareFlowMode,
    private val imageRepository: ImageRepository,
    private val externalRepository: ExternalRepository,
    private val trackingRepository: TrackingRepository,
    private val externalAppStatusProvider: ExternalAppStatusProvider,
    private val snapCreativeKitApi: SnapCreativeKitApi,
    private val snapMediaFactory: SnapMediaFactory,
    private val context: Context,
    private val clipboardManager: DravadorClipboardManager,
    onEvent: ((ShareFlowEvent) -> Unit),
    onState: ((ShareFlowState) -> Unit),
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
) : Sharer(shareFlowMode, onEvent, onState) {

    override suspend fun share() {
        moveTo(SnapchatFlowState.Init)
    }

    /**
     * Nothing happens here, so every step of this flow is handled in moveTo.
     */
    override suspend fun handleSidekick(state: ShareFlowState) {
        // no op
    }

    protected override suspend fun moveTo(state: ShareFlowState) {
        // The base handling runs first for every state, including each intermediate one, before
        // this class's branch acts on it.
        super.moveTo(state)
        when (state) {
            is SnapchatFlowState.Init -> {
                try {
                    offerEvent(ShareFlowEvent.Loading(true))
                    // A null remoteImageUrl makes requireNotNull throw; the catch below routes
                    // that to Error, so the server request is never made.
                    val imageUri = Uri.parse(requireNotNull(shareFlowMode.remoteImageUrl))
                    val png = FileMetaInfo.ImageMetaInfo.PngMetaInfo(FileMetaInfo.Where.FILE_PROVIDER)
                    // The image is resolved as a PNG under FILE_PROVIDER, and the returned URI is
                    // carried unchanged into GetServerContent and then Share.
                    val localFileUri = imageRepository.resolve(imageUri, png)
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(SnapchatFlowState.GetServerContent(localFileUri))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "FlowMode: $shareFlowMode")
                    // Loading(false) is sent here as well, because the exception may come after
                    // Loading(true), and the loading indicator would otherwise stay on.
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(e))
                }
            }
            is SnapchatFlowState.GetServerContent -> {
                try {
                    offerEvent(ShareFlowEvent.Loading(true))
                    // The endpoint is built from the flow mode and the Snapchat service id, and
                    // its response becomes the content of the Share state.
                    val apiUrl = shareFlowMode.contentUrl(ExternalServiceId.SNAPCHAT.id)
                    val serverContent = externalRepository.getSnapchatShareMessages(apiUrl)
                    val localFileUri = state.localImageUri
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(SnapchatFlowState.Share(serverContent, localFileUri))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "FlowMode: $shareFlowMode")
                    offerEvent(ShareFlowEvent.Loading(false))
                    moveTo(ShareFlowState.Error(e))
                }
            }
            is SnapchatFlowState.Share -> {
                // The install check happens only at this point, after the download and the server
                // call have already run.
                if (!externalAppStatusProvider.isSnapchatInstalled()) {
                    moveTo(ShareFlowState.Error(IllegalStateException("Snapchat not installed")))
                } else {
                    try {
                        // The snap is read from the URI's file path, so a URI with no path fails
                        // requireNotNull and goes to Error.
                        val snapPhoto = snapMediaFactory.getSnapPhotoFromFile(File(requireNotNull(state.localImageUri.path)))
                        val snapContent = SnapPhotoContent(snapPhoto)
                        val wrapper = state.content.wrapper
                        val payload = wrapper.payload
                        snapContent.setCaptionText(payload.message)
                        snapContent.setAttachmentUrl(payload.url)

                        // swipe-up sticker, skipped if its size is rejected
                        val png = FileMetaInfo.ImageMetaInfo.PngMetaInfo(FileMetaInfo.Where.FILE_PROVIDER)
                        // The sticker drawable is saved to a new PNG on each share, before it is
                        // known whether its size will be accepted.
                        val stickerUri = imageRepository.save(R.drawable.img_graphic_sticker_justin_swipeup, png)
                        // Only SnapStickerSizeException is caught here, so a rejected size just
                        // leaves the snap without a sticker, while any other failure aborts the
                        // whole share.
                        try {
                            val snapSticker = snapMediaFactory.getSnapStickerFromFile(File(requireNotNull(stickerUri.path)))
                            // The sticker is sized at 30dp in each direction, passed directly as dp
                            // to setWidthDp and setHeightDp.
                            snapSticker.setWidthDp(30f)
                            snapSticker.setHeightDp(30f)
                            // 0.5 and 0.75 are fractional positions, which puts the sticker
                            // centred horizontally and three quarters of the way down.
                            snapSticker.setPosX(0.5f)
                            snapSticker.setPosY(0.75f)
                            snapSticker.setRotationDegreesClockwise(0f)
                            snapContent.setSnapSticker(snapSticker)
                        } catch (e: SnapStickerSizeException) {
                            Timber.w(e, "FlowMode: $shareFlowMode")
                        }

                        // clip board copy
                        val text = wrapper.payload.clipboardCopy?.let { key -> wrapper.payload.toMap()[key] }
                        if (text != null && clipboardManager.copy(text)) {
                            offerEvent(ShareFlowEvent.LinkCopied())
                            // Sending waits 1500 ms after the copy event is offered; when nothing
                            // is copied, the send happens immediately.
                            delay(1500)
                        }

                        withContext(mainDispatcher) {
                            snapCreativeKitApi.send(snapContent)
                        }

                        // Tracking runs only after send has returned without throwing, so a failed
                        // send records nothing; a tracking failure is ignored.
                        val trackerMap = shareFlowMode.toQueryMap("sc")
                        runCatching { trackingRepository.trackExternalShare(trackerMap, "i") }
                        withContext(mainDispatcher) {
                            moveTo(ShareFlowState.Completed)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Timber.e(e, "FlowMode: $shareFlowMode")
                        moveTo(ShareFlowState.Error(e))
                    }
                }
            }
            is ShareFlowState.Error -> {
                // Any exception is converted to base error data, and the Error state itself
                // travels with the event.
                val baseErrorData = state.exception
                    .toDravadorException()
                    .toBaseErrorData()
                offerEvent(ShareFlowEvent.Error(baseErrorData, state))

                // Dormant has no branch of its own here, so the chain of moveTo calls stops at it.
                moveTo(ShareFlowState.Dormant)
            }
            else -> {
                // no op
            }
        }
    }

    /**
     * check throws IllegalStateException for any other payload type. The keys match the names that
     * clipboardCopy may hold, and null values stay in the map as entries.
     */
    override fun SharePayload.toMap(): Map<String, String?> {
        check(this is SharePayload.SnapSharePayload)
        return buildMap {
            put("message", this@toMap.message)
            put("image_url", this@toMap.imageUrl)
            put("url", this@toMap.url)
            put("clipboard_copy", this@toMap.clipboardCopy)
        }
    }
}
