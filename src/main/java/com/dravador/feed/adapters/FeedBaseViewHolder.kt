/*
 * Inflates a layout into a feed row's parent container and, on each render, shows or hides and
 * tints a divider found in that container. The constructor's viewType is used as the layout
 * resource id, and render reads the row's layout type and item through the adapter for the given
 * position.
 */
package com.dravador.feed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.data_model.models.FeedItemImageLayout
import com.dravador.data_model.models.FeedItemLayout
import timber.log.Timber

/**
 * @brief Base view holder for feed units; inflates the given layout into the parent
 */
open class FeedBaseViewHolder(
    val parent: ViewGroup,
    val adapter: PMFeedUnitAdapter,
    val viewType: Int,
    val homeDomain: Domain?
):  RecyclerView.ViewHolder(parent) {
    /**
     * Looked up in the parent before inflation, so it is null when the parent has no such view.
     */
    private val divider : View? = parent.findViewById<View>(R.id.feed_divider)
    init {
        // A non-positive viewType skips inflation and leaves the parent unchanged.
        if(viewType > 0) {
            var inflatedView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            // keep the divider below the inflated content
            if(divider != null)
                parent.addView(inflatedView, 0)
            else
                parent.addView(inflatedView)
        }
    }

    /**
     * Shows the divider for non-empty footer rows and colors it by the item's theme
     */
    open fun render(position: Int) {
        val layoutType = adapter.getContentViewType(position)
        var empty = false

        // If the item lookup throws, empty stays false, so a footer row still shows its divider.
        try {
            val item = adapter.getItem<FeedItem>(position)
            empty = (FeedItemContentType(item?.contentType?.typeString).type == FeedItemContentType.ContentType.Empty)
        } catch (e: Exception) {
            // treat the item as not empty
        }
        // For example, a footer with Empty content hides the divider, a footer with any other
        // content shows it, and every non-footer row hides it.
        divider?.visibility =
            if (layoutType == FeedItemLayout.LayoutType.FOOTER.ordinal && !empty) {
                View.VISIBLE
            } else {
                View.GONE
            }

        try {
            val item = adapter.getItem<FeedItem>(position)

            item?.let {
                // Only the DARK theme gets black500; any other theme gets offWhite.
                val color = if (it.imageLayout.theme == FeedItemImageLayout.Theme.DARK) {
                    ContextCompat.getColor(itemView.context, com.dravador.resources.R.color.black500)
                } else {
                    ContextCompat.getColor(itemView.context, R.color.offWhite)
                }
                divider?.setBackgroundColor(color)
            }


        } catch(e: Exception) {
            // Errors while coloring are only logged, and the visibility set above stays.
            Timber.d("Exception on feed exception $e")
        }
    }

}
