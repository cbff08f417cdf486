/*
 * Adapter for a listing's active offers. It treats each view type as a layout resource id,
 * inflates that layout directly and wraps it in either a loading-footer holder or an offer-row
 * holder. Item storage comes from PMRecyclerAdapter through the helper. Offer rows get the
 * fragment, formatter, home domain and click callback, and each item is cast to
 * ListingOfferDetails when bound.
 */
package com.dravador.data_model.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.offers.models.ListingOfferDetails

class ListingActiveOffersAdapter(
    private val fragment: PMFragment,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    private val timeFormatter: TimeFormatter,
    private val homeDomain: Domain,
    private val onOfferClick: (ListingOfferDetails, Int) -> Unit,
) : PMRecyclerAdapter<RecyclerView.ViewHolder>(fragment.context, adapterHelper) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is passed to inflate as the layout id. attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view: View = inflater.inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.feed_list_footer_loading -> {
                ListingActiveOfferLoadingViewHolder(view)
            }
            R.layout.listing_offer_list_item -> {
                ListingActiveOfferViewHolder(
                    fragment = fragment,
                    itemView = view,
                    timeFormatter = timeFormatter,
                    domain = homeDomain,
                    onOfferClick = onOfferClick
                )
            }
            else -> {
                // Any layout id not handled above fails at once rather than creating a holder with
                // no binding.
                throw IllegalStateException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListingActiveOfferViewHolder) {
            // A null item throws. An item of another type fails the cast with ClassCastException.
            getItem<Any>(position)?.let {
                holder.bind(it as ListingOfferDetails)
            } ?: throw IllegalArgumentException("Required value was null.")

        } else if (holder is ListingActiveOfferLoadingViewHolder) {
            // The loading footer needs no item data, so position is ignored.
            holder.bind()
        }
    }
}
