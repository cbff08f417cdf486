/*
 * The show editor's form: the cover image, promo videos, title, start time, show tags and show
 * type, each a state flow that starts from the saved state (the editor's use cases write each
 * change back under the LivestreamEditor keys), plus the show as it was loaded (showDetails), so
 * that an edit can tell whether anything changed. errors names what a show still lacks (a cover
 * shot, a title, a start time), each with the word tracking records for it; null when nothing is
 * missing.
 */
package com.dravador.ui.fragments.livestream.create.form

import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.video.VideoStatus
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowType
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.create.LivestreamEditor
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import com.dravador.ui.fragments.livestream.create.models.FormShowDetails
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LivestreamFormModel(
    private val handle: SavedStateHandle,
    private val liveStreamRepository: LiveStreamRepository,
) {
    private val _images = MutableStateFlow<List<LivestreamEditorMediaState.Image>>(
        handle[LivestreamEditor.KEY_IMAGES] ?: emptyList()
    )
    val images: StateFlow<List<LivestreamEditorMediaState.Image>> = _images.asStateFlow()

    private val _videos = MutableStateFlow<List<MediaState.Video>>(handle[LivestreamEditor.KEY_VIDEOS] ?: emptyList())
    val videos: StateFlow<List<MediaState.Video>> = _videos.asStateFlow()

    private val _title = MutableStateFlow<String?>(handle[LivestreamEditor.KEY_TILE])
    val title: StateFlow<String?> = _title.asStateFlow()

    private val _startTime = MutableStateFlow<ZonedDateTime?>(handle[LivestreamEditor.KEY_START_TIME])
    val startTime: StateFlow<ZonedDateTime?> = _startTime.asStateFlow()

    private val _showTags = MutableStateFlow<List<String>?>(handle[LivestreamEditor.KEY_SHOW_TAGS])
    val showTags: StateFlow<List<String>?> = _showTags.asStateFlow()

    private val _showType = MutableStateFlow(handle[LivestreamEditor.KEY_SHOW_TYPE] ?: ShowType.LIVE)
    val showType: StateFlow<ShowType> = _showType.asStateFlow()

    /** The show as loaded for an edit; null for a new show. */
    private val _showDetails = MutableStateFlow<FormShowDetails?>(handle[LivestreamEditor.KEY_SHOW_DETAILS])
    val showDetails: StateFlow<FormShowDetails?> = _showDetails.asStateFlow()

    /** What is missing, each with its tracking word; null when the show has all it needs. */
    val errors: Map<Format, Format>?
        get() = buildMap<Format, Format> {
            if (_images.value.isEmpty()) put(StringResOnly(R.string.cover_shot_required), StringOnly("cover_shot"))
            if (_title.value.isNullOrBlank()) put(StringResOnly(com.dravador.app.R.string.show_title_missing), StringOnly("title"))
            if (_startTime.value == null) put(StringResOnly(R.string.start_time), StringOnly("start_time"))
        }.takeIf { it.isNotEmpty() }

    fun isEmpty(): Boolean =
        _images.value.isEmpty() && _title.value.isNullOrBlank() && _startTime.value == null &&
            _showTags.value.isNullOrEmpty()

    fun isDirty(): Boolean {
        val details = _showDetails.value ?: return !isEmpty()
        return _images.value.firstOrNull() != details.image ||
            _title.value.orEmpty() != details.title ||
            _startTime.value != details.startTime ||
            _showTags.value.orEmpty() != details.tags ||
            _showType.value != details.showType
    }

    /** Fills the form from a loaded show and keeps it as the unchanged state. */
    fun autoFill(show: ShowDetails) {
        val image = LivestreamEditorMediaState.Image.Remote(show.coverShot.id, show.coverShot.uri)
        setImages(listOf(image))
        _videos.value = show.videos.orEmpty().mapNotNull { video ->
            when (video.status) {
                VideoStatus.UNKNOWN -> null
                VideoStatus.DRAFT, VideoStatus.SUBMITTED -> MediaState.Video.Uploading.Promo(video.id, null)
                VideoStatus.READY -> video.media?.let { media ->
                    val uri = media.videoContent?.videoUrl720?.toUri() ?: return@let null
                    MediaState.Video.Remote(
                        videoId = video.id,
                        videoUri = uri,
                        duration = media.duration,
                        thumbnailUri = media.thumbnailContent?.uriSmall ?: uri,
                    )
                }
            }
        }.also { handle[LivestreamEditor.KEY_VIDEOS] = ArrayList(it) }
        setTitle(show.title)
        setStartTime(show.scheduledStartAt)
        setShowTags(show.showTags)
        setType(show.showType)
        val details = FormShowDetails(
            id = show.id,
            image = image,
            title = show.title,
            startTime = show.scheduledStartAt,
            tags = show.showTags.orEmpty(),
            showType = show.showType,
        )
        _showDetails.value = details
        handle[LivestreamEditor.KEY_SHOW_DETAILS] = details
    }

    /** Reloads the edited show from the server, so the form matches what was saved. */
    suspend fun updateShowDetails() {
        val showId = _showDetails.value?.id ?: return
        autoFill(liveStreamRepository.getShowDetails(showId, true).show)
    }

    fun setImages(images: List<LivestreamEditorMediaState.Image>) {
        _images.value = images
    }

    fun setShowTags(showTags: List<String>?) {
        _showTags.value = showTags
    }

    fun setStartTime(time: ZonedDateTime?) {
        _startTime.value = time
    }

    fun setTitle(title: String?) {
        _title.value = title
    }

    fun setType(showType: ShowType?) {
        _showType.value = showType ?: ShowType.LIVE
    }
}
