/*
 * Binds one video item in the media list: Glide draws its thumbnail, a text view shows its
 * formatted duration, and a tap on the row reports the holder's position through the interaction
 * callback.
 */
package com.dravador.listing.editor.v2.ui.media

import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dravador.app.databinding.ListingEditorMediaVideoBinding
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R
import com.dravador.utils.toDisplayString

class MediaVideoViewHolder(
    private val binding: ListingEditorMediaVideoBinding,
    private val interactionCallback: (MediaInteraction)-> Unit,
) : MediaBaseViewHolder(binding) {

    /**
     * Converts a 3dp corner radius to pixels once per holder. At density 2.0 this gives 6, and
     * toInt drops any fraction.
     */
    private val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        3f,
        itemView.context.resources.displayMetrics
    ).toInt()

    fun bind(video: MediaUi.Video) {
        Glide.with(binding.video)
            .load(video.uri)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            .into(binding.video)
        binding.video.contentDescription = itemView.context.getString(R.string.listing_video_content_description)
        binding.duration.text = video.duration.toDisplayString()
        binding.root.setOnClickListener {
            // The position is read at click time, not at bind time, so it follows the item if it
            // later moves.
            interactionCallback(MediaInteraction.VideoClick(adapterPosition))
        }
    }
}
