/*
 * Holds display-ready host row state: a formatted username plus visibility flags for follow,
 * remove and host tag.
 */
package com.dravador.livestream.info

import com.dravador.core.string.Format

data class HostUiModel(
  val id: String,
  val username: Format,
  val imageUrl: String?,
  val isFollowing: Boolean,
  val showFollowButton: Boolean,
  val showRemove: Boolean,
  val showHostTag: Boolean,
  val index: Int
)
