/*
 * Holds the views of one card of a feed slider row. The inflated layout follows the row's layout
 * (image, party or show card, or a see-more footer), so views missing from that layout stay null.
 * Every card starts with the row's image click and long-click listeners.
 */
package com.dravador.feed.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dravador.app.R
import com.dravador.design.view.layout.PMFlowLayout
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener
import com.dravador.ui.listener.PMLongClickListener
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.customviews.PMTextView
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class MifuSliderViewHolder(
    itemView: View,
    sliderImageContainer: PMRecyclerView,
    imageViewOnClickListener: PMGlideImageViewOnClickListener,
    longClickListener: PMLongClickListener
) : PMRecyclerViewHolder(itemView) {
    val root: View? = itemView
    val image: PMGlideImageView = itemView.findViewById(R.id.coverShotViewBig_v2)
    val detailsText1: PMTextView? = itemView.findViewById(R.id.detailsTextView_I)
    val detailsText2: PMTextView? = itemView.findViewById(R.id.detailsTextView_II)
    val detailsText3: PMTextView? = itemView.findViewById(R.id.detailsTextView_III)
    val badge: View? = itemView.findViewById(R.id.feedUnitBadge)

    val partyDetailsContainer: View? = itemView.findViewById(R.id.party_details_container)
    val partyTitle: PMTextView? = itemView.findViewById(R.id.partyTitle)
    val partyDetails: PMTextView? = itemView.findViewById(R.id.listingCount)
    val notifierIcon: PMGlideImageView? = itemView.findViewById(R.id.party_item_notifier_icon)

    val lottieBackground: LottieAnimationView? = itemView.findViewById(R.id.feed_posh_story_status)
    val storyMetaIcon: PMGlideImageView? = itemView.findViewById(R.id.feed_story_meta_icon)

    // Show cards: the livestream card and host info included in the large show layout.
    val hostAvataar: ImageView? = itemView.findViewById(R.id.user_image)
    val showHost: TextView? = itemView.findViewById(R.id.host)
    val bookmarkClickArea: View? = itemView.findViewById(R.id.bookmark_show_click_area)
    val bookmark: ImageView? = itemView.findViewById(R.id.bookmark_show_icon)
    val showCovershot: ImageView? = itemView.findViewById(R.id.promoImage)
    val liveContainer: View? = itemView.findViewById(R.id.live_container)
    val liveCountText: TextView? = itemView.findViewById(R.id.viewer_count)
    val showTitle: TextView? = itemView.findViewById(R.id.title)
    val startTime: TextView? = itemView.findViewById(R.id.start_time)
    val silentContainer: View? = itemView.findViewById(R.id.silent)
    val tagsContainer: PMFlowLayout? = itemView.findViewById(R.id.tags_container)

    /**
     * Searched in this card, so it is null in layouts without a see-more footer; the overlay is
     * looked up only when it is found.
     */
    val viewMore: View? = itemView.findViewById(R.id.see_more_holder)
    val viewMoreOverlay: PMTextView? = viewMore?.findViewById(R.id.overlay_text)

    init {
        image.setCustomOnClickListener(imageViewOnClickListener)
        image.setOnLongClickListener(longClickListener)
    }
}
