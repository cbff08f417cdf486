/*
 * The requests BaseFeedViewModel starts in its own scope for a feed item's follow button, a
 * finished like animation and a tapped show. Follow and like run the view model's
 * followButtonClicked and likeAnimationEnded; a show opens in its own activity, scrollable to the
 * next shows only while it is live and hosted by someone other than the logged-in user, as the
 * shows list opens it.
 */
package com.dravador.ui.fragments.feed

import androidx.core.os.bundleOf
import com.dravador.data_model.models.ListingSocial
import com.dravador.livestream.LiveShowActivity
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode

suspend fun followButtonRequest(
    interaction: FeedItemInteraction.FollowButtonClicked,
    viewModel: BaseFeedViewModel
) = viewModel.followButtonClicked(interaction)

suspend fun likeAnimationEndedRequest(
    listing: ListingSocial,
    viewModel: BaseFeedViewModel,
    adapterPosition: Int
) = viewModel.likeAnimationEnded(listing, adapterPosition)

fun showClickedRequest(
    hostId: String,
    isShowLive: Boolean,
    showId: String,
    viewModel: BaseFeedViewModel
) {
    val mode = if (isShowLive && hostId != viewModel.session.userId) {
        LiveShowContainerMode.SCROLLABLE
    } else {
        LiveShowContainerMode.NOT_SCROLLABLE
    }
    viewModel.offerUiEvent(
        BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentInActivity(
            bundleOf("KEY_SHOW_ID" to showId, "container_mode" to mode),
            LiveShowContainerFragment::class.java,
            LiveShowActivity::class.java
        )
    )
}
