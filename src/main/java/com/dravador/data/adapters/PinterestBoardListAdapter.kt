/*
 * Lists Pinterest boards alongside a do-not-pin choice, with each kind keyed by its own layout id.
 * onCreateViewHolder inflates the matching view binding and hands the right click callback to the
 * holder. onBindViewHolder marks rows selected by comparing board ids against the selection passed
 * at construction. currentSelection is never reassigned here, so which row shows as selected only
 * changes when a new adapter is built.
 */
package com.dravador.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.PinterestBoardListItemBinding
import com.dravador.app.databinding.PinterestBoardPickerDoNotPinBinding
import com.dravador.data.meta.PinterestBoard
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.font.Fonts
import com.dravador.utils.view_holders.PinterestBoardDoNotPinViewHolder
import com.dravador.utils.view_holders.PinterestBoardListViewHolder

/**
 * An adapter for pinterest boards. A board is shown as selected only if it is enabled
 * and matches the current selection.
 */
class PinterestBoardListAdapter(
    context: Context,
    private val fonts: Fonts,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val currentSelection: PinterestBoard?,
    private val onDoNotPinClick: () -> Unit,
    private val onBoardClick: (PinterestBoard, Int) -> Unit
) : PMRecyclerAdapter<RecyclerView.ViewHolder>(
    context,
    adapterHelper
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.pinterest_board_list_item -> {
                // Board rows also take the fonts, while the do-not-pin row is given only its click
                // callback.
                val binding = PinterestBoardListItemBinding.inflate(inflater, parent, false)
                PinterestBoardListViewHolder(
                    binding,
                    fonts,
                    onBoardClick
                )
            }
            R.layout.pinterest_board_picker_do_not_pin -> {
                val binding = PinterestBoardPickerDoNotPinBinding.inflate(inflater, parent, false)
                PinterestBoardDoNotPinViewHolder(
                    binding,
                    onDoNotPinClick
                )
            }
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * A board row with no item at its position throws instead of staying blank. The do-not-pin row
     * shows as selected when the current selection carries the DO_NOT_PIN board's id. A null
     * selection selects neither the do-not-pin row nor any board row, unless the compared id is
     * itself null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is PinterestBoardListViewHolder ->
            getItem<PinterestBoard>(position)
                ?.let {
                    // A disabled board is never shown selected, even when its id equals the
                    // current selection's. For example, for an enabled board with the selected id
                    // the flag is true, and for the same board disabled it is false.
                    holder.bind(
                        it,
                        it.enabled && it.boardId == currentSelection?.boardId
                    )
                }
                ?: throw IllegalArgumentException("Required value was null.")
        is PinterestBoardDoNotPinViewHolder ->
            holder.bind(currentSelection?.boardId == PinterestBoard.DO_NOT_PIN.boardId)
        else -> throw IllegalStateException("Unknown ViewHolder: $holder")
    }
}
