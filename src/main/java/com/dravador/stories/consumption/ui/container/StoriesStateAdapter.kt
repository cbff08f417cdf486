/*
 * Supplies the pager with one StoriesFragment per page. Story mode has a single page for the given
 * story id. User mode has one page per story owner, built from the owner info at that page's
 * position.
 */
package com.dravador.stories.consumption.ui.container

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravador.stories.consumption.ui.item.StoriesFragment

class StoriesStateAdapter(
  fragment: Fragment,
  private val mode: StoriesContainerMode
) : FragmentStateAdapter(fragment) {
  override fun getItemCount(): Int {
    return when (mode) {
      is StoriesContainerMode.StoryContainerMode -> 1
      is StoriesContainerMode.UserContainerMode -> mode.storyOwnerInformation.size
    }
  }

  override fun createFragment(position: Int): Fragment {
    return when (mode) {
      is StoriesContainerMode.StoryContainerMode -> {
        StoriesFragment.newInstanceInStoryMode(mode.storyId)
      }
      is StoriesContainerMode.UserContainerMode -> {
        // The position stays within bounds because getItemCount returns this list's size.
        StoriesFragment.newInstanceInUserMode(mode.storyOwnerInformation[position])
      }
    }
  }
}
