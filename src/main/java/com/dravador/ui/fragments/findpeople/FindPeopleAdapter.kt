/*
 * Shows header, local, user and social rows in one RecyclerView list. getItemViewType maps each
 * model subtype to a layout resource ID, onCreateViewHolder turns that ID back into the matching
 * holder, and onBindViewHolder casts the holder by the item's subtype, so all three mappings must
 * stay in step. Every holder receives the same onUserInListClicked callback. ListAdapter runs the
 * diff callback below against the old list whenever a new list is submitted.
 */
package com.dravador.ui.fragments.findpeople

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.HeaderListItemBinding
import com.dravador.app.databinding.LocalListItemBinding
import com.dravador.app.databinding.SocialListItemBinding
import com.dravador.app.databinding.UserListItemBinding

class FindPeopleAdapter(
    private val onUserInListClicked: (FindPeopleAdapterUiEvents) -> Unit
) : ListAdapter<FindPeopleUiModel, FindPeopleViewHolder>(diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindPeopleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: FindPeopleViewHolder = when (viewType) {
            R.layout.header_list_item -> {
                val binding = HeaderListItemBinding.inflate(inflater, parent, false)
                FindHeaderViewHolder(binding, onUserInListClicked)
            }
            R.layout.local_list_item -> {
                val binding = LocalListItemBinding.inflate(inflater, parent, false)
                FindLocalViewHolder(binding, onUserInListClicked)
            }
            R.layout.user_list_item -> {
                val binding = UserListItemBinding.inflate(inflater, parent, false)
                FindUsersViewHolder(binding, onUserInListClicked)
            }
            R.layout.social_list_item -> {
                val binding = SocialListItemBinding.inflate(inflater, parent, false)
                FindSocialViewHolder(binding, onUserInListClicked)
            }
            else -> {
                // Any layout ID outside the four branches throws IllegalStateException here.
                error("Invalid view type: $viewType")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: FindPeopleViewHolder, position: Int) {
        // The casts below throw ClassCastException if a holder of the wrong class arrives, which
        // can only happen if getItemViewType and onCreateViewHolder disagree.
        when (val item = getItem(position)) {
            is Header -> {
                // Headers have nothing to bind
            }
            is Local -> {
                (holder as FindLocalViewHolder).bind(item)
            }
            is User -> {
                (holder as FindUsersViewHolder).bind(item)
            }
            is Social -> {
                (holder as FindSocialViewHolder).bind(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else, so it compiles only while these four cases cover every
        // FindPeopleUiModel subtype; adding a subtype needs a branch here and in the other two
        // methods.
        return when (item) {
            is Header -> R.layout.header_list_item
            is Local -> R.layout.local_list_item
            is User -> R.layout.user_list_item
            is Social -> R.layout.social_list_item
        }
    }

    companion object {

        private val diff = object : DiffUtil.ItemCallback<FindPeopleUiModel>() {
            // Items match by one key field: Social by socialType, Local by localType and User by
            // reference. Two Headers, or two items of different types, never match, so a Header is
            // always handled as removed and reinserted.
            override fun areItemsTheSame(oldItem: FindPeopleUiModel, newItem: FindPeopleUiModel): Boolean {
                return if (oldItem is Social && newItem is Social) {
                    oldItem.socialType == newItem.socialType
                } else if (oldItem is Local && newItem is Local) {
                    oldItem.localType == newItem.localType
                } else if (oldItem is User && newItem is User) {
                    oldItem.reference == newItem.reference
                } else false
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted. It compares with
            // equals, so a change in any compared field rebinds the row.
            override fun areContentsTheSame(oldItem: FindPeopleUiModel, newItem: FindPeopleUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
