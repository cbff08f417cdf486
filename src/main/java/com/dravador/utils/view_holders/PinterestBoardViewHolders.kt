/*
 * The rows of the Pinterest board picker: a board (its name and thumbnail, a check mark and a bold
 * name when it is the selected board; a tap picks it), and the "Do not pin" row (checked when no
 * board is to be pinned to; a tap picks that).
 */
package com.dravador.utils.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.PinterestBoardListItemBinding
import com.dravador.app.databinding.PinterestBoardPickerDoNotPinBinding
import com.dravador.font.Fonts
import com.dravador.utils.meta_data.PinterestBoard

class PinterestBoardListViewHolder(
    private val binding: PinterestBoardListItemBinding,
    private val fonts: Fonts,
    private val onBoardClick: (PinterestBoard, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(board: PinterestBoard, isSelected: Boolean) {
        binding.boardLabel.text = board.name
        binding.boardLabel.typeface = if (isSelected) fonts.quasimoda.bold else fonts.quasimoda.regular
        binding.boardThumbnail.loadImage(board.imageUrl)
        binding.checkMarkImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { onBoardClick(board, bindingAdapterPosition) }
    }
}

class PinterestBoardDoNotPinViewHolder(
    private val binding: PinterestBoardPickerDoNotPinBinding,
    private val onDoNotPinClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(isSelected: Boolean) {
        binding.doNotPin.metaItemTextView.setText(R.string.do_not_pin)
        binding.doNotPin.checkMarkImage.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { onDoNotPinClick() }
    }
}
