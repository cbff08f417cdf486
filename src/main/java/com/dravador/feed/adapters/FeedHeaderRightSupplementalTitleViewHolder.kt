/*
 * Renders a header variant with an optional HTML subtitle and a right-hand supplemental title on
 * top of the base FeedHeaderViewHolder rendering. On each render it binds
 * FeedItemRightSupplementTitleHeaderBinding to the header layout and fills the avatar when one
 * exists. It then shows or hides the subtitle and sets the supplemental title with the inherited
 * URL click listener. The avatar's target follows the same order as in the double-level header but
 * is keyed on the actor id instead of the content owner id.
 */
package com.dravador.feed.adapters

import android.view.View
import android.view.ViewGroup
import com.dravador.app.databinding.FeedItemRightSupplementTitleHeaderBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.ActorBrand
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.FeedItemHeader
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.feed.FeedItemInteraction

class FeedHeaderRightSupplementalTitleViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    timeFormatter: TimeFormatter,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedHeaderViewHolder(view, adapter, viewType, timeFormatter, homeDomain, feedInteractionHandler) {

    override fun render(position: Int) {
        super.render(position)
        val item = adapter.getItem(position) as FeedItem?
        item?.let {
            with(FeedItemRightSupplementTitleHeaderBinding.bind(this.getFeedItemHeaderLayout())) {
                // Every avatar step runs only when the base holder provides an avatar view.
                getAvataarView()?.let { avataarView ->
                    item.renderHeaderAvataar(avataarView)
                    val userId = item.getActorId()
                    // Order of targets: the actor id as a user, else the header's target URL as a
                    // deep link, else the brand name for an ActorBrand actor, else none.
                    if (userId.isNullOrEmpty()) {
                        // The header is treated as nullable here, so a missing header falls
                        // through to the brand check.
                        val header : FeedItemHeader? = item.header
                        val deepLink = header?.getTargetUrl()
                        if (!deepLink.isNullOrEmpty()) {
                            avataarView?.setDeepLink(deepLink)
                        } else {
                            if (item.actor is ActorBrand) {
                                avataarView?.setBrand((item.actor as ActorBrand).getName())
                            }
                        }
                    } else {
                        avataarView?.setUser(userId)
                    }
                    avataarView?.let { setTag(avataarView, 0, item, null) }
                }

                // A null subtitle hides the view, so a subtitle from an earlier bind does not stay
                // visible.
                if (item.getHeaderSubtitle() != null) {
                    headerSubtitleView.visibility = View.VISIBLE
                    headerSubtitleView.setTitleWithHtmlString(item.getHeaderSubtitle())
                } else {
                    headerSubtitleView.visibility = View.GONE
                }

                rightSupplementText.setTitleWithHtmlString(item.getRightSupplementalTitle(), getUrlClickListener())

                // The tag uses "header" as its last argument, whereas the avatar tag above passes
                // null.
                setTag(rightSupplementText, 0, item, "header")
            }
        }
    }
}
