/*
 * Binds a story in which a user was mentioned. On top of the base story page, it shows the
 * creator's avatar as a second image, an optional subtitle and a tappable username. Taps on the
 * avatar and the username both go out through interactionCallback with the creator, the model and
 * the adapter position, as Creator and Owner interactions.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.view.View
import android.widget.TextView
import com.dravador.app.R as AppR
import com.dravador.core.string.getString
import com.dravador.stories.consumption.model.MentionedStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.utils.view.ImageViewUtils
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

class StoryMentionedViewHolder(
    itemView: View,
    myUserId: String,
    viewScope: CoroutineScope,
    playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    private val interactionCallback: (StoryInteraction) -> Unit
) : StoryViewHolder<MentionedStoryUiModel>(
    itemView, myUserId,
    viewScope, playerCallback, interactionCallback
) {

    private val secondaryAvatar: PMGlideImageView = itemView.findViewById(AppR.id.story_secondary_avatar)
    private val subtitle: TextView = itemView.findViewById(AppR.id.story_subtitle)

    init {
        // The border is set up once per holder at construction, not on every bind.
        configureBorder(secondaryAvatar)
    }

    override fun onBind(storyUiModel: MentionedStoryUiModel, position: Int) {
        super.onBind(storyUiModel, position)
        val creator = storyUiModel.creator
        ImageViewUtils.loadImageMakeVisible(secondaryAvatar, creator.avatar)
        secondaryAvatar.setOnClickListener {
            interactionCallback(StoryInteraction.Creator(creator, storyUiModel, position))
        }

        // A null subTitleText gives an empty string and hides the view, so a reused holder never
        // shows the subtitle of a previous story.
        val subTextString = storyUiModel.subTitleText?.let {
            subtitle.context.getString(it)
        } ?: run {
            ""
        }
        if (storyUiModel.subTitleText != null) {
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }

        subtitle.setText(
            subTextString, TextView.BufferType.SPANNABLE
        )
        val ownerClickListener = View.OnClickListener {
            interactionCallback(
                StoryInteraction.Owner(
                    creator,
                    storyUiModel,
                    position
                )
            )
        }
        // The subtitle was set as SPANNABLE just above so it can carry spans. This call comes
        // after setText so it works on the current text.
        setClickableUsername(subtitle, creator.userName, ownerClickListener)
    }

    /**
     * Menu items are always shown for mentioned stories, whatever the model holds.
     */
    override fun showStoryMenuItems(storyUiModel: MentionedStoryUiModel) = true


}
