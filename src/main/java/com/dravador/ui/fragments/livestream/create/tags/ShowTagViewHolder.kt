/*
 * Binds one tag row, showing the name always and the recent label and close icon only for recent
 * tags.
 */
package com.dravador.ui.fragments.livestream.create.tags

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ShowTextLayoutBinding
import com.dravador.models.tags.style.Tag

class ShowTagViewHolder(
  private val binding: ShowTextLayoutBinding,
  private val onTagSelection: (Int, isDeletion: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(tag: Tag) {
    binding.tagText.text = tag.name
    binding.recentText.visibility = if (tag.recent) View.VISIBLE else View.GONE
    binding.closeIcon.visibility = if (tag.recent) View.VISIBLE else View.GONE
    binding.tag.setOnClickListener {
      // The position is read when the click happens, not at bind time, so it follows later list
      // changes; the flag tells the owner whether this was a selection or a deletion.
      onTagSelection(adapterPosition, false)
    }
    binding.closeIcon.setOnClickListener {
      onTagSelection(adapterPosition, true)
    }
  }

}
