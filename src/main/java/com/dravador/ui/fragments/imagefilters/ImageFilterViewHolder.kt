/*
 * Binds one filter tile: a preview of the option's file rendered through its preset's Glide
 * transformation, plus a label styled by selection state. onBind loads the image and wires the
 * click, then hands styling to updateSelectedFilter, which can also be called alone to restyle a
 * tile without reloading it.
 */
package com.dravador.ui.fragments.imagefilters

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravador.app.databinding.ImageFilterItemBinding
import com.dravador.application.PMApplication
import com.dravador.resources.R

class ImageFilterViewHolder(
    private val binding: ImageFilterItemBinding,
    private val onFilterClicked: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(filterOption: ImageFilterOption, position: Int) {
        // The placeholder is set before the load so a recycled view doesn't briefly show the
        // previous item's preview. skipMemoryCache(true) keeps these transformed bitmaps out of
        // Glide's memory cache.
        binding.filterImage.setImageResource(R.drawable.bg_gray_placeholder)
        Glide.with(binding.filterImage)
            .asBitmap()
            .load(filterOption.file)
            .skipMemoryCache(true)
            .apply(RequestOptions.bitmapTransform(
                filterOption.type.getBitmapTransformation())).into(binding.filterImage)

        binding.filterImage.setOnClickListener {
            // The position is captured at bind time, so the callback reports the index this holder
            // was last bound to.
            onFilterClicked(position)
        }
        binding.filterLabel.text = itemView.context.getString(filterOption.type.filterName)
        updateSelectedFilter(filterOption.isSelected)
    }

    fun updateSelectedFilter(isSelected: Boolean) {
        val context = itemView.context
        // Throws ClassCastException if the application context isn't a PMApplication.
        val fonts = (context.applicationContext as PMApplication).applicationComponent.fonts
        binding.filterLabel.typeface = if (isSelected) fonts.quasimoda.semiBold else fonts.quasimoda.regular
        val (background, textColor) = if (isSelected) {
            com.raltetia.roktsdk.R.color.white to R.color.textColorWhite
        } else {
            R.color.transparent to R.color.gray400
        }
        binding.filterImage.setBackgroundResource(background)
        binding.filterLabel.setTextColor(ContextCompat.getColor(itemView.context, textColor))
    }
}
