/*
 * A user row of the find-people list: avatar, handle and full name, and a follow button that
 * shows whether the caller follows the user. Tapping the row opens the user; tapping the button
 * asks to follow or unfollow and flips the row's state at once.
 */
package com.dravador.ui.fragments.findpeople

import com.dravador.app.R
import com.dravador.app.databinding.UserListItemBinding

class FindUsersViewHolder(
    private val binding: UserListItemBinding,
    override val clickListener: (FindPeopleAdapterUiEvents) -> Unit
) : FindPeopleViewHolder(binding) {

    fun bind(user: User) {
        val context = itemView.context
        val reference = user.reference
        binding.usernameTextView.text = context.getString(R.string.user_handle, reference.username)
        binding.fullNameTextView.text = reference.fullName
        binding.avatar.setUser(reference.id)
        binding.avatar.loadImage(reference.pictureUrl)
        showFollowing(user.callerIsFollowing ?: reference.callerIsFollowing)

        binding.root.setOnClickListener {
            clickListener(FindPeopleAdapterUiEvents.UserClicked(reference.username))
        }
        binding.followFollowingButton.setOnClickListener {
            val follow = !(user.callerIsFollowing ?: reference.callerIsFollowing)
            user.callerIsFollowing = follow
            showFollowing(follow)
            clickListener(FindPeopleAdapterUiEvents.FollowClicked(reference.id, follow))
        }
    }

    private fun showFollowing(following: Boolean) {
        binding.followFollowingButton.setText(if (following) R.string.following else R.string.follow)
        binding.followFollowingButton.isSelected = following
    }
}
