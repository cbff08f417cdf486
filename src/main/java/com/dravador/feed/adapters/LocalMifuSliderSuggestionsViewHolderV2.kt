/*
 * Home feed row of suggested listings in a horizontal slider (loading shimmer, then the cards),
 * pulled up under the row above by a negative top margin.
 */
package com.dravador.feed.adapters

import com.dravador.data.adapters.PMFeedUnitAdapter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.LocalMifuSliderSuggestionsBinding
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.similar.grid.FeedSuggestedItem
import com.dravador.similar.grid.GridSimilarListingAdapter
import com.dravador.similar.grid.HorizontalSpaceItemDecoration
import com.dravador.similar.grid.LikeInfo

/**
 * Turns the first element of the row's feed item contentArray into one of four FeedSuggestedItem
 * states (Empty, Error, Loading, Success) and sets the title, close button, error background, info
 * line and card list to match that state. Only Loading and Success show the list: each attaches a
 * new GridSimilarListingAdapter and reuses one layout manager and one spacing decoration that the
 * holder keeps across renders. The close, try-again and card callbacks get the row's
 * bindingAdapterPosition when they run. Every state but Null calls moveArrow, so the arrow follows
 * the liked card's LikeInfo.
 */
class LocalMifuSliderSuggestionsViewHolderV2(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain) {
    private val binding = LocalMifuSliderSuggestionsBinding.bind(view)
    /**
     * Kept for the holder's lifetime and handed again to the list on each Loading or Success
     * render.
     */
    private val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * The 4dp gap is turned into pixels at the screen density, so at a density of 2.0 it gives
     * 8px.
     */
    private val decorator = HorizontalSpaceItemDecoration(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
    )
    /**
     * At a density of 3.0 the -10dp margin gives -30px.
     */
    private val negativeMargin =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, context.resources.displayMetrics).toInt()

    init {
        // Apply a negative top margin to the root view
        with(binding.root) {
            // The cast needs the root to sit in a parent with margin layout params. Only the top
            // margin changes, and the left, right and bottom margins keep their values.
            val existingLayoutParams =
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        leftMargin,
                        negativeMargin,
                        rightMargin,
                        bottomMargin,
                    )
                }
            layoutParams = existingLayoutParams
        }
    }

    override fun render(position: Int) {
        super.render(position)

        // A new adapter is made on every render. Its lambda reads bindingAdapterPosition each time
        // it runs, so it follows the row if the row moves.
        val adapter = GridSimilarListingAdapter { bindingAdapterPosition }
        // A null item, a null contentArray or a first element of another type all make result
        // null, and that falls through to the throwing branch.
        val item = this.adapter.getItem(position) as FeedItem?
        val result = item?.contentArray?.first() as? FeedSuggestedItem

        when (result) {
            is FeedSuggestedItem.Empty -> {
                binding.loading.hideShimmer()
                moveArrow(result.likeInfo)

                binding.itemTitle.visibility = View.INVISIBLE
                binding.close.visibility = View.VISIBLE
                binding.close.setOnClickListener {
                    result.onCloseClick(bindingAdapterPosition)
                }

                binding.similarList.visibility = View.GONE
                binding.errorBackground.visibility = View.VISIBLE
                binding.otherInfo.visibility = View.VISIBLE
                // Holders are recycled, so this removes the refresh icon that an Error render may
                // have left.
                binding.otherInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.otherInfo.setText(R.string.no_similar_listings_found)
                // This drops the try-again link listener that an Error render may have set.
                binding.otherInfo.setOnClickListener(null)
            }

            is FeedSuggestedItem.Error -> {
                binding.loading.hideShimmer()
                moveArrow(result.likeInfo)

                binding.itemTitle.setTextColor(ContextCompat.getColor(context, R.color.gray600))
                binding.itemTitle.visibility = View.VISIBLE
                binding.itemTitle.setText(R.string.failed_to_load_listings)
                binding.close.visibility = View.VISIBLE
                binding.close.setOnClickListener {
                    result.onCloseClick(bindingAdapterPosition)
                }

                binding.similarList.visibility = View.GONE
                binding.errorBackground.visibility = View.VISIBLE
                binding.otherInfo.visibility = View.VISIBLE
                binding.otherInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_refresh, 0, 0, 0)
                binding.otherInfo.setLinkString(R.string.try_again_underline, listOf("")) { _, _ ->
                    result.tryAgainClick(bindingAdapterPosition)
                }
            }

            is FeedSuggestedItem.Loading -> {
                // A shimmer that is already visible is restarted. Otherwise it is shown, and the
                // true argument starts its animation.
                binding.loading.takeIf { it.isShimmerVisible }?.startShimmer() ?: binding.loading.showShimmer(true)
                moveArrow(result.likeInfo)

                binding.close.visibility = View.GONE
                binding.otherInfo.visibility = View.GONE
                binding.errorBackground.visibility = View.GONE
                binding.itemTitle.setTextColor(ContextCompat.getColor(context, R.color.gray400))
                binding.itemTitle.visibility = View.VISIBLE
                binding.itemTitle.setText(R.string.loading)
                binding.similarList.visibility = View.VISIBLE
                binding.similarList.run {
                    this.adapter = adapter
                    layoutManager = linearLayoutManager
                    // Removing the decoration before adding it stops repeated renders from
                    // stacking the gap.
                    removeItemDecoration(decorator)
                    addItemDecoration(decorator)
                    // The placeholder cards are frozen against layout and scrolling while loading.
                    // Success unfreezes them again.
                    suppressLayout(true)
                }
                adapter.submitList(result.items)
            }

            is FeedSuggestedItem.Success -> {
                binding.otherInfo.visibility = View.GONE
                binding.errorBackground.visibility = View.GONE

                binding.loading.hideShimmer()
                moveArrow(result.likeInfo)

                binding.itemTitle.setTextColor(ContextCompat.getColor(context, R.color.black500))
                binding.itemTitle.visibility = View.VISIBLE
                binding.itemTitle.setText(R.string.you_make_also_like)
                binding.close.visibility = View.VISIBLE
                binding.close.setOnClickListener {
                    result.onCloseClick(bindingAdapterPosition)
                }

                binding.similarList.visibility = View.VISIBLE
                binding.similarList.run {
                    this.adapter = adapter
                    layoutManager = linearLayoutManager
                    removeItemDecoration(decorator)
                    addItemDecoration(decorator)
                    suppressLayout(false)
                }
                adapter.submitList(result.items)
            }

            // The message tells apart a missing contentArray from a first element that is null or
            // of an unexpected type.
            null -> throw IllegalStateException(
                if (item?.contentArray == null) {
                    "Looks like we have a feed item with out data that we are trying to render"
                } else {
                    "Looks like the item is null or of unknown type, item: ${item.contentArray.first()}"
                }
            )
        }
    }

    private fun moveArrow(likeInfo: LikeInfo) {
        // Posting waits for a layout pass, so the arrow's width is measured before it is used.
        binding.arrow.post {
            // The arrow is centred on the like point. With middleOfLike 200 and an arrow 24px
            // wide, translationX becomes 188.
            binding.arrow.translationX = likeInfo.middleOfLike - (binding.arrow.width / 2)
        }
    }

}
