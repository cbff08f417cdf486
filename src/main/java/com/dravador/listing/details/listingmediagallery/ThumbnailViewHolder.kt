/*
 * Binds one media thumbnail model into the thumbnail layout, setting the image, progress bar,
 * video icon and selection border. Images and remote video thumbnails load through loadImage,
 * whose Glide listener switches the views once the request ends. Local video resources load
 * directly, and items with neither show only the progress bar. Every path wires a click that
 * reports the holder's adapter position to the model's onThumbnailClicked.
 */
package com.dravador.listing.details.listingmediagallery

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravador.app.databinding.FullScreenThumbnailViewBinding
import com.dravador.resources.R

class ThumbnailViewHolder(private val binding: FullScreenThumbnailViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each branch sets visibilities explicitly because the holder is recycled and would otherwise
     * keep the previous item's state.
     */
    fun bind(thumbnailData: FullScreenViewModel.MediaThumbnailDataModel) {

        when (thumbnailData) {
            is FullScreenViewModel.MediaThumbnailDataModel.Image -> {
                binding.videoIcon.isVisible = false
                // The spinner stays visible until the listener in loadImage hides it on success.
                binding.progressBar.isVisible = true
                binding.thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                loadImage(thumbnailData)
            }

            is FullScreenViewModel.MediaThumbnailDataModel.Video -> {
                when {
                    thumbnailData.thumbnail != null -> {
                        binding.progressBar.isVisible = true
                        binding.thumbnail.scaleType = ImageView.ScaleType.FIT_XY
                        loadImage(thumbnailData)
                    }

                    // A resource of -1 means there is no drawable; any other value is loaded
                    // straight from resources, with no spinner and no listener.
                    thumbnailData.resource != -1 -> {
                        binding.thumbnail.loadImage(thumbnailData.resource)
                        binding.thumbnail.isVisible = true
                        binding.videoIcon.isVisible = false
                        binding.progressBar.isVisible = false
                        // The position is read when the click happens, so it follows later moves;
                        // once the row has left the adapter it is RecyclerView.NO_POSITION.
                        binding.thumbnail.setOnClickListener {
                            thumbnailData.onThumbnailClicked.invoke(bindingAdapterPosition)
                        }
                    }

                    else -> {
                        // With neither a thumbnail nor a resource, the spinner itself becomes the
                        // click target.
                        binding.thumbnail.isVisible = false
                        binding.progressBar.isVisible = true
                        binding.videoIcon.isVisible = false
                        binding.progressBar.setOnClickListener {
                            thumbnailData.onThumbnailClicked.invoke(bindingAdapterPosition)
                        }
                    }
                }
            }
        }
        // The border marks the selected thumbnail; clearing the background resets a recycled
        // holder that was previously selected.
        if (thumbnailData.isSelected) {
            binding.thumbnailContainer.setBackgroundResource(R.drawable.burgundy_border)
        } else {
            binding.thumbnailContainer.background = null
        }
        binding.thumbnailContainer.isVisible = true
    }

    private fun loadImage(thumbnailData: FullScreenViewModel.MediaThumbnailDataModel) {
        binding.thumbnail.loadImage(thumbnailData.thumbnail,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // On failure the spinner stays up as the tap target, so the item can still be
                    // chosen.
                    binding.thumbnail.isVisible = false
                    binding.progressBar.isVisible = true
                    binding.progressBar.setOnClickListener {
                        thumbnailData.onThumbnailClicked.invoke(bindingAdapterPosition)
                    }
                    binding.videoIcon.isVisible = false
                    // Returning false lets Glide carry on with its default handling of the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.thumbnail.setImageDrawable(resource)
                    binding.thumbnail.isVisible = true
                    binding.thumbnail.setOnClickListener {
                        thumbnailData.onThumbnailClicked.invoke(bindingAdapterPosition)
                    }
                    // Only Video items show the play icon, and only once their frame has loaded.
                    if (thumbnailData is FullScreenViewModel.MediaThumbnailDataModel.Video) {
                        binding.videoIcon.isVisible = true
                    } else {
                        binding.videoIcon.isVisible = false
                    }
                    binding.progressBar.isVisible = false
                    return false
                }
            })

    }
}
