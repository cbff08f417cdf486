/*
 * Binds the viewer's own story and shows its upload status in a bottom bar. A failed upload shows
 * an error line and an underlined try-again link that sends RetryUpload. An upload in progress
 * shows a status line on a dark background, and any other status hides the bar. Story menu items
 * appear only once the status is UPLOADED. updateRetryState switches a bound holder to the
 * uploading look after a retry without a full rebind, and it refreshes the dotted menu for the new
 * status.
 */
package com.dravador.stories.consumption.ui.item.holder

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.stories.consumption.model.OriginalStoryStatus
import com.dravador.stories.consumption.model.OriginalStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.ui.customviews.PMTextView
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

class StoryOriginalViewHolder(
    itemView: View,
    myUserId: String,
    viewScope: CoroutineScope,
    playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    private val interactionCallback: (StoryInteraction) -> Unit
) : StoryViewHolder<OriginalStoryUiModel>(itemView, myUserId, viewScope, playerCallback, interactionCallback) {

    private val uploadStatusView: TextView = itemView.findViewById(AppR.id.story_upload_status)
    private val uploadErrorState: TextView = itemView.findViewById(AppR.id.story_upload_error_status)
    private val uploadTryAgain: PMTextView = itemView.findViewById(AppR.id.story_upload_try_again)
    private val storyBottomContainer: View = itemView.findViewById(AppR.id.story_bottom_container)

    override fun onBind(storyUiModel: OriginalStoryUiModel, position: Int) {
        super.onBind(storyUiModel, position)
        val status = storyUiModel.status
        when (status) {
            OriginalStoryStatus.UPLOAD_FAILED -> {
                storyBottomContainer.visibility = View.VISIBLE
                storyBottomContainer.setBackgroundResource(R.color.stories_error_background)
                // OR-ing in the flag adds the underline and keeps any paint flags already set.
                uploadTryAgain.paintFlags = uploadTryAgain.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                uploadTryAgain.setOnClickListener {
                    interactionCallback(StoryInteraction.RetryUpload(
                        storyUiModel, position
                    ))
                }
                uploadStatusView.visibility = View.GONE
                uploadErrorState.visibility = View.VISIBLE
                uploadTryAgain.visibility = View.VISIBLE
            }
            OriginalStoryStatus.UPLOADING -> {
                storyBottomContainer.visibility = View.VISIBLE
                storyBottomContainer.setBackgroundResource(R.color.black500)
                uploadStatusView.visibility = View.VISIBLE
                uploadErrorState.visibility = View.GONE
                uploadTryAgain.visibility = View.GONE
            }
            else -> {
                // Hiding the container hides its children too, so their own visibility is left as
                // last set.
                storyBottomContainer.isVisible = false
            }
        }

    }

    override fun showStoryMenuItems(storyUiModel: OriginalStoryUiModel) =
        storyUiModel.status == OriginalStoryStatus.UPLOADED

    fun updateRetryState(storyUiModel: OriginalStoryUiModel, position: Int) {
        // Any other status throws IllegalArgumentException, so callers must move the model to
        // UPLOADING before calling.
        require(storyUiModel.status == OriginalStoryStatus.UPLOADING) {
            "Method should only be called when status is in upload"
        }
        storyBottomContainer.visibility = View.VISIBLE
        storyBottomContainer.setBackgroundResource(R.color.black500)
        uploadStatusView.visibility = View.VISIBLE
        uploadErrorState.visibility = View.GONE
        uploadTryAgain.visibility = View.GONE
        // Unlike onBind, this path has to refresh the dotted menu itself. showStoryMenuItems
        // returns false while the status is UPLOADING.
        showOrHideDottedMenu(storyUiModel, position)
    }

}
