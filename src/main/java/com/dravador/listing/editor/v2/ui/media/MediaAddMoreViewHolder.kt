/*
 * Binds the add-more tile: it shows the optional helper text resolved through the view's context,
 * or a blank when there is none, and reports taps as an AddMore interaction.
 */
package com.dravador.listing.editor.v2.ui.media

import com.dravador.app.databinding.ListingEditorMediaAddMoreBinding
import com.dravador.core.string.getString

class MediaAddMoreViewHolder(private val binding: ListingEditorMediaAddMoreBinding,
                             private val interactionCallback: (MediaInteraction) -> Unit) : MediaBaseViewHolder(binding){

    fun bind(addMore: MediaUi.AddMore) {
        binding.addMore.text = addMore.helperText?.let { binding.addMore.context.getString(it) } ?: ""
        binding.root.setOnClickListener {
            // adapterPosition is read when the tap happens, so it reflects moves made since
            // binding, and it is -1 (NO_POSITION) while the item is being removed.
            interactionCallback(MediaInteraction.AddMore(adapterPosition))
        }
    }
}
