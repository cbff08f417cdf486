/*
 * Lists Pinterest boards for picking one, alongside a separate do-not-pin row. View types are
 * layout ids: onCreateViewHolder inflates the matching view binding and wires either onBoardClick
 * or onDoNotPinClick into the holder. onBindViewHolder marks a row selected by comparing board ids
 * against currentSelection, which is fixed when the adapter is built.
 */
package com.dravador.data_model.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.PinterestBoardListItemBinding
import com.dravador.app.databinding.PinterestBoardPickerDoNotPinBinding
import com.dravador.font.Fonts
import com.dravador.utils.meta_data.PinterestBoard
import com.dravador.utils.view_holders.PinterestBoardDoNotPinViewHolder
import com.dravador.utils.view_holders.PinterestBoardListViewHolder

class PinterestBoardListAdapter(
    context: Context,
    private val fonts: Fonts,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val currentSelection: PinterestBoard?,
    private val onDoNotPinClick: () -> Unit,
    private val onBoardClick: (PinterestBoard, Int) -> Unit
) : PMRecyclerAdapter<RecyclerView.ViewHolder>(context, adapterHelper) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.pinterest_board_list_item -> {
                val binding = PinterestBoardListItemBinding.inflate(inflater, parent, false)
                PinterestBoardListViewHolder(binding, fonts, onBoardClick)
            }
            R.layout.pinterest_board_picker_do_not_pin -> {
                val binding = PinterestBoardPickerDoNotPinBinding.inflate(inflater, parent, false)
                PinterestBoardDoNotPinViewHolder(binding, onDoNotPinClick)
            }
            else -> error("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PinterestBoardListViewHolder -> {
                // Unlike the do-not-pin branch, a board row requires an item: null throws
                // IllegalArgumentException, and a non-PinterestBoard item fails the cast.
                val item = requireNotNull(getItem(position))
                val board = item as PinterestBoard
                // A disabled board is never shown as selected; an enabled one is selected only
                // when its boardId equals currentSelection's.
                holder.bind(
                    board,
                    isSelected = if (board.enabled) { (board.boardId == currentSelection?.boardId) } else false
                )
            }
            is PinterestBoardDoNotPinViewHolder -> {
                // The do-not-pin row reads no item and is checked when currentSelection has
                // DO_NOT_PIN's boardId.
                holder.bind(currentSelection?.boardId == PinterestBoard.DO_NOT_PIN.boardId)
            }
            else -> error("Unknown ViewHolder: $holder")
        }
    }

}
