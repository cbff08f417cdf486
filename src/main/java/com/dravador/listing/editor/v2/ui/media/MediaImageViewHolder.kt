/*
 * Binds one image item of the media list into its views: it sets the cover-shot marker and an
 * optional user-name label, loads the same URI into the main and drag image views, and sends
 * clicks to the callback as an ImageClick. setBackground shows the drag image and hides the
 * container, and clearBackground does the reverse.
 */
package com.dravador.listing.editor.v2.ui.media

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dravador.app.R
import com.dravador.app.databinding.ListingEditorMediaImageBinding
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.getString

class MediaImageViewHolder(
    private val binding: ListingEditorMediaImageBinding,
    private val interactionCallback: (MediaInteraction) -> Unit,
) : MediaBaseViewHolder(binding) {
    fun bind(image: MediaUi.Image) {
        with(binding) {
            // isInvisible keeps the marker's layout space, so images without the marker keep the
            // same layout.
            covershot.isInvisible = !image.isCovershot

            reposh.apply {
                val condition = image.userName
                isVisible = condition != null
                // With no user name, the label is hidden and its text is cleared to an empty
                // string.
                val repoUser = if (condition != null) {
                    context.getString(condition)
                } else {
                    ""
                }
                text = repoUser
            }

            val uriString = image.uri.toString()
            this.image.loadImage(uriString)
            this.image.contentDescription = this.image.context.getString(R.string.listing_photo_content_description)

            // The drag image shows the same picture as the main image.
            dragImage.loadImage(uriString)

            root.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so the event
                // carries the item's position at that moment.
                interactionCallback(MediaInteraction.ImageClick(adapterPosition))
            }
        }
    }

    fun updateCovershotVisibility(isVisible: Boolean) {
        binding.covershot.isInvisible = !isVisible
    }

    fun setBackground() {
        binding.dragImage.isVisible = true
        // The container is made invisible rather than gone, so it keeps its space while the drag
        // image is shown.
        binding.container.isInvisible = true
    }

    fun clearBackground() {
        binding.container.isVisible = true
        binding.dragImage.isInvisible = true
    }

}
