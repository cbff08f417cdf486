package com.dravador.stories.overlay.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.dravador.app.databinding.TextEditorColorsBinding
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class ColorSelectionViewHolder(
    private val binding: TextEditorColorsBinding,
    private val colorOnClickListener: View.OnClickListener
) : PMRecyclerViewHolder(binding.root) {
    override fun update(
        content: Any,
        position: Int
    ) {
        val colorValues = content as IntArray
        var index = 0
        // colorSelectionItems needs at least as many ImageView children, each with a
        // GradientDrawable, as there are colors in the row. Children past the array length keep
        // their old state. Each swatch mutates its own drawable, as the circles share one state.
        while (index < colorValues.size) {
            val colorImage = binding.colorSelectionItems.getChildAt(index) as ImageView
            (colorImage.drawable.mutate() as GradientDrawable).setColor(colorValues[index])
            // The tag holds the color value, for the shared listener.
            colorImage.tag = colorValues[index]
            colorImage.setOnClickListener(colorOnClickListener)
            colorImage.visibility = View.VISIBLE
            index++
        }
    }
}
