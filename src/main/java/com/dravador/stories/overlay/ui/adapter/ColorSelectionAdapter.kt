/*
 * Feeds rows of color swatches to a RecyclerView. Each item is an IntArray of colors that
 * ColorSelectionViewHolder paints onto its swatches, and every swatch gets the same click
 * listener. The secondary constructor passes a null helper.
 */
package com.dravador.stories.overlay.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.databinding.TextEditorColorsBinding
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.ui.fragments.PMFragment

class ColorSelectionAdapter(
    fragment: PMFragment,
    private var colors: List<IntArray>,
    helper: PMRecyclerAdapter.PMRecyclerAdapterHelper?,
    private val colorOnCLickListener: View.OnClickListener
) : PMRecyclerAdapter<ColorSelectionViewHolder>(
    fragment.context,
    helper
) {
    constructor(
        fragment: PMFragment,
        colors: List<IntArray>,
        colorOnCLickListener: View.OnClickListener
    ) : this(fragment, colors, null, colorOnCLickListener)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ColorSelectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            TextEditorColorsBinding.inflate(layoutInflater, parent, false)
        return ColorSelectionViewHolder(
            binding,
            colorOnCLickListener
        )
    }

    override fun onBindViewHolder(
        holder: ColorSelectionViewHolder,
        position: Int
    ) {
        // Each position binds one whole row of colors, not a single color.
        holder.update(colors[position], position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at four whatever the size of colors, so colors must hold at least
        // four rows or binding throws.
        return 4
    }
}
