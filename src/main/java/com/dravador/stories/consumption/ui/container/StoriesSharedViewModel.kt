/*
 * Holds state shared across the story screens. Close and owner-move requests go out as one-shot
 * events. It also keeps a plain set of fully seen owner ids, a live set of recently followed users
 * and the sound setting. Callers change state through the methods, and observers read the exposed
 * LiveData or set.
 */
package com.dravador.stories.consumption.ui.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.core.Event

class StoriesSharedViewModel : ViewModel() {
  private val _mutableCloseStoriesLiveData = MutableLiveData<Event<Unit>>()
  val closeStoriesLiveData: LiveData<Event<Unit>> = _mutableCloseStoriesLiveData

  private val _mutableMoveLiveData = MutableLiveData<Event<Move>>()
  val moveLiveData: LiveData<Event<Move>> = _mutableMoveLiveData

  private val _fullySeenUserIds = mutableSetOf<String>()
  /**
   * This is the same mutable set under a Set type. Nothing notifies readers when it grows, so they
   * see new ids only when they read it again.
   */
  val fullySeenStoryOwners: Set<String> get() = _fullySeenUserIds

  private val _mutableRecentlyFollowedUsers: MutableLiveData<MutableSet<String>> =
    MutableLiveData(mutableSetOf())
  val recentlyFollowedUsers: LiveData<MutableSet<String>> = _mutableRecentlyFollowedUsers

  private val _storySound = MutableLiveData<Boolean>()
  val storySound: LiveData<Boolean> = _storySound

  fun addSeenUserId(userId: String) {
    _fullySeenUserIds.add(userId)
  }

  fun addRecentlyFollowedUserId(userId: String) {
    // The set starts out empty and is only ever reassigned here, so this check holds.
    val followedUsers = checkNotNull(_mutableRecentlyFollowedUsers.value) {
      "Value in LiveData ($_mutableRecentlyFollowedUsers) is null"
    }
    followedUsers.add(userId)
    // Reassigning the same instance makes observers run even though the reference is unchanged. A
    // duplicate id leaves the set as it was but still notifies them.
    _mutableRecentlyFollowedUsers.value = followedUsers
  }

  fun updateStorySound(soundOn: Boolean) {
    _storySound.value = soundOn
  }

  fun closePlayer() {
    _mutableCloseStoriesLiveData.value = Event(Unit)
  }

  fun moveToNextOwner() {
    _mutableMoveLiveData.value = Event(Move.NEXT_OWNER)
  }

  fun moveToPreviousOwner() {
    _mutableMoveLiveData.value = Event(Move.PREVIOUS_OWNER)
  }
}
