package com.dravador.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.SearchLauncherLayoutBinding

class SearchLaunchView(
    context: Context, attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {

    /**
     * The binding is inflated with attachToParent set to true, so the layout's views become
     * children of this LinearLayout. The binding is ready before setLabel can be called.
     */
    val binding: SearchLauncherLayoutBinding =
        SearchLauncherLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLabel(label: String?) {
        binding.label.text = label
    }

    /** Colours the label with a colour resource. */
    fun setLabelTextColor(@ColorRes colorRes: Int) {
        binding.label.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** Shows the camera button that starts an image search beside the label, or hides it. */
    fun setImageSearchVisibility(visible: Boolean) {
        binding.imageSearch.visibility = if (visible) VISIBLE else GONE
    }

    fun setImageSearchClickListener(onClick: () -> Unit) {
        binding.imageSearch.setOnClickListener { onClick() }
    }


}
