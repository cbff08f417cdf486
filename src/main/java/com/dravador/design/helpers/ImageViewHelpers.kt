/*
 * Extension functions on ImageView that either set a drawable resource with an optional tint or
 * load an image through Glide. The tint helpers write imageTintList before setting the image. The
 * loaders build one Glide request, apply options derived from a TransformType, and deliver it into
 * the view.
 */
@file:JvmName("ImageViewHelpers")

package com.dravador.design.helpers

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.dravador.design.image.TransformType
import com.dravador.design.image.toRequestOptions

fun ImageView.setResourceWithTint(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int? = null) {
    // A null colorRes gives a null tint list, which clears any earlier tint so a reused view keeps
    // no stale color.
    val tintList = colorRes?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
    imageTintList = tintList

    setImageResource(drawableRes)
}

fun ImageView.setResourceWithTint(@DrawableRes drawableRes: Int) {
    imageTintList = null

    setImageResource(drawableRes)
}

fun ImageView.setTint(@ColorRes colorRes: Int?) {
    val tintList = colorRes?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
    imageTintList = tintList
}

fun ImageView.loadUserImage(uri: Uri?, @DrawableRes defaultDrawableRes: Int, transformType: TransformType = TransformType.None) {
    // A null uri falls back to loading the default drawable, which still receives the same
    // transform options.
    val imageLoader: RequestBuilder<Drawable> = uri
            ?.let { Glide.with(this).load(it) }
            ?: Glide.with(this).load(defaultDrawableRes)

    imageLoader.apply(transformType.toRequestOptions(context)).into(this)
}


fun ImageView.loadImage(uri: Uri, transformType: TransformType = TransformType.None) {
    Glide.with(this).load(uri)
            .apply(transformType.toRequestOptions(context))
            .into(this)
}
