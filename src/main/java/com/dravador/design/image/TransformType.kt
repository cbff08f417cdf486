/*
 * How an image loaded into an ImageView is shaped: as is, cropped to a circle (avatars), or with
 * rounded corners of a radius in dp; toRequestOptions turns it into Glide options.
 */
package com.dravador.design.image

import android.content.Context
import android.util.TypedValue
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

sealed class TransformType {
    object None : TransformType()
    object Circle : TransformType()
    data class Rounded(val radiusDp: Float) : TransformType()
}

fun TransformType.toRequestOptions(context: Context): RequestOptions = when (this) {
    TransformType.None -> RequestOptions()
    TransformType.Circle -> RequestOptions.bitmapTransform(CircleCrop())
    is TransformType.Rounded -> {
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, radiusDp, context.resources.displayMetrics
        ).toInt().coerceAtLeast(1)
        RequestOptions().transform(CenterCrop(), RoundedCorners(radiusPx))
    }
}
