/*
 * Glide target of the image editor: puts the loaded photo into the editor's GPUImageView, which
 * draws it through the chosen filters. A photo that arrives after the editor has left its screen
 * is dropped.
 */
package com.dravador.ui.fragments.imagefilters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.co.cyberagent.android.gpuimage.GPUImageView

class BitmapTarget(
    private val fragment: Fragment,
    private val imageView: GPUImageView,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (fragment.isAdded && fragment.view != null) {
            imageView.setImage(resource)
        }
    }

    /** GPUImageView keeps its own copy of the photo, so a cleared request takes nothing from it. */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
