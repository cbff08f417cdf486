/*
 * Binds a list of DirectShareViewItem entries into a row of user avatars and a search tile,
 * choosing each holder by the layout id the item reports through res. getItemViewType returns that
 * id, onCreateViewHolder maps it to a holder and inflates its binding, and onBindViewHolder casts
 * the item at that position to the subtype the holder expects. Taps leave only through the two
 * listeners given at construction, and the adapter offers no way to change its list afterwards.
 */
package com.dravador.ui.fragments.social.share.flow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.R
import com.dravador.app.databinding.FeedItemMifuSliderCircularImageHolderV2Binding
import com.dravador.app.databinding.SearchBggrayCircularItemV2Binding
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.ui.fragments.social.share.flow.models.DirectShareViewItem
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

class DirectShareAdapter(
    private val items: List<DirectShareViewItem>,
    private val userClickListener: (user: UserReference) -> Unit,
    private val searchClickListener : View.OnClickListener
) : RecyclerView.Adapter<ShareFlowBaseViewHolder<out ShareFlowViewHolderItem>>() {
    /**
     * Inflation passes attachToRoot false because RecyclerView attaches the view itself. Any view
     * type other than these two layout ids throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareFlowBaseViewHolder<out ShareFlowViewHolderItem> {
        val holder = when(viewType) {
            R.layout._search_bggray_circular_item_v2 -> {
                DirectSharesSearchHolder(
                    SearchBggrayCircularItemV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    searchClickListener
                )
            }
            R.layout.feed_item_mifu_slider_circular_image_holder_v2 -> {
                DirectShareItemHolder(
                    FeedItemMifuSliderCircularImageHolderV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    userClickListener
                )
            }
            else -> throw IllegalStateException("UnExpected View type")
        }
        return holder
    }

    /**
     * The casts rely on getItemViewType: an item whose res is the search layout must be a
     * DirectShareItemSearch, or a ClassCastException follows. A holder of any other class throws
     * IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: ShareFlowBaseViewHolder<out ShareFlowViewHolderItem>, position: Int) {
        when(holder) {
            is DirectShareItemHolder -> { holder.update(items[position] as DirectShareViewItem.DirectShareUserItem) }
            is DirectSharesSearchHolder -> { holder.update(items[position] as DirectShareViewItem.DirectShareItemSearch)}
            else -> { throw IllegalArgumentException("UnExpected Holder $holder") }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The layout id doubles as the view type. For example, an item with res
     * R.layout._search_bggray_circular_item_v2 leads to a DirectSharesSearchHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].res
    }
}
