/*
 * Configures ItemTouchHelper so that only image cells can be dragged, in any of the four
 * directions, and no cell can be swiped. A drag that passes over another image cell reports the
 * two adapter positions to moveCallback. The image holder's background is set whenever movement
 * flags are requested and cleared when the interaction ends.
 */
package com.dravador.listing.editor.v2.ui.media

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class MediaDragDropCallback(private val moveCallback: (Int, Int) -> Unit): ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Any holder other than an image gets 0 drag flags, so video, add-more and empty cells
        // stay in place.
        val dragFlags = if (isDraggable(viewHolder)) {
            (viewHolder as MediaImageViewHolder).setBackground()
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.START or ItemTouchHelper.END
        } else {
            0
        }
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false for a non-image target stops an image from being dropped onto, for
        // example, the add-more tile.
        return if (isDraggable(viewHolder) && isDraggable(target)) {
            val source = (viewHolder as MediaImageViewHolder).adapterPosition
            val destination = (target as MediaImageViewHolder).adapterPosition
            // Positions are -1 while a holder is awaiting a layout update; the callback is
            // skipped, but true is still returned.
            if (source >= 0 && destination >= 0) {
                moveCallback(source, destination)
            }
            true
        } else {
            false
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (isDraggable(viewHolder)) {
            (viewHolder as MediaImageViewHolder).clearBackground()
        }
    }

    /**
     * Swiping is off here and swipeFlags is 0 above, so onSwiped is never reached and is left
     * empty.
     */
    override fun isItemViewSwipeEnabled() = false

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
    }

    private fun isDraggable(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is MediaImageViewHolder
    }
}
