/*
 * A diffing list adapter for tag rows that passes the same selection callback to every view holder
 * it creates.
 */
package com.dravador.ui.fragments.livestream.create.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.ShowTextLayoutBinding
import com.dravador.models.tags.style.Tag

class ShowTagsAdapter(
  private val onTagSelection: (Int, isDeletion: Boolean) -> Unit,
) : ListAdapter<Tag, ShowTagViewHolder>(diffUtil) {

  companion object {
    private val diffUtil = object : DiffUtil.ItemCallback<Tag>() {
      // Identity combines name and recent, so the same name switching between recent and not
      // recent counts as one row removed and another inserted, not as a changed row. For example,
      // recent 'vintage' and plain 'vintage' are distinct items.
      override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean =
        oldItem.name == newItem.name && oldItem.recent == newItem.recent

      override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem == newItem
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowTagViewHolder {
    val binding = ShowTextLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ShowTagViewHolder(binding, onTagSelection)
  }

  override fun onBindViewHolder(holder: ShowTagViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

}
