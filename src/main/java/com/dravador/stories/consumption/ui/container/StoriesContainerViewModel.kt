/*
 * Tracks which story owner page the container shows and emits one-shot events that tell the UI
 * where to scroll or when to close. User mode takes its owner list from the mode, while story mode
 * gets an empty list. Init picks the starting page and posts a non-smooth scroll to it. The move
 * methods post a scroll or a close event but never change the index themselves, so the UI must
 * call updateCurrentIndex once the page settles, or repeated moves target the same page.
 */
package com.dravador.stories.consumption.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.core.Event
import com.dravador.models.story.feed.StoryOwnerInfo

class StoriesContainerViewModel(containerMode: StoriesContainerMode) : ViewModel() {

  private val storyOwners: List<StoryOwnerInfo> = when (containerMode) {
    is StoriesContainerMode.StoryContainerMode -> {
      // Story mode carries no story owner information
      emptyList()
    }
    is StoriesContainerMode.UserContainerMode -> containerMode.storyOwnerInformation
  }

  private val _mutableUserLocationLiveData = MutableLiveData<Event<ScrollData>>()
  val userLocationLiveData: LiveData<Event<ScrollData>> = _mutableUserLocationLiveData

  private val _mutableCloseStoriesLiveData = MutableLiveData<Event<Unit>>()
  val closeStoriesLiveData: LiveData<Event<Unit>> = _mutableCloseStoriesLiveData

  private var currentUserIndex: Int = 0

  init {
    val index = storyOwners.indexOfFirst {
      when (containerMode) {
        is StoriesContainerMode.StoryContainerMode -> false
        is StoriesContainerMode.UserContainerMode -> it.userId == containerMode.initialViewUserId
      }
    }

    // An initial id not in the list, or story mode (where nothing matches), falls back to the
    // first page.
    currentUserIndex = if (index == -1) 0 else index
    _mutableUserLocationLiveData.value = Event(ScrollData(index = currentUserIndex, smoothScroll = false))
  }

  fun getCurrentUserIndex(): Int = currentUserIndex

  /**
   * With 3 owners at index 2, nextIndex 3 is not below size 3, so the close event fires instead of
   * a scroll.
   */
  fun moveNextOwner() {
    val nextIndex = currentUserIndex + 1
    if(nextIndex < storyOwners.size) {
      _mutableUserLocationLiveData.value = Event(ScrollData(index = nextIndex))
    } else {
      _mutableCloseStoriesLiveData.value = Event(Unit)
    }
  }

  fun movePreviousOwner() {
    val previousIndex = currentUserIndex - 1
    if(previousIndex >= 0) {
      _mutableUserLocationLiveData.value = Event(ScrollData(index = previousIndex))
    } else {
      _mutableCloseStoriesLiveData.value = Event(Unit)
    }
  }

  fun updateCurrentIndex(index: Int) {
    currentUserIndex = index
  }

}
