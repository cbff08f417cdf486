/*
 * One livestream show card of the feed's two-column summary grid; the row holder binds it through
 * the card's view binding.
 */
package com.dravador.feed.adapters

import com.dravador.shows.core.databinding.LivestreamsAdapterItemBinding
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MifuSummaryGridDetailsViewHolder(val binding: LivestreamsAdapterItemBinding) : PMRecyclerViewHolder(binding.root)
