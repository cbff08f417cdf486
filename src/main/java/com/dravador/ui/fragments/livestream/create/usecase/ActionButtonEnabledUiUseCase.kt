/*
 * Whether the editor's schedule/update button can be pressed: a show needs a cover shot, a title
 * and a start time, and an edited show must differ from the show as it was loaded
 * (showDetails); a new show has no loaded show to compare with.
 */
package com.dravador.ui.fragments.livestream.create.usecase

import com.dravador.models.livestream.ShowType
import com.dravador.ui.fragments.livestream.create.media.LivestreamEditorMediaState
import com.dravador.ui.fragments.livestream.create.models.FormShowDetails
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ActionButtonEnabledUiUseCase(
    private val title: Flow<String?>,
    private val images: Flow<List<LivestreamEditorMediaState.Image>>,
    private val startTime: Flow<ZonedDateTime?>,
    private val showTags: Flow<List<String>?>,
    private val showDetails: Flow<FormShowDetails?>,
    private val showType: Flow<ShowType>,
) {
    operator fun invoke(scope: CoroutineScope): StateFlow<Boolean> =
        combine(
            combine(title, images, startTime) { title, images, startTime -> Triple(title, images, startTime) },
            combine(showTags, showDetails, showType) { tags, details, type -> Triple(tags, details, type) },
        ) { (title, images, startTime), (tags, details, type) ->
            val complete = !title.isNullOrBlank() && images.isNotEmpty() && startTime != null
            complete && (details == null ||
                details.title != title ||
                details.image != images.first() ||
                details.startTime != startTime ||
                details.tags != tags.orEmpty() ||
                details.showType != type)
        }.stateIn(scope, SharingStarted.Eagerly, false)
}
