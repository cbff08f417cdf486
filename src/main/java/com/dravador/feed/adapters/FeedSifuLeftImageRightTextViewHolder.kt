/*
 * Binds a feed unit that shows a small cover shot on the left and HTML text on the right, and
 * opens the target URL of the first post when the text or the row is tapped. The listener is
 * created once and attached in init. Render refreshes the view tags that the listener reads, so
 * each tap resolves the item that is currently bound.
 */
package com.dravador.feed.adapters

import android.view.View
import android.view.ViewGroup
import com.dravador.app.databinding.FeedItemImageSifuLeftTextRightV2Binding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.DravadorPost
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.FeedItemPopulator

class FeedSifuLeftImageRightTextViewHolder constructor(
	view: ViewGroup,
	adapter: PMFeedUnitAdapter,
	viewType: Int,
	homeDomain: Domain?,
	feedInteractionHandler: ((FeedItemInteraction) -> Unit)?,
) :
 FeedContentViewHolder(
view,
adapter,
viewType,
homeDomain,
feedInteractionHandler
) {
	private val binding: FeedItemImageSifuLeftTextRightV2Binding = FeedItemImageSifuLeftTextRightV2Binding.bind(view)
	/**
	 * If index 0 holds no post, or the post has no target or URL, the tap does nothing. Otherwise
	 * the URL goes to the interaction handler, or, when there is none, the hosting activity opens
	 * it as a deep link.
	 */
	private val clickListener = View.OnClickListener {
		val feedItem = it.tag as FeedItem
		val content: DravadorPost? = feedItem.getContentFromIndex(0, DravadorPost::class.java)
		if (content?.target == null || content.target.url == null) {
		} else {
			feedInteractionHandler?.invoke(FeedItemInteraction.UrlClicked(null, content.target.url, null))
				?: run {
					val context = it.context as PMActivity
					context.launchDeeplink(content.target.url, false)
				}
		}
	}

	init {
		binding.rightText.setOnClickListener(clickListener)
		binding.parentView.setOnClickListener(clickListener)
	}
	override fun render(position: Int) {
		super.render(position)
		// A null item leaves only the base rendering done.
		val item = adapter.getItem(position) as FeedItem? ?: return
		binding.apply {
			val coverShotV2 = coverShotViewBigV2
			updateCoverShotOfFeedItemAtIndex(
				coverShotV2,
				item,
				0,
				FeedItemPopulator.COVERSHOT_SIZE.SMALL,
				null
			)
			val contentString = item.getContentStringFromIndex(0)
			// Both clickable views get the current item as their tag, because the shared listener
			// reads the item from the tapped view.
			rightText.tag = item
			setTag(rightText, 0, item, null)
			rightText.setTitleWithHtmlString(contentString, getUrlClickListener())
			parentView.tag = item
		}
	}
}
