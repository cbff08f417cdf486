/*
 * Animates pager pages by shrinking and fading them as they move away from the centre. Pages more
 * than one page width away are made fully transparent.
 */
package com.dravador.stories.consumption.ui.container

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

  override fun transformPage(view: View, position: Float) {
    val pageWidth = view.width
    val pageHeight = view.height
    if (position < -1f) { // [-Infinity,-1)
      view.apply {
        alpha = 0f
      }
    }
    else if (position <= 1f) { // [-1,1]
      // Modify the default slide transition to shrink the page as well
      val scaleFactor = MIN_SCALE.coerceAtLeast(1f - abs(position))
      // At position 0.05, scaleFactor is 0.95. Any offset of 0.1 or more clamps it to MIN_SCALE,
      // 0.9.
      val vertMargin = pageHeight * (1f - scaleFactor) / 2f
      val horzMargin = pageWidth * (1f - scaleFactor) / 2f
      view.translationX = if (position < 0) {
        horzMargin - vertMargin / 2f
      } else {
        -horzMargin + vertMargin / 2f
      }

      // Scale the page down (between MIN_SCALE and 1)
      view.scaleX = scaleFactor
      // Alpha follows scale linearly from MIN_ALPHA to 1, so a scale of 0.95 gives 0.75 + 0.5 ×
      // 0.25 = 0.875.
      view.scaleY = scaleFactor

      // Fade the page relative to its size.
      view.alpha = (MIN_ALPHA +
        (scaleFactor - MIN_SCALE) /
        (1f - MIN_SCALE) * (1f - MIN_ALPHA))

    }
    else { // (1,+Infinity]
      view.apply {
        alpha = 0f
      }
    }
  }

  companion object {
    private const val MIN_SCALE = 0.9f
    private const val MIN_ALPHA = 0.75f
  }
}
