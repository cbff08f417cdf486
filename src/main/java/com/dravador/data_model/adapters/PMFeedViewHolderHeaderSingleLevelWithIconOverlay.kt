/*
 * Binds a feed header row that shows the item's HTML header text and an attribution line, plus the
 * session's avatar picture with a story-creation icon laid over it. The overlay and the avatar get
 * the same bundle, which holds the header's target URL and a story-creation flag. They also get
 * the same storyOnClickListener, so both react alike when tapped. Tags link each clickable view to
 * the item.
 */
package com.dravador.data_model.adapters

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.time.TimeFormatter
import com.dravador.ui.customviews.PMAvataarGlideImageView
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView

class PMFeedViewHolderHeaderSingleLevelWithIconOverlay(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    private val timeFormatter: TimeFormatter,
    homeDomain: Domain?
) : PMFeedViewHolder(view, adapter, viewType, homeDomain) {
    private val overlayImage: PMGlideImageView = view.findViewById(R.id.overlay_icon)
    private val avatarView: PMAvataarGlideImageView = view.findViewById(R.id.avataarView)
    private val headerTitleView: PMTextView = view.findViewById(R.id.headerTitleView)
    private val attributionView: TextView = view.findViewById(R.id.attributionView)

    override fun render(position: Int) {
        super.render(position)
        // A missing item fails here with IllegalStateException before any view is touched.
        val item = (adapter.getItem<FeedItem>(position) ?: error("Required value was null.")) as FeedItem
        headerTitleView.setTitleWithHtmlString(item.headerText, urlClickListener)
        setTag(headerTitleView, 0, item, null)
        attributionView.text = item.getAttributionText(timeFormatter)
        overlayImage.setImageResource(R.drawable.icon_create_story)
        avatarView.setTransformation(2)
        avatarView.loadImage(PMApplicationSession.GetPMSession().picUrl)
        // One bundle instance is handed to both views.
        val bundle = Bundle()
        bundle.putString("DEEP_LINK", item.header.targetUrl)
        bundle.putBoolean("IS_STORY_CREATION", true)
        overlayImage.setBundleForDestinationFragment(bundle)
        avatarView.setBundleForDestinationFragment(bundle)
        overlayImage.setCustomOnClickListener(storyOnClickListener)
        avatarView.setCustomOnClickListener(storyOnClickListener)
        // Items with no parent feed item are always tagged with position 0; nested items get their
        // adapter position.
        val tagPosition = if (item.parentFeedItem == null) 0 else position
        setTag(overlayImage, tagPosition, item, null)
        setTag(avatarView, tagPosition, item, null)
    }

    override fun getTrackingLocation(): String {
        return "header"
    }

}
