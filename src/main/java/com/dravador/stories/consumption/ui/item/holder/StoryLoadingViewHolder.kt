/*
 * Binds the placeholder page of a story that is still loading by turning on the base holder's
 * loading indicator after the base bind.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.view.View
import com.dravador.stories.consumption.model.LoadingStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

class StoryLoadingViewHolder(
    itemView: View,
    viewScope: CoroutineScope,
    playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    interactionCallback: (StoryInteraction) -> Unit
) : StoryBaseViewHolder<LoadingStoryUiModel>(itemView, viewScope, playerCallback, interactionCallback) {
    override fun onBind(storyUiModel: LoadingStoryUiModel, position: Int) {
        super.onBind(storyUiModel, position)
        // This runs after super.onBind, so the loading state set here is the last one applied for
        // this model.
        toggleLoading(true)
    }

}
