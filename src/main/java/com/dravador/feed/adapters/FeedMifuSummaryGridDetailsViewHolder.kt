/*
 * Renders one feed unit as a nested two-column grid of livestream show cards. render takes the
 * FeedItem at the adapter position and colors the inner RecyclerView by theme. It then builds a
 * fresh inner adapter with a span lookup and hands it the item's contentArray. The inner adapter
 * fills each type-1 card from the ShowFeedItem at that index: avatar, host name, cover, bookmark,
 * live or scheduled state, silent marker and tag chips. Clicks carry view tags and either go to
 * feedInteractionHandler or open a closet screen directly. feedItem is lateinit state that the
 * inner adapter reads, so render must run before any inner bind.
 */
package com.dravador.feed.adapters

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.getString
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.FeedItemImageLayout
import com.dravador.data_model.models.FeedItemLayout
import com.dravador.data.models.ShowFeedItem
import com.dravador.design.helpers.loadImage
import com.dravador.design.helpers.loadUserImage
import com.dravador.design.image.TransformType
import com.dravador.models.livestream.ShowStatus
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.shows.core.databinding.LivestreamTagSmallBinding
import com.dravador.shows.core.databinding.LivestreamsAdapterItemBinding
import com.dravador.time.TimeFormatter
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.getShortNotation

/**
 * The constructor arguments go to FeedContentViewHolder; timeFormatter and feedInteractionHandler
 * are also kept as properties because the inner adapter's binds use them.
 */
class FeedMifuSummaryGridDetailsViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    private val timeFormatter: TimeFormatter,
    homeDomain: Domain?,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {
    /**
     * Assigned in render and read by the inner adapter's setShow and setLargeShowDetails; reading
     * it before the first render throws UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem
    private lateinit var layout: FeedItemLayout.Layout
    /**
     * The nested grid is looked up once, when the holder is built, and reused on every render.
     */
    private val verticalImageContainer: PMRecyclerView = view.findViewById(AppR.id.recycler_view)

    override fun render(position: Int) {
        super.render(position)
        // requireNotNull throws if the adapter has no item at this position, and the cast throws
        // if the item is not a FeedItem.
        feedItem = requireNotNull(adapter.getItem(position)) as FeedItem
        layout = feedItem.imageLayout.currentLayout
        // Only the DARK theme gets black500; every other theme, DEFAULT included, gets concrete.
        verticalImageContainer.setBackgroundColor(
            if (feedItem.imageLayout.theme == FeedItemImageLayout.Theme.DARK) {
                ContextCompat.getColor(itemView.context, R.color.black500)
            } else {
                ContextCompat.getColor(itemView.context, AppR.color.concrete)
            }
        )
        // The inner grid does not take part in nested scrolling with the enclosing list.
        verticalImageContainer.isNestedScrollingEnabled = false
        // A new helper, adapter and layout manager are created on every render, so no inner state
        // carries over from the feed item this holder showed before.
        val mifuDetailsAdapterHelper = MifuSummaryGridDetailsAdapterHelper()
        // This local adapter shadows the holder's adapter property for the rest of render; the
        // right-hand side still reads the outer one.
        val adapter = MifuSummaryGridDetailsAdapter(adapter.ownerFragment.requireContext(), mifuDetailsAdapterHelper)
        // The grid has two spans. A livestream card takes 1 span, so two cards share a row, and
        // any other view type takes both spans, a full row.
        verticalImageContainer.layoutManager = GridLayoutManager(verticalImageContainer.context, 2, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = adapter.livestreamSpanSizeLookup
        }
        verticalImageContainer.setup(adapter, null)
        adapter.setContent(feedItem.contentArray)
        verticalImageContainer.scrollTo(0,0)
    }

    /**
     * Declared as an inner class so its binds can reach the holder's feedItem, timeFormatter,
     * feedInteractionHandler, setTag and getProperties.
     */
    inner class MifuSummaryGridDetailsAdapter(
        private val context: Context,
        adapterHelper: MifuSummaryGridDetailsAdapterHelper
    ) : PMRecyclerAdapter<MifuSummaryGridDetailsViewHolder>(context, adapterHelper) {

    /**
     * Each read of this getter builds a new lookup object; render reads it once per bind.
     */
    val livestreamSpanSizeLookup: GridLayoutManager.SpanSizeLookup
        get() = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = getItemViewType(position)
                return if (viewType == AppR.layout.livestreams_adapter_item) 1
                else 2
            }
        }

    /**
     * Every view type inflates the same livestream card binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MifuSummaryGridDetailsViewHolder =
        LivestreamsAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            MifuSummaryGridDetailsViewHolder(binding)
        }

    override fun onBindViewHolder(
        holder: MifuSummaryGridDetailsViewHolder,
        position: Int
    ) {
        // Only item type 1 is filled with data; cards of any other type keep their inflated or
        // recycled contents.
        when (getItemType(position)) {
            1 -> {
                setShow(holder, position)
            }
        }
    }

    /**
     * Scoping with the included card binding lets the nested view names below resolve against it.
     */
    private fun setShow(holder: MifuSummaryGridDetailsViewHolder, position: Int) = with(holder.binding.includeLivestreamItem) {
        val userImage = includeLivestreamHeaderHostInfo.userImage
        val host = includeLivestreamHeaderHostInfo.host
        val bookmarkShowClickArea = includeLivestreamCardview.bookmarkShowClickArea
        val bookmarkShowIcon = includeLivestreamCardview.bookmarkShowIcon
        val promoImage = includeLivestreamCardview.promoImage
        // When no ShowFeedItem comes back for this index, nothing in the card is rebound.
        val show = feedItem.getContentFromIndex(position, ShowFeedItem::class.java)
        if (show != null) {
            // DEFAULT gets black500 and DARK gets white; any other theme leaves whatever text
            // color the recycled view already had.
            if (feedItem.imageLayout.theme == FeedItemImageLayout.Theme.DEFAULT) {
                host.setTextColor(ContextCompat.getColor(context, R.color.black500))
            } else if (feedItem.imageLayout.theme == FeedItemImageLayout.Theme.DARK) {
                host.setTextColor(ContextCompat.getColor(context, com.raltetia.roktsdk.R.color.white))
            }
            //User Image
            userImage.setTag(R.id.FEED_ITEM_TAG, feedItem)
            // These tags carry the show context on the view, so click handlers and getProperties
            // can read it back from the view alone.
            userImage.setTag(R.id.SHOW, show)
            userImage.setTag(R.id.SHOW_ID, show.id)
            userImage.setTag(R.id.USER_ID, show.creator.userId)
            userImage.setTag(R.id.UNIT_POSITION, position)

            // A null avatar gives a null Uri, which is passed to loadUserImage together with
            // ic_profile.
            val imageUrl = show.creator.avatar?.let { Uri.parse(it) }
            userImage.loadUserImage(imageUrl, AppR.drawable.ic_profile, TransformType.Circle)

            userImage.setOnClickListener { view ->

                // Handle click in feed.
                val activity = holder.itemView.context as PMActivity
                // The presearch owner fragment is finished first, whether or not a handler exists.
                // Without a handler, the avatar click does nothing further.
                if (adapter.ownerFragment is PreSearchContainerFragment) {
                    activity.finishFragment(adapter.ownerFragment)
                }
                if (feedInteractionHandler != null) {
                    val args = Bundle().apply {
                        putString("USER_ID", show.creator.userId)
                    }
                    val feedItemContent = view.getTag(R.id.FEED_ITEM_TAG) as FeedItem?
                    val imagePositionTag = view.getTag(R.id.IMAGE_POSITION_TAG) as Int?
                    val clientApp = PMApplication.getApplicationObject()
                    val featureManager = clientApp.applicationComponent.featureManager
                    // The closet destination depends on the feature flag: V2 when the redesign is
                    // enabled, the original container otherwise.
                    val destClass = if(featureManager.isClosetRedesignEnabled()){
                        ClosetContainerFragmentV2::class.java
                    }else {
                        ClosetContainerFragment::class.java
                    }
                    feedInteractionHandler(
                        FeedItemInteraction.ImageViewClicked(
                            feedItemContent,
                            imagePositionTag,
                            getProperties(view),
                            args,
                            destClass
                        )
                    )
                }
            }

            //promo Image
            promoImage.setTag(R.id.FEED_ITEM_TAG, feedItem)
            promoImage.setTag(R.id.SHOW, show)
            promoImage.setTag(R.id.SHOW_ID, show.id)
            // The holder's own setTag also records the position, the feed item and the "content"
            // label on the cover image.
            this@FeedMifuSummaryGridDetailsViewHolder.setTag(promoImage, position, feedItem, "content")
            // Cover taps go to the showClickListener shared with the holder, and any long-click
            // listener left from a recycled bind is cleared.
            promoImage.setOnClickListener(showClickListener)
            promoImage.setOnLongClickListener(null)
            // The description is storyType followed by the position; for example, storyType "abc"
            // at position 3 gives "abc3".
            promoImage.contentDescription = feedItem.storyType.storyType + position
            val uri = Uri.parse(show.coverShot.url)
            promoImage.loadImage(uri)

            //bookmark
            bookmarkShowIcon.setTag(R.id.FEED_ITEM_TAG, feedItem)
            bookmarkShowIcon.setTag(R.id.SHOW, show)
            bookmarkShowIcon.setTag(R.id.SHOW_ID, show.id)
            this@FeedMifuSummaryGridDetailsViewHolder.setTag(bookmarkShowIcon, position, feedItem, null)
            // The wider click area takes the tap, and the icon is passed along so
            // handleBookmarkClick can read the tags set on it.
            bookmarkShowClickArea.setOnClickListener { handleBookmarkClick(bookmarkShowIcon, position) }


            //host
            host.setTag(R.id.FEED_ITEM_TAG, feedItem)
            host.setTag(R.id.SHOW, show)
            host.setTag(R.id.SHOW_ID, show.id)
            host.setTag(R.id.LOCATION, "feature_listing")
            host.setTag(R.id.USER_ID, show.creator.userId)

            this@FeedMifuSummaryGridDetailsViewHolder.setTag(host, position, feedItem, "content")
            val name = show.creator.userName
            host.text = name
            // With a handler, the tap is forwarded as NameClicked. Without one, the closet screen
            // opens directly and the click is tracked as "link".
            host.setOnClickListener { view ->
                if (feedInteractionHandler != null) {
                    feedInteractionHandler(
                        FeedItemInteraction.NameClicked(
                            getProperties(view),
                            name
                        )
                    )
                } else {
                    val activity =
                        view.context as PMActivity
                    val args = bundleOf("NAME" to name)

                    if(activity.activityComponent.featureManager.isClosetRedesignEnabled()){
                        activity.launchFragment(args, ClosetContainerFragmentV2::class.java, null)
                    }else {
                        activity.launchFragment(args, ClosetContainerFragment::class.java, null)
                    }

                    trackFeedClick(view, "link")
                }
            }
            // Card state such as title, status, bookmark and tags is filled only after the tags
            // and listeners above are set.
            setLargeShowDetails(holder, show)
        }
    }

    private fun setLargeShowDetails(holder: MifuSummaryGridDetailsViewHolder, show: ShowFeedItem) = with(holder.binding.includeLivestreamItem) {

        val viewerCount = includeLivestreamCardview.viewerCount
        val liveContainer = includeLivestreamCardview.liveContainer
        val startTime = includeLivestreamCardview.startTime
        val bookmarkShowIcon = includeLivestreamCardview.bookmarkShowIcon
        val bookmarkShowClickArea = includeLivestreamCardview.bookmarkShowClickArea
        val tagsContainer = tagsContainer
        val silentView = includeLivestreamCardview.silent

        includeLivestreamCardview.title.text = show.title
        // IN_PROGRESS shows the short-notation viewer count, with a null count shown as 0, and
        // hides the start time. SCHEDULED does the reverse. Any other status hides both views.
        when (show.status) {
            ShowStatus.IN_PROGRESS -> {
                viewerCount.text = getShortNotation(show.viewerCount ?: 0)
                liveContainer.visibility = View.VISIBLE
                startTime.visibility = View.GONE
            }
            ShowStatus.SCHEDULED -> {
                startTime.text = getString(context, show.getStartTimeDisplayString(timeFormatter))
                startTime.visibility = View.VISIBLE
                liveContainer.visibility = View.GONE
            }
            else -> {
                liveContainer.visibility = View.GONE
                startTime.visibility = View.GONE
            }
        }

        if (show.isSilent) {
            silentView.visibility = View.VISIBLE
        } else {
            silentView.visibility = View.GONE
        }

        // The bookmark controls are hidden on the viewer's own shows. requireUserId implies a
        // signed-in session is required here.
        if (show.creator.userId != PMApplicationSession.GetPMSession().requireUserId()) {
            bookmarkShowIcon.visibility = View.VISIBLE
            bookmarkShowClickArea.visibility = View.VISIBLE
            if (show.isBookmarked()) {
                bookmarkShowIcon.setImageResource(AppR.drawable.livestream_header_swipe_icon_bookmarked)
            } else {
                bookmarkShowIcon.setImageResource(AppR.drawable.livestream_header_swipe_icon_bookmark)
            }
        } else {
            bookmarkShowIcon.visibility = View.GONE
            bookmarkShowClickArea.visibility = View.GONE
        }

        //TAGS
        with(tagsContainer) {
            // Old chips are removed first, so rebinding a recycled card does not pile up tags.
            removeAllViews()
            setSingleLine()
            show.showTags.forEach {
                // Inflating with attachToParent set to true adds each chip to the container as it
                // is created.
                val tagView = LivestreamTagSmallBinding.inflate(LayoutInflater.from(tagsContainer.context), this@with, true).root

                tagView.text = it.name
                tagView.setTag(R.id.FEED_ITEM_TAG, feedItem)
                tagView.setTag(R.id.SHOW, show)
                tagView.setTag(R.id.SHOW_ID, show.id)
                tagView.setTag(R.id.LOCATION, "feature_listing")
                tagView.setTag(R.id.CONTENT, it.name)
                // indexOf returns the first match, so two equal tags would both get the earlier
                // position.
                tagView.setTag(R.id.CONTENT_POSITION, show.showTags.indexOf(it))
                tagView.setOnClickListener { view ->
                    handleShowTagClick(view)
                }

            }

            // The whole tag row is hidden when the show has no tags.
            this.visibility =
                if (show.showTags.isNotEmpty()) {
                    View.VISIBLE
                } else View.GONE
        }
    }
    }
}
