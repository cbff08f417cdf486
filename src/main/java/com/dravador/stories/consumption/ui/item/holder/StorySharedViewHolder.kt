/*
 * Binds a shared story item on top of the base StoryViewHolder binding. It shows the creator's
 * avatar as a secondary image and a subtitle that carries the creator's handle. A tap on the
 * avatar is reported through interactionCallback as a Creator interaction, and a tap on the handle
 * as an Owner interaction. Each report carries the bound model and its adapter position.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravador.app.R
import com.dravador.core.string.getString
import com.dravador.stories.consumption.model.SharedStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.utils.view.ImageViewUtils
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

class StorySharedViewHolder(
    itemView: View,
    myUserId: String,
    viewScope: CoroutineScope,
    playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    private val interactionCallback: (StoryInteraction) -> Unit
) : StoryViewHolder<SharedStoryUiModel>(itemView, myUserId, viewScope, playerCallback, interactionCallback) {

    private val secondaryAvatar: PMGlideImageView = itemView.findViewById(R.id.story_secondary_avatar)
    private val subtitle: TextView = itemView.findViewById(R.id.story_subtitle)


    /**
     * Shared stories always allow the story menu, whatever the model holds.
     */
    override fun showStoryMenuItems(storyUiModel: SharedStoryUiModel): Boolean {
        return true
    }

    /**
     * The border is set up once per holder, not on each bind, because the same avatar view is
     * reused for every item bound to this holder.
     */
    init {
        // add border
        configureBorder(secondaryAvatar)
    }

    override fun onBind(storyUiModel: SharedStoryUiModel, position: Int) {
        super.onBind(storyUiModel, position)

        val creator = storyUiModel.creator

        ImageViewUtils.loadImageMakeVisible(secondaryAvatar, creator.avatar)

        // The listener is replaced on every bind, so it captures the current creator, model and
        // position rather than those of an earlier item.
        secondaryAvatar.setOnClickListener {
            interactionCallback.invoke(StoryInteraction.Creator(creator, storyUiModel, position))
        }

        val subTitleText = storyUiModel.subTitleText
        // With no subtitle text, the view is hidden and its text set to an empty string, so a
        // recycled holder never shows the previous item's subtitle.
        subtitle.isVisible = subTitleText != null
        val storyTitle = subTitleText?.let { text ->
            subtitle.context.getString(text)
        } ?: ""
        subtitle.setText(storyTitle, TextView.BufferType.SPANNABLE)

        // The handle tap reports an Owner interaction, while the avatar tap above reports Creator,
        // even though both pass the same creator.
        val onOwnerClick = View.OnClickListener {
            interactionCallback.invoke(StoryInteraction.Owner(creator, storyUiModel, position))
        }
        setClickableUsername(subtitle, creator.displayHandle, onOwnerClick)
    }
}
