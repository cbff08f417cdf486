/*
 * Exposes the story collection status from a shared StoryCollectionStatusChecker and sends tooltip
 * requests as one-off UI events through BaseViewModel.
 */
package com.dravador.feed

import androidx.lifecycle.LiveData
import com.dravador.application.TooltipType
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.stories.StoryCollectionStatusChecker

class FeedFragmentViewModel(
        private val statusChecker: StoryCollectionStatusChecker
) : BaseViewModel() {

    /**
     * This property refers to the checker's own LiveData, not a copy of it.
     */
    val poshStoryStatusLiveData: LiveData<StoryCollectionStatus> = statusChecker.statusLiveData

    fun setStatus(updateStatus: StoryCollectionStatus) = statusChecker.setStatus(updateStatus)

    data class TooltipUiEvent(val tooltipType: TooltipType) : UiEvent

    fun showTooltip(tooltipType: TooltipType) = offerUiEvent(TooltipUiEvent(tooltipType))
}
