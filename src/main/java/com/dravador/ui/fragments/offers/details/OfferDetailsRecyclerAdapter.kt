/*
 * Turns offer-detail rows into view holders, using each row's viewType as the layout resource id
 * that decides both what to inflate and which holder to build. RecyclerView first asks
 * getItemViewType, which reads the row's own viewType, then onCreateViewHolder inflates that
 * layout and picks the matching holder, then onBindViewHolder hands the same row to the holder's
 * onBind. The click callbacks from the constructor are never called here; they are only passed on
 * to the holders that use them.
 */
package com.dravador.ui.fragments.offers.details

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.Domain
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsAction
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsBaseViewHolder
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsBundleViewToggleHolder
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsFooterViewHolder
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsHeaderViewHolder
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsInteractionViewHolder
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsPresentationViewHolder
import com.dravador.ui.fragments.offers.details.viewholders.OfferDetailsPromoBannerItemViewHolder
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties

/**
 * Every holder gets domain, but only the header holder also gets viewingDomain.
 */
class OfferDetailsRecyclerAdapter(
    val context: Context,
    val domain: Domain,
    val viewingDomain: Domain,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper?,
    private val sizeSelectionListener: (listingId: String) -> Unit,
    private val actionListener: (OfferDetailsAction) -> Unit,
    private val helpListener: (List<OfferDetailsAction>?) -> Unit,
    private val linkTextClickListener: (String, Event.EventDetails?, EventProperties<String, Any>?) -> Unit,
    private val bundleClickListener: (String) -> Unit,
    private val listingImageClickListener: (String) -> Unit,
    private val userClickListener: (String) -> Unit,
    private val toggleClickListener: (Boolean) -> Unit,
): PMRecyclerAdapter<OfferDetailsBaseViewHolder<OfferDetailsAdapterData>>(context, adapterHelper) {
    /**
     * Each branch builds a holder for its own narrower data type, so the result is cast to the
     * shared base type; a row whose data doesn't fit its holder fails only when it is bound, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OfferDetailsBaseViewHolder<OfferDetailsAdapterData> {
        // Inflating viewType directly works only because every row's viewType is a layout id;
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.promo_banner_item -> OfferDetailsPromoBannerItemViewHolder(
                itemView = view,
                domain = domain,
            )
            // Left and right chat rows share one holder class and differ only in the inflated
            // layout.
            R.layout.offer_details_chat_item_left,
            R.layout.offer_details_chat_item_right -> OfferDetailsInteractionViewHolder(
                itemView = view,
                domain = domain,
                linkTextClickListener = linkTextClickListener,
            )
            R.layout.offer_details_presentation_item -> OfferDetailsPresentationViewHolder(
                itemView = view,
                domain = domain,
                linkTextClickListener = linkTextClickListener,
            )
            R.layout.offerdetails_footer -> OfferDetailsFooterViewHolder(
                itemView = view,
                domain = domain,
                actionListener = actionListener,
                helpListener = helpListener
            )
            R.layout.offerdetails_item_summary -> OfferDetailsHeaderViewHolder(
                itemView = view,
                listingImageClickListener = listingImageClickListener,
                sizeSelectionListener = sizeSelectionListener,
                userClickListener = userClickListener,
                domain = domain,
                viewingDomain = viewingDomain
            )
            R.layout.offerdetails_view_bundle_toggle_item -> OfferDetailsBundleViewToggleHolder(
                itemView = view,
                domain = domain,
                toggleClickListener = toggleClickListener,
                bundleClickListener = bundleClickListener,
            )
            else -> throw IllegalArgumentException("Unknown view type")
        } as OfferDetailsBaseViewHolder<OfferDetailsAdapterData>
    }

    override fun onBindViewHolder(
        holder: OfferDetailsBaseViewHolder<OfferDetailsAdapterData>,
        position: Int
    ) {
        // A null row makes requireNotNull throw IllegalArgumentException, and a row that isn't
        // OfferDetailsAdapterData throws ClassCastException.
        holder.onBind(requireNotNull(getItem(position)) as OfferDetailsAdapterData)
    }

    /**
     * For example, a row whose viewType is R.layout.offerdetails_footer gets a footer holder; any
     * id missing from the when in onCreateViewHolder throws "Unknown view type" there.
     */
    override fun getItemViewType(position: Int): Int =
        (requireNotNull(getItem(position)) as OfferDetailsAdapterData).viewType
}
