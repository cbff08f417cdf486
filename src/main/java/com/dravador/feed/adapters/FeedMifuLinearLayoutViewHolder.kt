/*
 * Shows an offer-summary feed item as a vertical list of rows. `render` builds a new
 * `MifuLinearAdapter` whose helper maps every content row to the offer summary layout. It attaches
 * that adapter with a vertical `LinearLayoutManager` and fills it only when the item's content
 * type is `OfferSummary`. Each row binds one `OfferData`: its image, titles, optional overlay text
 * and optional supplemental subtitle. A click goes to the feed interaction handler when one was
 * given; otherwise the row opens the offer's target URL as a deeplink and sends a click tracking
 * event.
 */
package com.dravador.feed.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.R
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data.meta.OfferData
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class FeedMifuLinearLayoutViewHolder(
    view: ViewGroup, adapter: PMFeedUnitAdapter, viewType: Int, homeDomain: Domain?,
    val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {


    /**
     * Looks up the row's child views once, when the holder is created, so binding only sets their
     * contents.
     */
    class MifuLinearViewHolder(itemView: View): PMRecyclerViewHolder(itemView) {
        val image: PMGlideImageView = itemView.findViewById(R.id.image)
        val imageOverlayText: PMTextView = itemView.findViewById(R.id.overlayText)
        val title: PMTextView = itemView.findViewById(R.id.title)
        val subTitle: PMTextView = itemView.findViewById(R.id.subTitle)
        val supplementalTitle: PMTextView =itemView.findViewById(R.id.supplementalTitle)
        val supplementalSubTitle: PMTextView = itemView.findViewById(R.id.supplementalSubTitle)
    }

    override fun render(position: Int) {
        super.render(position)
        // The nullable cast means a missing item leaves the list with a new, empty adapter rather
        // than failing.
        val feedItem = this.adapter.getItem(position) as FeedItem?
        val adapterHelper = MifuLinearAdapterHelper()
        val slideAdapter = MifuLinearAdapter(this.adapter.ownerFragment, adapterHelper, feedInteractionHandler)
        val linearRecyclerView = this.view.findViewById<PMRecyclerView>(R.id.mifu_linear_rv)
        val layoutManager = LinearLayoutManager(this.adapter.ownerFragment.parentActivity as Context, LinearLayoutManager.VERTICAL, false)
        linearRecyclerView.setup(slideAdapter, null)
        linearRecyclerView.layoutManager = layoutManager
        // Any other content type, or a null item, leaves the freshly built adapter with no
        // content, so no rows from an earlier item appear.
        if (feedItem != null && feedItem.contentType.type == FeedItemContentType.ContentType.OfferSummary){
            slideAdapter.setContent(feedItem.contentArray)
            slideAdapter.notifyDataSetChanged()
            linearRecyclerView.scrollTo(0, 0)
        }
    }

    /**
     * Gives view type 0 for the empty, header and footer positions and always gives the offer
     * summary layout for content rows.
     */
    class MifuLinearAdapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getEmptyViewType(position: Int): Int {
            return 0
        }

        override fun getHeaderViewType(headerPosition: Int): Int {
            return 0
        }

        override fun getContentViewType(contentPosition: Int): Int {
            return R.layout.feed_item_offer_summary_sifu
        }

        override fun getFooterViewType(footerPosition: Int): Int {
            return 0
        }
    }

    class MifuLinearAdapter(val fragment: PMFragment, adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper, val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?) : PMRecyclerAdapter
        <MifuLinearViewHolder>(fragment.context, adapterHelper)
    {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MifuLinearViewHolder {
            // Ignores `viewType` and always inflates the offer summary layout, which matches the
            // only content type the helper reports.
            val itemView = inflater.inflate(R.layout.feed_item_offer_summary_sifu, parent, false)
            return MifuLinearViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MifuLinearViewHolder, position: Int) {
            // A null entry binds nothing, so a recycled row keeps the views it already shows.
            val item = this.getItem(position) as OfferData?
            if (item != null) {
                holder.image.loadImage(item.image.url)
                holder.title.text = item.title
                holder.subTitle.text = item.subTitle
                holder.supplementalTitle.text = item.supplementalinfo.title
                // Both branches set visibility because holders are recycled; without the `VISIBLE`
                // branch, a row shown after one with no subtitle would stay hidden.
                if (item.supplementalinfo.subTitle.isNullOrEmpty()) {
                    holder.supplementalSubTitle.visibility = View.GONE
                }
                else {
                    holder.supplementalSubTitle.visibility = View.VISIBLE
                    holder.supplementalSubTitle.text = item.supplementalinfo.subTitle
                }
                // Any non-null overlay value is shown as its `toString()` text, and the view is
                // hidden again when the value is null.
                if (item.image.overlayText != null) {
                    holder.imageOverlayText.visibility = View.VISIBLE
                    holder.imageOverlayText.text = item.image.overlayText.toString()
                } else {
                    holder.imageOverlayText.visibility = View.GONE
                }

                // The listener is replaced on every bind, so it always captures the offer bound to
                // this row.
                holder.itemView.setOnClickListener {
                    val feedHandler = feedInteractionHandler
                    if (feedHandler != null) {
                        feedHandler.invoke(FeedItemInteraction.MifuItemViewClicked(item))
                    } else {
                        // Without an interaction handler, open the offer directly and track the click
                        launchOffer(item, holder.itemView.context)
                        // The lowercase key is "offer_id". If both ids are present, the offer
                        // wins: data holding offer_id and post_id gives `objectType` "offer" with
                        // only `offer_id` added. If neither id is present, no event is tracked.
                        val offerId = item.target.data["OFFER_ID".lowercase()] as String?
                        val listingId = item.target.data["post_id"] as String?

                        var objectType:String? = null
                        var properties: EventProperties<String, Any> = EventProperties()

                        if (offerId != null) {
                            properties.put("offer_id", offerId)
                            objectType = "offer"
                        }
                        else if (listingId != null) {
                            properties.put("listing_id", listingId)
                            objectType = "listing"
                        }
                        if (objectType != null) {

                            // Tracks a "click" on a "list_item" action object of the chosen type,
                            // merging the fragment's screen properties with the single id
                            // property.
                            EventTrackingManager.getInstance()
                                .track(
                                    "click",
                                    Event.getActionObject(
                                        "list_item",
                                        objectType
                                    ),
                                    fragment.eventScreenInfo,
                                    mergeWith(
                                        fragment.eventScreenProperties,
                                        properties
                                    )
                                )

                        }
                    }
                }
            }
        }

        // If the context does not resolve to a `PMActivity`, the safe cast yields null and no
        // deeplink is launched.
        private fun launchOffer(activeOffer:OfferData, context: Context) {
            val offerUrl = activeOffer.target.url
            val activity = ContextUtils.getActivity(context) as? PMActivity
            activity?.launchDeeplink(offerUrl, false)
        }

    }
}
