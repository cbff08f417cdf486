/*
 * Binds the error page of a story. It maps the model's error type to a single message string, and
 * it shows an update button only when an upgrade is needed. Tapping that button opens the app's
 * Play Store listing.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.view.View
import android.widget.TextView
import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.stories.consumption.model.ErrorStoryUiModel
import com.dravador.stories.consumption.model.ErrorType
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.ui.customviews.PMButton
import com.dravador.utils.ExternalAppUtils
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

class StoryErrorViewHolder(
    itemView: View,
    viewScope: CoroutineScope,
    playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    interactionCallback: (StoryInteraction) -> Unit
) : StoryBaseViewHolder<ErrorStoryUiModel>(
    itemView,
    viewScope, playerCallback, interactionCallback
) {

    private val failedMessage: TextView = itemView.findViewById(AppR.id.story_failed_message)
    private val updateNow: PMButton = itemView.findViewById(AppR.id.story_update_now)

    override fun onBind(storyUiModel: ErrorStoryUiModel, position: Int) {
        super.onBind(storyUiModel, position)
        // The when covers every ErrorType, so each branch picks the message and also sets the
        // button's visibility. Each branch must set visibility explicitly because a reused holder
        // could still show the button from an earlier bind.
        val message = when (storyUiModel.errorType) {
            ErrorType.UPGRADE -> {
                updateNow.visibility = View.VISIBLE
                R.string.story_update_message
            }
            ErrorType.NOT_FOUND,
            ErrorType.DELETED,
            ErrorType.REPORTED -> {
                updateNow.visibility = View.GONE
                R.string.story_not_available
            }
            ErrorType.UNABLE_TO_LOAD,
            ErrorType.EMPTY,
            ErrorType.PLAYER_ERROR,
            ErrorType.CONVERT_FAILED -> {
                updateNow.visibility = View.GONE
                R.string.story_unable_to_load
            }
        }
        // The listener is attached on every bind whatever the error type, but it can only be
        // tapped for UPGRADE, where the button is visible.
        updateNow.setOnClickListener {
            ExternalAppUtils.launchDravadorPlayStore(itemView.context)
        }
        failedMessage.setText(message)

    }


}
