/*
 * First step of the promo video flow: asks the server for an id for each local promo video of the
 * show and stores the video on the device under that id, marked UPDATING_SHOW for the show update
 * that follows, so the upload worker can find it later. Videos that already have an id pass through.
 */
package com.dravador.ui.fragments.livestream.video.action.handlers

import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.local.data.store.shows.PromoVideo
import com.dravador.local.data.store.shows.PromoVideoStatus
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.livestream.video.models.Action
import com.dravador.ui.fragments.livestream.video.models.PromoVideoActionResult
import com.dravador.ui.fragments.livestream.video.models.PromoVideoState
import java.time.ZonedDateTime

class CreateVideoIdsHandler(
    private val liveStreamRepository: LiveStreamRepository
) : ActionHandler {
    override fun canRun(state: PromoVideoState): Boolean = state is PromoVideoState.Init

    override suspend fun handle(
        action: Action,
        state: PromoVideoState
    ): PromoVideoActionResult {
        require(action is Action.TransientAction.CreateVideoIds)
        val show = action.showDetails
        val progress = action.videoFormModel.videos.value.toMutableList()
        val videos = progress.toList().mapIndexed { index, it ->
            when (it) {
                is MediaState.Video.Local -> {
                    val serverId = liveStreamRepository.createPromoVideo(show.id).data.id
                    liveStreamRepository.insertPromoVideo(
                        PromoVideo(
                            serverId = serverId,
                            showId = show.id,
                            title = show.title,
                            videoUri = it.videoUri.toString(),
                            duration = it.duration,
                            status = PromoVideoStatus.UPDATING_SHOW,
                            createdAt = ZonedDateTime.now()
                        )
                    )
                    val remote = MediaState.Video.Remote(
                        videoId = serverId,
                        videoUri = it.videoUri,
                        duration = it.duration,
                        thumbnailUri = it.thumbnailUri,
                        overlayUri = it.overlayUri,
                        overlays = it.overlays,
                        local = it
                    )
                    progress[index] = remote
                    action.videoFormModel.setVideos(progress.toList())
                    remote
                }
                is MediaState.Video.Remote,
                is MediaState.Video.Uploading -> it
            }
        }
        action.videoFormModel.setVideos(videos)
        return PromoVideoActionResult.VideoIdsCreated(show, videos, action)
    }
}
