/*
 * Binds rows of the love-notes list and turns taps on them into LoveNoteClickEvent values, all
 * sent to one callback. The adapter creates these holders and calls bind each time a holder is
 * reused. Each bind therefore resets all text, images and listeners for the new item. A note row
 * shows either the buyer or the seller, chosen by the item's type string. The footer holder only
 * wires its button.
 */
package com.dravador.ui.fragments.aboutuser

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dravador.app.databinding.LoveNoteListFooterBinding
import com.dravador.app.databinding.LoveNoteListItemBinding
import com.dravador.resources.R
import com.dravador.time.TimeFormatter

abstract class LoveNoteItemViewHolder (binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class LoveNoteViewHolder(
        private val binding: LoveNoteListItemBinding,
        private val itemClick: (LoveNoteClickEvent) -> Unit,
        private val timeFormatter: TimeFormatter
    ): LoveNoteItemViewHolder(binding) {
        /**
         * Every listener captures this item, and setOnClickListener replaces any earlier listener,
         * so a recycled holder reports only the current row's ids.
         */
        fun bind(item: LoveNoteListItem.ListItem) {
            // Received notes show the buyer, other notes show the seller
            if (item.type == "received") {
                binding.loveNoteAvatar.loadImage(item.loveNote.buyer.pictureUrl)
                binding.loveNoteAvatar.setOnClickListener {itemClick( LoveNoteClickEvent.UserClicked(item.loveNote.buyer.userId)) }
                binding.loveNoteAvatar.setUser(item.loveNote.buyer.userId)
                binding.loveNoteUsernameText.text = itemView.context.getString(R.string.suggested_username, item.loveNote.buyer.username)
                binding.loveNoteUsernameText.setOnClickListener {itemClick(LoveNoteClickEvent.UserClicked(item.loveNote.buyer.userId))}
            }
            else {
                binding.loveNoteAvatar.loadImage(item.loveNote.seller.pictureUrl)
                binding.loveNoteAvatar.setOnClickListener {itemClick(LoveNoteClickEvent.UserClicked(item.loveNote.seller.userId))}
                binding.loveNoteAvatar.setUser(item.loveNote.seller.userId)
                binding.loveNoteUsernameText.text = itemView.context.getString(R.string.suggested_username, item.loveNote.seller.username)
                binding.loveNoteUsernameText.setOnClickListener {itemClick(LoveNoteClickEvent.UserClicked(item.loveNote.seller.userId))}
            }
            binding.loveNoteBodyText.text = item.loveNote.comment
            binding.loveNoteImage.loadImage(item.loveNote.pictureUrl)
            // A tap on the note's image reports the postId rather than a user. It is the only tap
            // in the row that produces a ListingClicked event.
            binding.loveNoteImage.setOnClickListener { itemClick(LoveNoteClickEvent.ListingClicked(item.loveNote.postId)) }
            binding.loveNoteDateText.text = timeFormatter.date(item.loveNote.createdAt)
        }
    }

    class LoveNoteFooterViewHolder(
        private val binding: LoveNoteListFooterBinding,
        private val itemClick: (LoveNoteClickEvent) -> Unit
    ): LoveNoteItemViewHolder(binding) {
        fun bind(item: String) {
            // The string passed in is the userId of the SeeAll entry, which goes into the event
            // unchanged.
            binding.seeAllTextButton.setOnClickListener { itemClick(LoveNoteClickEvent.SeeAllClicked(item)) }
        }
    }
}
