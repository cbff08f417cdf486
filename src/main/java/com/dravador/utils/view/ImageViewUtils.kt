/*
 * Image view helpers: load a picture by URL with Glide and show the view, or hide it when there is
 * no URL; tint a drawable with a colour through the compat wrapper.
 */
package com.dravador.utils.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.dravador.ui.customviews.PMGlideImageView

object ImageViewUtils {

    /** Loads the URL and shows the view; a null or blank URL hides it (GONE) and clears it. */
    @JvmStatic
    fun loadImageToggleVisibility(imageView: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            Glide.with(imageView).clear(imageView)
            imageView.visibility = View.GONE
        } else {
            loadImageMakeVisible(imageView, url)
        }
    }

    /** Shows the view and loads the URL into it; an app image view loads it its own way (its default image while none). */
    @JvmStatic
    fun loadImageMakeVisible(imageView: ImageView, url: String?) {
        imageView.visibility = View.VISIBLE
        if (imageView is PMGlideImageView) imageView.loadImage(url) else Glide.with(imageView).load(url).into(imageView)
    }

    /** A mutable copy of the drawable tinted with the colour; null stays null. */
    @JvmStatic
    fun setTintCompat(drawable: Drawable?, @ColorInt color: Int): Drawable? {
        if (drawable == null) {
            return null
        }
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
