/*
 * Shows one thin indicator per story in a container and fills them as playback advances.
 * initProgressBar builds the indicators after layout, sizing them from the container height, and
 * records their count in showingSize. The timed updateProgress resets the indicators and caches
 * the one for a new position, then sets its fill ratio. The position-only overload marks earlier
 * indicators full and the rest empty, and both are ignored unless the view is visible.
 */
package com.dravador.stories.consumption.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dravador.app.databinding.StoriesProgressBarBinding

class StoriesProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val progressWidth =
        context.resources.getDimension(com.dravador.resources.R.dimen.dimens_2dp).toInt()
    internal val progressElevation =
        context.resources.getDimension(com.dravador.resources.R.dimen.dimens_4dp)
    private val marginHorizontal =
        context.resources.getDimension(com.dravador.resources.R.dimen.dimens_16dp).toInt()

    /**
     * One instance is shared by every indicator. Its zero height and weight of 1 split the
     * container height evenly.
     */
    private val progressParamsSingleBarStyle = LinearLayout.LayoutParams(
        progressWidth,
        0,
        1f
    ).apply {
        setMargins(marginHorizontal, 0, marginHorizontal, 0)
    }

    private val binding: StoriesProgressBarBinding = StoriesProgressBarBinding.inflate(
        LayoutInflater.from(this.context),
        this
    )

    private var currentProgressBar: StoryProgressBar? = null
    /**
     * Stays -1 until the first build runs, so timed updates that arrive earlier are dropped.
     */
    private var showingSize = -1

    /**
     * Skips the rebuild when the count already matches. size must be positive because it divides
     * the container height.
     */
    fun initProgressBar(size: Int) {
        if (binding.progressContainer.childCount == size) return
        // Posted so that the container height is known. For example, a height of 300 and a size of
        // 4 give each indicator a maxHeight of 75.
        post {
            var allocatedSize = size
            binding.progressContainer.removeAllViews()
            currentProgressBar = null
            // try to fit all progress bars on screen
            val width = binding.progressContainer.height / allocatedSize
            if (allocatedSize * width > binding.progressContainer.height) {
                allocatedSize = binding.progressContainer.height / width
            }
            showingSize = allocatedSize
            (0 until allocatedSize).map {
                StoryProgressBar(context).apply {
                    maxHeight = width
                    // The index also serves as the id, which the timed update compares to detect a
                    // change of position.
                    id = it
                }
            }.forEach {
                binding.progressContainer.addView(it, progressParamsSingleBarStyle)
            }
        }
    }

    fun updateProgress(position: Int, progress: Long, duration: Long) {
        if (visibility != View.VISIBLE || position >= showingSize) return
        if (currentProgressBar == null || currentProgressBar?.id != position) {
            updateProgress(position)
            currentProgressBar = binding.progressContainer.getChildAt(position) as? StoryProgressBar
        }
        // For example, 1500 ms of a 3000 ms story gives a ratio of 0.5.
        val percentComplete = progress.toFloat() / duration
        currentProgressBar?.progressRatio = percentComplete
    }

    fun updateProgress(position: Int) {
        if (visibility != View.VISIBLE) return
        // Every child is cast to StoryProgressBar, so the container must hold only those.
        binding.progressContainer.children.forEachIndexed { index, view ->
            (view as StoryProgressBar).progressRatio = if (index >= position) 0f else 1f
        }
    }

    /**
     * Called after the player skipped to another story: forgets the cached indicator, so the next
     * timed update marks the bars for the new position. Going back (reset) also empties the
     * indicator being left.
     */
    fun resetProgress(reset: Boolean) {
        if (reset) currentProgressBar?.progressRatio = 0f
        currentProgressBar = null
    }
}
