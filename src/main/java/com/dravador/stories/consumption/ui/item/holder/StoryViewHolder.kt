/*
 * Base of the pages that show a real story (original, shared, mentioned). On top of the player
 * page it shows the story's owner (avatar and name, both opening the closet), when the story was
 * made, the follow, like, unlike, share and sound buttons with the like count, the story menu
 * (only when the subclass allows it for the story), and the tagged listings. A tap on a user or
 * brand tag of the overlay opens that tag; elsewhere it is a plain screen tap. Interactions that
 * the view model applied come back as payloads and update these views in place.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils as AndroidDateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.stories.consumption.model.BrandOverlayUiModel
import com.dravador.stories.consumption.model.OverlayUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.model.UserOverlayUiModel
import com.dravador.stories.consumption.model.getOwnerId
import com.dravador.stories.consumption.model.getStoryOptions
import com.dravador.stories.consumption.ui.TaggedListingsAdapter
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.utils.DateUtils
import com.dravador.video.player.PlayerState
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

abstract class StoryViewHolder<T : StoryUiModel>(
    itemView: View,
    private val myUserId: String,
    viewScope: CoroutineScope,
    playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    private val interactionCallback: (StoryInteraction) -> Unit
) : StoryBaseViewHolder<T>(itemView, viewScope, playerCallback, interactionCallback) {

    private val primaryAvatar: PMGlideImageView = itemView.findViewById(AppR.id.story_primary_avatar)
    private val creatorUserName: TextView = itemView.findViewById(AppR.id.story_creator_user_name)
    private val menu: ImageView = itemView.findViewById(AppR.id.story_menu)
    private val sound: ImageView = itemView.findViewById(AppR.id.story_sound)
    private val createdTime: TextView = itemView.findViewById(AppR.id.story_created_time)
    private val follow: View = itemView.findViewById(AppR.id.story_follow)
    private val like: View = itemView.findViewById(AppR.id.story_like)
    private val unlike: View = itemView.findViewById(AppR.id.story_unlike)
    private val likeCount: TextView = itemView.findViewById(AppR.id.story_like_count)
    private val share: View = itemView.findViewById(AppR.id.story_share)
    private val taggedListingList: RecyclerView = itemView.findViewById(AppR.id.tagged_listing_list)

    /** Whether the story menu may show for this story; the menu's items come from the story. */
    protected abstract fun showStoryMenuItems(storyUiModel: T): Boolean

    override fun onBind(storyUiModel: T, position: Int) {
        super.onBind(storyUiModel, position)
        val creator = storyUiModel.creator
        if (creator != null) {
            primaryAvatar.loadImage(creator.avatar)
            creatorUserName.text = creator.userName
            val openCloset = View.OnClickListener {
                interactionCallback(StoryInteraction.Creator(creator, storyUiModel, position))
            }
            primaryAvatar.setOnClickListener(openCloset)
            creatorUserName.setOnClickListener(openCloset)
        } else {
            primaryAvatar.setImageDrawable(null)
            creatorUserName.text = ""
            primaryAvatar.setOnClickListener(null)
            creatorUserName.setOnClickListener(null)
        }

        createdTime.text = storyUiModel.createdOn?.let { createdOn ->
            DateUtils.getDateFromString(createdOn)?.let { AndroidDateUtils.getRelativeTimeSpanString(it.time) }
        } ?: ""

        // Nobody follows or likes their own story.
        val isOwnStory = storyUiModel.getOwnerId() == myUserId
        follow.setOnClickListener { interactionCallback(StoryInteraction.Follow(storyUiModel, position)) }
        like.setOnClickListener { interactionCallback(StoryInteraction.Like(storyUiModel, position)) }
        unlike.setOnClickListener { interactionCallback(StoryInteraction.Unlike(storyUiModel, position)) }
        share.setOnClickListener { interactionCallback(StoryInteraction.Share(storyUiModel, position)) }
        sound.setOnClickListener { interactionCallback(StoryInteraction.Sound(storyUiModel, position)) }
        updateSocialViews(storyUiModel, isOwnStory)
        updateSound(storyUiModel)

        showOrHideDottedMenu(storyUiModel, position)

        taggedListingList.isVisible = storyUiModel.taggedListings.isNotEmpty()
        if (storyUiModel.taggedListings.isNotEmpty()) {
            taggedListingList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            taggedListingList.adapter = TaggedListingsAdapter(storyUiModel, position, interactionCallback)
        } else {
            taggedListingList.adapter = null
        }
    }

    private fun updateSocialViews(storyUiModel: StoryUiModel, isOwnStory: Boolean) {
        follow.isVisible = !isOwnStory && !storyUiModel.isFollowing
        like.isVisible = !isOwnStory && !storyUiModel.callerHasLiked
        unlike.isVisible = !isOwnStory && storyUiModel.callerHasLiked
        likeCount.isVisible = storyUiModel.likeCount > 0
        likeCount.text = storyUiModel.likeCount.toString()
    }

    private fun updateSound(storyUiModel: StoryUiModel) {
        sound.isVisible = storyUiModel.mediaType == com.dravador.data_model.models.story.MediaType.VIDEO
        sound.setImageResource(if (storyUiModel.soundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
    }

    /** Shows the three-dot menu when the subclass allows it, opening the story's options. */
    protected fun showOrHideDottedMenu(storyUiModel: T, position: Int) {
        val options = storyUiModel.getStoryOptions(myUserId)
        menu.isVisible = showStoryMenuItems(storyUiModel) && options.isNotEmpty()
        menu.setOnClickListener {
            interactionCallback(StoryInteraction.Menu(storyUiModel, position, options))
        }
    }

    override fun onInteraction(interaction: StoryInteraction) {
        super.onInteraction(interaction)
        val storyUiModel = interaction.storyUiModel
        when (interaction) {
            is StoryInteraction.Like,
            is StoryInteraction.Unlike,
            is StoryInteraction.Follow -> updateSocialViews(storyUiModel, storyUiModel.getOwnerId() == myUserId)
            is StoryInteraction.Sound -> updateSound(storyUiModel)
            else -> Unit
        }
    }

    /**
     * A tap on a user or brand tag opens it. Tag centres and sizes are fractions of the page, so a
     * tag is hit when the tap lies within half its size of its centre.
     */
    override fun tapInteraction(storyUiModel: T, position: Int, xFraction: Float, yFraction: Float): StoryInteraction {
        val hit = storyUiModel.overlayUiModels.lastOrNull { it.contains(xFraction, yFraction) }
        return when (hit) {
            is UserOverlayUiModel -> StoryInteraction.UserTag(storyUiModel, position, hit)
            is BrandOverlayUiModel -> StoryInteraction.BrandTag(storyUiModel, position, hit)
            else -> super.tapInteraction(storyUiModel, position, xFraction, yFraction)
        }
    }

    private fun OverlayUiModel.contains(x: Float, y: Float): Boolean =
        abs(x - center.x) <= size.width / 2 && abs(y - center.y) <= size.height / 2

    /** Draws the avatar as a circle with a white ring, so it stands out on the story. */
    protected fun configureBorder(avatar: PMGlideImageView) {
        avatar.setTransformation(PMGlideImageView.CIRCULAR_TRANSFORMATION)
        avatar.setBorderType(PMGlideImageView.BorderType.CIRCULAR_BORDER)
        avatar.setBorderColor(ContextCompat.getColor(itemView.context, R.color.white))
        avatar.setShowBorder(true)
    }

    /** Makes the username inside the text tappable; the rest of the text stays plain. */
    protected fun setClickableUsername(textView: TextView, username: String?, listener: View.OnClickListener) {
        val text = textView.text ?: return
        if (username.isNullOrEmpty()) return
        val start = text.indexOf(username)
        if (start < 0) return
        val spannable = SpannableString(text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, start, start + username.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
