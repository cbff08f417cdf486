/*
 * Feeds ViewPager2 with one LiveShowFragment per show, taking the count and the show ids from
 * LiveShowContainerViewModel. Each page's arguments are built once, when the page is created,
 * including the container mode and the shared audio state at that moment.
 */
package com.dravador.ui.fragments.livestream.container

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dravador.ui.fragments.livestream.LiveShowFragment

class LiveShowStateAdapter(fragment: LiveShowContainerFragment,
                           private val viewModel: LiveShowContainerViewModel,
                           private val sharedViewModel: LiveShowSharedViewModel,
    ) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return viewModel.getCount()
    }

    override fun createFragment(position: Int): Fragment {
        val showId = viewModel.getShowId(position)
        val taggedPostId = viewModel.getTaggedPostId(showId)
        val openTaggedPosts = viewModel.openTaggedPosts(showId)
        val userJoinedData = viewModel.getUserJoinedData(showId)
        // This is true only for the clicked show while clickTracked is false. For example, after
        // swipeToNextShow(..., clicked = true), that show's page gets TRACK_CLICK = true.
        val trackClick = viewModel.clickedShowId == showId && !sharedViewModel.clickTracked

        return LiveShowFragment().apply {
            arguments = bundleOf(
                "KEY_SHOW_ID" to showId,
                "TAGGED_POST_ID" to taggedPostId,
                "OPEN_TAGGED_POSTS" to openTaggedPosts,
                "REFERRING_USER" to userJoinedData,
                "container_mode" to this@LiveShowStateAdapter.viewModel.currentMode,
                "viewer_audio_state" to sharedViewModel.audioState.value,
                "TRACK_CLICK" to trackClick,
            )
        }
    }
}
