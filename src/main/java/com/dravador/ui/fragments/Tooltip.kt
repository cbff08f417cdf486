/*
 * Builds, fills, tracks and shows a Balloon popup as soon as a Tooltip is constructed, so creating
 * the object is what displays it. The TooltipType decides which views are visible, which text they
 * show and where the popup sits. The owner gets callbacks for taps on the close button and on the
 * body, and can query or dismiss the popup through the two delegating members at the end.
 */
package com.dravador.ui.fragments

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.dravador.app.databinding.TooltipBinding
import com.dravador.resources.R
import com.dravador.utils.event_tracking.Event
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon

class Tooltip(
    parentFragment: PMFragment,
    anchor: View,
    private val tooltipType: TooltipType,
    private val closeClickListener: () -> Unit,
    private val tooltipClickListener: () -> Unit,
    dismissWhenTouchOutside: Boolean = true
) {
    /**
     * The whole setup runs during construction: the popup is shown and a "view" event is tracked
     * before the constructor returns.
     */
    private val balloon = run {
        val context = parentFragment.requireContext()
        val tracker = parentFragment.eventTrackingManager
        val tooltipScreen = Event.getScreenObject("tooltip", tooltipType.trackingName)
        val inflater = LayoutInflater.from(context)
        val binding = TooltipBinding.inflate(inflater)

        Balloon.Builder(context)
            .setLayout(binding)
            .setBackgroundColorResource(R.color.bgColorLightBlue)
            .setCornerRadius(4f)
            .setMaxWidthRatio(0.8f)
            .setArrowSize(14)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowDrawableResource(R.drawable.ic_tooltip_arrow)
            .setDismissWhenTouchOutside(dismissWhenTouchOutside)
            .setOnBalloonClickListener { tooltipClickListener() }
            .setLifecycleOwner(parentFragment.viewLifecycleOwner)
            .build().also {

            // A missing icon or header is made INVISIBLE rather than GONE, so it still takes up
            // its space in the header row.
            if (tooltipType.icon != null) {
                binding.tooltipIcon.apply {
                    isVisible = true
                    setImageResource(tooltipType.icon)
                }
            } else {
                binding.tooltipIcon.visibility = View.INVISIBLE
            }
            if (tooltipType.header != null) {
                binding.tooltipHeader.apply {
                    isVisible = true
                    setText(tooltipType.header)
                }
            } else {
                binding.tooltipHeader.visibility = View.INVISIBLE
            }
            binding.tooltipMessage.setText(tooltipType.message)

            // without icon and header, the message is shown in the alternate text view
            if (tooltipType.icon == null && tooltipType.header == null) {
                binding.headerLayout.visibility = View.GONE
                binding.tooltipMessage.visibility = View.GONE
                binding.altTooltipMessage.apply {
                    setText(tooltipType.message)
                    isVisible = true
                }
            }

            // The close button only tracks the tap and calls the callback; hiding the popup is
            // left to that callback, for example by calling dismiss().
            binding.tooltipCloseButton.setOnClickListener {
                tracker.track(
                    "click",
                    Event.getActionObject("button", "close"),
                    tooltipScreen,
                    null
                )
                closeClickListener()
            }

            // The "view" event is tracked once per construction, with the parent fragment's screen
            // info as context.
            tracker.track(
                "view",
                tooltipScreen,
                parentFragment.eventScreenInfo,
                parentFragment.eventScreenProperties
                )

            // 12dp converted to whole pixels for the current density, e.g. 12 × 2.0 = 24px on a
            // density-2 screen; toInt() drops any fraction.
            val px12 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
            ).toInt()
            // Only Bottom exists, so the popup is always placed below the anchor.
            when (tooltipType.position) {
                TooltipPosition.Bottom -> {
                    // The negative y offset lifts the popup up by px12, bringing its arrow closer
                    // to the anchor's bottom edge.
                    it.showAlignBottom(anchor, 0, -px12)
                }
            }
        }
    }

    /**
     * Both members delegate to the balloon, which was already shown during construction.
     */
    val isShowing get() = balloon.isShowing

    fun dismiss() = balloon.dismiss()
}
