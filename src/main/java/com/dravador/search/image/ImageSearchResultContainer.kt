/*
 * Shows the searched image in a FrameLayout and places a tappable DotView over the centre of each
 * detected bounding box, reporting taps through onSelection. Glide loads the bitmap, and its
 * listener records the bitmap's width and height in imageBounds. Boxes that arrive before that are
 * held in boxes and applied once the bitmap is ready. The image is always child 0, so dot views
 * sit at child indexes 1 to n, which match the boxes' 1-based positions. When the selection
 * changes, only the visibility of two dots is swapped and the image highlights the chosen area.
 */
package com.dravador.search.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravador.app.databinding.ImageSearchResultContainerBinding
import com.dravador.design.helpers.setDebounceOnClickListener

class ImageSearchResultContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding =
        ImageSearchResultContainerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Converts 48dp to whole pixels for this screen's density, and this value is the side of every
     * dot view.
     */
    private val dotViewSize =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()

    var onSelection: ((BoundingBoxUiModel) -> Unit)? = null

    // bounds of the loaded bitmap.
    private val imageBounds = RectF()

    private val listener = object : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Left and top stay 0 after setEmpty, so setting right and bottom makes imageBounds
            // exactly the bitmap size.
            imageBounds.right = resource.width.toFloat()
            imageBounds.bottom = resource.height.toFloat()
            // Boxes that were held while the image loaded are drawn now and then cleared so they
            // are not applied twice.
            boxes?.let { updateBoxes(it) }
            boxes = null
            // Returning false lets Glide go on to set the bitmap on the target itself.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean = false
    }
    private var currentSelectedIndex = 1
    private var boxes: List<BoundingBoxUiModel>? = null

    fun loadImage(uri: Uri) {
        // The bounds are emptied first so that boxes for the new image wait for its bitmap and are
        // not placed with the old size.
        imageBounds.setEmpty()
        Glide.with(binding.image)
            .asBitmap()
            .addListener(listener)
            .load(uri)
            .into(binding.image)
    }

    fun updateBoundingInfo(info: List<BoundingBoxUiModel>) {
        // An empty list throws IllegalArgumentException.
        require(info.isNotEmpty())
        if (imageBounds.isEmpty) {
            boxes = info
        } else {
            updateBoxes(info)
        }
    }

    private fun updateBoxes(info: List<BoundingBoxUiModel>) {
        // Throws IllegalStateException if called before a bitmap size is known.
        check(!imageBounds.isEmpty)

        // Child 0 is the image, so dots are rebuilt only when their count differs from the box
        // count. Otherwise only the selection is updated.
        if (childCount - 1 != info.size) {
            removeViews(1, childCount - 1)
            info.forEachIndexed { index, model ->
                // the position on the backend is 1 index based. so let's just work
                // with that coordinate system.
                if (model.isSelected) {
                    currentSelectedIndex = index + 1
                }

                DotView(context).apply {
                    setDebounceOnClickListener {
                        onSelection?.invoke(model)
                    }

                    // offset by the image view's left position.
                    val imageLeft = binding.image.left
                    layoutParams = LayoutParams(dotViewSize, dotViewSize).apply {
                        val offset = dotViewSize / 2

                        val boundingBox = model.boundingBoxWrapper.boundingBox
                        // Box coordinates are fractions of the image. For x 0.2 and w 0.2, the
                        // centre is 0.3, which on a 1000-pixel-wide bitmap gives 300 minus half
                        // the dot size as the left margin.
                        val centerX = boundingBox.x.plus(boundingBox.w.div(2f))
                        val centerY = boundingBox.y.plus(boundingBox.h.div(2f))
                        setMargins(
                            imageLeft + centerX.times(imageBounds.width()).minus(offset).toInt(),
                            centerY.times(imageBounds.height()).minus(offset).toInt(),
                            rightMargin,
                            bottomMargin
                        )
                    }

                    if (model.isSelected) {
                        this.visibility = View.INVISIBLE
                        stopAnimation()
                        val boundingBox = model.boundingBoxWrapper.boundingBox
                        binding.image.selectedArea(boundingBox.x, boundingBox.y, boundingBox.w, boundingBox.h)
                    } else {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                }.also(::addView)
            }
        }

        // Throws NoSuchElementException if no box is marked selected.
        val selectedModel = info.first { it.isSelected }

        // show the previously selected dot and hide the newly selected one.
        (getChildAt(currentSelectedIndex) as DotView).apply {
            visibility = View.VISIBLE
            playAnimation()
        }
        currentSelectedIndex = selectedModel.position
        (getChildAt(currentSelectedIndex) as DotView).apply {
            visibility = View.INVISIBLE
            stopAnimation()
        }
        val boundingBox = selectedModel.boundingBoxWrapper.boundingBox
        binding.image.selectedArea(boundingBox.x, boundingBox.y, boundingBox.w, boundingBox.h)
    }
}
