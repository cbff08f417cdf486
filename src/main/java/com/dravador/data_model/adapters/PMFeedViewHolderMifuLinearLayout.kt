/*
 * Shows a feed item as a vertical list of offer summary rows nested inside one feed row. Each
 * render builds a fresh MifuLinearAdapter with MifuLinearAdapterHelper and a new
 * LinearLayoutManager, attaches both to the row's recycler view, and passes in the item's
 * contentArray only when the item's content type is OfferSummary. The inner adapter binds each
 * OfferData into a MifuLinearViewHolder. On tap, it opens the offer's target URL through the
 * hosting PMActivity and then records a click event built from the target's data.
 */
package com.dravador.data_model.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.data.meta.OfferData
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class PMFeedViewHolderMifuLinearLayout(
    viewGroup: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
) : PMFeedViewHolderContent(viewGroup, adapter, viewType, homeDomain) {
    /**
     * Looked up once per holder from the inflated feed row; every render reuses it but swaps in a
     * new adapter and layout manager.
     */
    val recyclerView : PMRecyclerView = viewGroup.findViewById(R.id.mifu_linear_rv)

    override fun render(position: Int) {
        super.render(position)

        // Here adapter still means the outer PMFeedUnitAdapter property; the local declared below
        // shadows it from then on.
        val feedItem = adapter.getItem(position) as FeedItem?
        val ownerFragment = adapter.ownerFragment
        val adapterHelper = MifuLinearAdapterHelper()
        val adapter = MifuLinearAdapter(ownerFragment, adapterHelper)

        // this.adapter is required because the local adapter now hides the property; the context
        // comes from the owning fragment's parent activity.
        val mContext = this.adapter.ownerFragment.parentActivity as Context
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        recyclerView.setup(adapter, null)
        recyclerView.setLayoutManager(layoutManager)
        // A null item or any other content type leaves the fresh adapter without a setContent
        // call, so the nested list gets nothing from this item.
        if(feedItem != null && feedItem.contentType.type == FeedItemContentType.ContentType.OfferSummary) {
            adapter.setContent(feedItem.contentArray)
            adapter.notifyDataSetChanged()
            recyclerView.scrollTo(0, 0)
        }
    }

    /**
     * Maps every content position to the offer summary layout; empty, header and footer positions
     * all report 0.
     */
    class MifuLinearAdapterHelper : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getContentViewType(contentPosition: Int): Int {
            return R.layout.feed_item_offer_summary_sifu
        }

        override fun getEmptyViewType(emptyViewPosition: Int): Int {
            return 0
        }

        override fun getHeaderViewType(headerPosition: Int): Int {
            return 0
        }

        override fun getFooterViewType(footerPosition: Int): Int {
            return 0
        }
    }

    class MifuLinearViewHolder(itemView: View) : PMRecyclerViewHolder(itemView) {
        val image : PMGlideImageView = itemView.findViewById(R.id.image)
        val imageOverlayText : PMTextView = itemView.findViewById(R.id.overlayText)
        val title : PMTextView = itemView.findViewById(R.id.title)
        val subTitle : PMTextView = itemView.findViewById(R.id.subTitle)
        val supplementalTitle : PMTextView = itemView.findViewById(R.id.supplementalTitle)
        val supplementalSubTitle : PMTextView = itemView.findViewById(R.id.supplementalSubTitle)
    }

    class MifuLinearAdapter(
        val fragment: PMFragment,
        adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper
    ) : PMRecyclerAdapter<MifuLinearViewHolder>(fragment.context, adapterHelper) {
        /**
         * Ignores viewType and always inflates the offer summary layout, matching the single
         * content type the helper reports.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MifuLinearViewHolder {
            val view = inflater.inflate(R.layout.feed_item_offer_summary_sifu, parent, false)
            return MifuLinearViewHolder(view)
        }

        override fun onBindViewHolder(holder: MifuLinearViewHolder, position: Int) {
            // A null item skips all binding below, including the click listener.
            val item : OfferData? = getItem(position) as OfferData?
            item?.let { offer ->
                holder.image.loadImage(offer.image.url)
                holder.title.text = offer.title
                holder.subTitle.text = offer.subTitle
                holder.supplementalTitle.text = offer.supplementalinfo.title
                // isEmpty is true for both null and empty text. Visibility is set in both branches
                // because holders are reused, so a row without a subtitle must hide one left over
                // from an earlier offer.
                if(TextUtils.isEmpty(offer.supplementalinfo.subTitle)) {
                    holder.supplementalSubTitle.visibility = View.GONE
                } else {
                    holder.supplementalSubTitle.visibility = View.VISIBLE
                    holder.supplementalSubTitle.text = offer.supplementalinfo.subTitle
                }
                // The same reuse rule applies to the overlay: a non-null overlayText is shown
                // through toString, and otherwise the overlay view is hidden.
                if(offer.image.overlayText != null){
                    holder.imageOverlayText.visibility = View.VISIBLE
                    holder.imageOverlayText.text = offer.image.overlayText.toString()
                }
                else {
                    holder.imageOverlayText.visibility = View.GONE
                }
                holder.itemView.setOnClickListener {
                    val context = holder.itemView.context
                    launchOffer(offer, context)
                    // offer_id wins over post_id. A target carrying both yields the label offer
                    // with only offer_id, while post_id alone is sent under the key listing_id.
                    // Navigation has already started above, whether or not an event follows.
                    val offerId = offer.target.data.get("offer_id") as String?
                    val listingId = offer.target.data.get("post_id") as String?
                    val additionalEventProperties = EventProperties<String, Any>()
                    // Track the click only when the target points to an offer or a listing
                    val targetLabel = if (offerId != null) {
                        additionalEventProperties.put("offer_id", offerId)
                        "offer"
                    } else if (listingId != null) {
                        additionalEventProperties.put("listing_id", listingId)
                        "listing"
                    } else null
                    if (targetLabel != null) {
                        EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject("list_item", targetLabel),
                            fragment.getEventScreenInfo(),
                            Event.merge(fragment.getEventScreenProperties(), additionalEventProperties) as Map<String?, Any>
                        )
                    }
                }
            }
        }

        /**
         * Does nothing when the context does not resolve to a PMActivity, so a tap outside one
         * opens nothing.
         */
        private fun launchOffer(activeOffer: OfferData, context: Context){
            val url = activeOffer.target.url
            val activity = ContextUtils.getActivity(context)
            val pmActivity = (activity as? PMActivity)
            pmActivity?.launchDeeplink(url, false)
        }
    }
}
