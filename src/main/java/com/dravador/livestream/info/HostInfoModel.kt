/*
 * Maps a user reference to a parcelable host record that keeps its list position, then to a
 * display model whose flags depend on whether the viewer is that host and whether the viewer
 * created the show.
 */
package com.dravador.livestream.info

import android.os.Parcelable
import com.dravador.core.string.StringResArgs
import com.dravador.models.user.UserReference
import com.dravador.resources.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class HostInfoModel(
  val id: String,
  val username: String,
  val imageUrl: String?,
  val isFollowing: Boolean,
  val index: Int
) : Parcelable

fun UserReference.toInfoModel(index: Int): HostInfoModel {
  return HostInfoModel(
      id = id,
      username = username,
      imageUrl = pictureUrl,
      isFollowing = callerIsFollowing,
      index = index
  )
}

fun HostInfoModel.toUiModel(isShowCreator: Boolean, userId: String): HostUiModel {
  val isHost = userId == id
  // A viewer who is the host gets neither control; otherwise a creator gets remove and others get
  // follow, e.g. a different userId with isShowCreator true gives showRemove true,
  // showFollowButton false.
  return HostUiModel(
      id = id,
      username = StringResArgs(R.string.user_handle_format, *arrayOf(username)),
      imageUrl = imageUrl,
      isFollowing = isFollowing,
      showFollowButton = !isHost && !isShowCreator,
      showRemove = !isHost && isShowCreator,
      // the first host in the list is the show's host
      showHostTag = index == 0,
      index = index
  )
}
