/*
 * The row of viewers suggested for a mention while typing in a live show's chat: each shows the
 * viewer's picture and @username, and a tap hands the viewer and its position to onUserClicked.
 */
package com.dravador.ui.fragments.livestream.suggestedusers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.SuggestedUserItemBinding

/**
 * A ListAdapter, so rows are diffed against the last submitted list and only the changed ones are
 * rebound.
 */
class SuggestedUsersAdapter(
    private val onUserClicked: (SuggestedUserModel, Int) -> Unit,
) : ListAdapter<SuggestedUserModel, SuggestedUsersAdapter.SuggestedUserViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestedUserViewHolder(
        SuggestedUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SuggestedUserViewHolder, position: Int) = holder.bind(getItem(position))

    inner class SuggestedUserViewHolder(private val binding: SuggestedUserItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: SuggestedUserModel) {
            val imageUrl = user.imageUrl
            // Both branches set the avatar, so a recycled row never keeps the previous user's
            // picture when this user has no imageUrl.
            if (imageUrl != null) binding.avatar.loadImage(imageUrl) else binding.avatar.loadDefaultImage()
            binding.name.text = "@${user.username}"
            // The position is read when the tap happens, not when the row is bound, so it follows
            // later list changes; RecyclerView gives NO_POSITION (-1) if the row has already left
            // the adapter.
            itemView.setOnClickListener { onUserClicked(user, bindingAdapterPosition) }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SuggestedUserModel>() {
            // Rows are the same viewer when the userId matches, even if the picture or username
            // changed.
            override fun areItemsTheSame(oldItem: SuggestedUserModel, newItem: SuggestedUserModel) = oldItem.userId == newItem.userId
            // Data-class equality compares all three fields, so a new picture or username rebinds
            // the row in place.
            override fun areContentsTheSame(oldItem: SuggestedUserModel, newItem: SuggestedUserModel) = oldItem == newItem
        }
    }
}
