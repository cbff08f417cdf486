/*
 * Fills a banner layout binding from a PromoBanner. The text view shows the banner text and is
 * hidden when it is null or blank. Text and background colors are parsed from hex strings, with
 * the textColorBlack and textColorWhite resources passed as the default colors. ImageViewUtils
 * loads the left and right icons.
 */
package com.dravador.promobanner

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dravador.app.R
import com.dravador.app.databinding.BannerItemBinding
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.utils.color.ColorUtils
import com.dravador.utils.view.ImageViewUtils

/** Bind banner data to the outgoing layout binding
 *
 * @param promoBanner An instance of [PromoBanner] Api object
 */
fun BannerItemBinding.bind(promoBanner: PromoBanner) {
    bannerText.text = promoBanner.text.also {
        bannerText.isVisible = !it.isNullOrBlank()
    }
    val defaultTextColor = ContextCompat.getColor(bannerText.context, R.color.textColorBlack)
    // The text color is set only when textColor is non-null; otherwise the view keeps whatever
    // color it already had.
    promoBanner.textColor?.also {
        bannerText.setTextColor(ColorUtils.hexToColor(it, defaultColor = defaultTextColor))
    }
    val defaultBackgroundColor = ContextCompat.getColor(bannerContainer.context, R.color.textColorWhite)
    bannerContainer.setBackgroundColor(ColorUtils.hexToColor(promoBanner.bgColor, defaultBackgroundColor))
    ImageViewUtils.loadImageToggleVisibility(bannerLeftImage, promoBanner.imageIcon?.uri.toString())
    ImageViewUtils.loadImageToggleVisibility(bannerRightImage, promoBanner.rightIcon?.uri.toString())
}
