/*
 * The holders of the about-user slider items. A brand or a shared listing shows as one image (the
 * brand's logo, the listing's cover shot); a shared posher shows as an avatar with the username.
 * A tap on an item hands that item to the slider's click callback.
 */
package com.dravador.ui.fragments.aboutuser

import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.AboutTabCustomViewBinding
import com.dravador.app.databinding.AboutTabPosherSharedBinding
import com.dravador.models.about.SharedBrand
import com.dravador.models.user.UserDetails

sealed class AboutMeItemViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {

    class AboutMeImageViewHolder(
        private val binding: AboutTabCustomViewBinding,
        private val onClick: (AboutMeDataItem) -> Unit
    ) : AboutMeItemViewHolder(binding.root) {

        fun bind(brand: SharedBrand, position: Int) {
            val logo = brand.logo?.urlThumb
            if (logo != null) binding.itemImage.loadImage(logo) else binding.itemImage.loadDefaultImage()
            binding.itemImage.contentDescription = brand.canonicalName
            binding.root.setOnClickListener { onClick(AboutMeDataItem.AboutMeBrand(brand)) }
        }

        fun bind(listing: AboutMeDataItem.AboutMeSharedListing, position: Int) {
            binding.itemImage.loadImage(listing.imageUrl)
            binding.root.setOnClickListener { onClick(listing) }
        }
    }

    class AboutMePosherViewHolder(
        private val binding: AboutTabPosherSharedBinding,
        private val onClick: (AboutMeDataItem) -> Unit
    ) : AboutMeItemViewHolder(binding.root) {

        fun bind(posher: UserDetails, position: Int) {
            val picture = posher.pictureUrl
            if (picture != null) binding.posherImage.loadImage(picture) else binding.posherImage.loadDefaultImage()
            binding.posherUsername.text = posher.username
            binding.root.setOnClickListener { onClick(AboutMeDataItem.AboutMeSharedPosher(posher)) }
        }
    }
}
