/*
 * The promo videos chosen for a show, and the show update payload that carries them: the show's
 * own title, times, tags and type with the ids of the videos the server already knows.
 */
package com.dravador.ui.fragments.livestream.video.models

import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.Id
import com.dravador.models.livestream.ShowDetails
import com.dravador.network.payload.livestream.ShowCreationPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PromoVideoFormModel {
    private val _videos = MutableStateFlow<List<MediaState.Video>>(emptyList())
    val videos: StateFlow<List<MediaState.Video>> = _videos.asStateFlow()

    fun setVideos(videos: List<MediaState.Video>) {
        _videos.value = videos
    }

    /**
     * Local videos have no server id yet, so they are left out of the payload.
     */
    fun getPayload(show: ShowDetails): ShowCreationPayload {
        val videoIds = videos.value.mapNotNull {
            when (it) {
                is MediaState.Video.Local -> null
                is MediaState.Video.Remote -> Id(it.videoId)
                is MediaState.Video.Uploading -> Id(it.videoId)
            }
        }
        return ShowCreationPayload(
            title = show.title,
            scheduledStartAt = show.scheduledStartAt,
            scheduledEndAt = show.scheduledEndAt,
            promoVideos = videoIds,
            showTags = show.showTags,
            type = show.showType.serverValue
        )
    }
}
