/*
 * Binds one feed row that shows a horizontally scrolling slider of cards, and picks how each card
 * is filled from the row's current layout. render stores the row's FeedItem and layout, pads and
 * colours the slider, then builds a fresh horizontal layout manager and an inner
 * MifuSliderAdapter. It hands that adapter the item's content array and appends one footer entry
 * when more-info is present. The inner adapter reads the outer holder's feedItem and layout on
 * every card bind, so render must run first, and each later render changes what subsequent card
 * binds see. Cards become party events, live shows, stories or generic tiles with details, plus a
 * "see more" footer tile.
 */
package com.dravador.feed.adapters

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R as AppR
import com.dravador.resources.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.getString
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data.meta.OfferData
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.FeedItemImageLayout
import com.dravador.data_model.models.FeedItemLayout
import com.dravador.data_model.models.ListingSocial
import com.dravador.data.models.PartyEvent
import com.dravador.data_model.models.PartyFeedItem
import com.dravador.data.models.ShowFeedItem
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.data_model.models.inner_models.FeedNavContent
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.design.helpers.loadImage
import com.dravador.design.helpers.loadUserImage
import com.dravador.design.image.TransformType
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.shows.core.databinding.LivestreamTagSmallBinding
import com.dravador.stories.StoryAdapterPositionListener
import com.dravador.time.TimeFormatter
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.FeedItemPopulator
import com.dravador.utils.getShortNotation

/**
 * Keeps the closet-redesign flag, time formatter, stories position listener and interaction
 * handler as fields; the view, feed adapter, view type and home domain go to
 * FeedContentViewHolder.
 */
class FeedMifuRecyclerViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    private val isClosetRedesignEnabled: Boolean,
    private val timeFormatter: TimeFormatter,
    homeDomain: Domain?,
    private val storiesAdapterPositionListener: StoryAdapterPositionListener?,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    /**
     * The horizontal card list inside the row; its padding, background, layout manager and adapter
     * are all replaced on every render.
     */
    private val sliderImageContainer: PMRecyclerView = view.findViewById(AppR.id.recycler_slide_container)

    /**
     * Both are assigned in render and read by the inner adapter's bind methods; reading them
     * before the first render throws UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem
    private lateinit var layout: FeedItemLayout.Layout

    companion object {
        /**
         * render multiplies the badge value by the truncated screen density to get pixels; zero
         * needs no scaling.
         */
        const val NON_BADGE_TOP_PADDING = 0 // it's in DPI
        const val BADGE_TOP_PADDING = 12 // it's in DPI
    }

    override fun render(position: Int) {
        super.render(position)
        // A null item fails here with IllegalArgumentException, and the cast assumes every row
        // bound by this holder holds a FeedItem.
        feedItem = requireNotNull(adapter.getItem(position)) as FeedItem
        layout = feedItem.imageLayout.currentLayout
        // Density is truncated to an integer: on a 3.0 screen the badge padding is 12 × 3 = 36 px,
        // while a 2.75 screen gives 12 × 2 = 24 px.
        val pxDPIInt = itemView.context.resources.displayMetrics.density.toInt()
        val topPadding = if (feedItem.contentArray != null) {
            // Extra top padding is used only when at least one FeedNavContent or OfferData entry
            // has a visible badge; an empty or badge-free array keeps zero padding.
            val hasContentsWithBadge = feedItem.contentArray.filter { it is FeedNavContent && it.badge?.visible == true || it is OfferData && it.badge?.visible == true }.isNotEmpty()
            if (hasContentsWithBadge) { BADGE_TOP_PADDING * pxDPIInt } else { NON_BADGE_TOP_PADDING }
        } else {
            NON_BADGE_TOP_PADDING
        }
        // Only the top padding changes; the left, right and bottom padding keep whatever the view
        // already had.
        sliderImageContainer.setPadding(
            sliderImageContainer.paddingLeft,
            topPadding,
            sliderImageContainer.paddingRight,
            sliderImageContainer.paddingBottom
        )
        // Dark-themed rows get black500 behind the cards, and any other theme gets white;
        // setLargeShow picks host-name colours to match.
        val backgroundColor = if (feedItem.imageLayout.theme == FeedItemImageLayout.Theme.DARK) ContextCompat.getColor(itemView.context, R.color.black500) else ContextCompat.getColor(itemView.context, R.color.white)
        sliderImageContainer.setBackgroundColor(backgroundColor)
        // A new helper, layout manager and adapter are built on every bind instead of being
        // reused, so cards never carry adapter state from the row this holder showed before.
        val helper = MifuSliderAdapterHelper(adapter.isFabFeed, layout)
        val linearLayoutManager = LinearLayoutManager(adapter.ownerFragment.parentActivity as Context, LinearLayoutManager.HORIZONTAL, false)
        val mifuSliderAdapter = MifuSliderAdapter(adapter.ownerFragment.requireContext(), helper)
        with(sliderImageContainer) {
            layoutManager = linearLayoutManager
            setup(mifuSliderAdapter, null)
        }
        // Content is set before the footer is added, so the footer entry lands after every card.
        mifuSliderAdapter.setContent(feedItem.contentArray)
        // The footer is added only when moreInfo exists. setFooter relies on this because it reads
        // moreInfo.target_url without a null check.
        if (feedItem.moreInfo != null) {
            mifuSliderAdapter.addFooterItem(Any())
        }
        // For example, a storyType string of "shop_likes" produces
        // "shop_likes_recycler_slide_container".
        sliderImageContainer.contentDescription = "${feedItem.storyType.storyType}_recycler_slide_container"
        sliderImageContainer.scrollTo(0, 0)
    }

    /**
     * An inner class, so it can read the outer holder's feedItem, layout, feed adapter and click
     * listeners; context is the owner fragment's context.
     */
    inner class MifuSliderAdapter(private val context: Context, adapterHelper: MifuSliderAdapterHelper) : PMRecyclerAdapter<MifuSliderViewHolder>(context, adapterHelper) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MifuSliderViewHolder {
            // The view type is used directly as a layout resource id, so every view type the
            // adapter reports must be an inflatable layout.
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            // Every card shares the outer holder's image click and long-click listeners and keeps
            // a reference to the slider container.
            return MifuSliderViewHolder(view, sliderImageContainer, imageViewOnClickListener, longClickListener)
        }

        override fun onBindViewHolder(holder: MifuSliderViewHolder, position: Int) {
            // item type 1 is a content cell, 2 is the footer
            val itemType = this.getItemType(position)
            // The outer holder's layout, not the item type, picks the binding path. The party,
            // show and large-show sliders bind a card only when content is available; every other
            // layout binds story and detail views with no such check.
            when (this@FeedMifuRecyclerViewHolder.layout) {
                FeedItemLayout.Layout.MIFU_PARTY_SLIDER -> {
                    // Party cards are bound only when the row item is a PartyFeedItem; otherwise
                    // content cells in this layout keep whatever their inflated or recycled views
                    // held.
                    if (itemType == 1 && feedItem.isContentAvailable() && feedItem is PartyFeedItem) {
                        setParty(holder, position)
                    } else if (itemType == 2) {
                        setFooter(holder, position)
                    }
                }

                FeedItemLayout.Layout.MIFU_SHOW_SLIDER -> {
                    if (itemType == 1 && feedItem.isContentAvailable()) {
                        // false means no show tags are drawn for the regular show slider.
                        setLargeShow(holder, position, false)
                    } else if (itemType == 2) {
                        setFooter(holder, position)
                    }
                }

                FeedItemLayout.Layout.MIFU_LARGE_SHOW_SLIDER -> {
                    if (itemType == 1 && feedItem.isContentAvailable()) {
                        // true makes setLargeShowDetails rebuild the show tag chips.
                        setLargeShow(holder, position, true)
                    } else if (itemType == 2) {
                        setFooter(holder, position)
                    }
                }

                else -> {
                    when (itemType) {
                        1 -> {
                            // setStory makes the lottie background visible before setDetails
                            // passes that same view to the cover-shot loader.
                            setStory(holder, position)
                            setDetails(holder, position)
                        }
                        2 -> {
                            setFooter(holder, position)
                            // Only generic layouts tag the footer image with the "see_more"
                            // location; party and show footers get no location tag.
                            holder.image.setTag(R.id.LOCATION, "see_more")
                        }
                    }
                }
            }
        }

        /**
         * The card layout must contain partyDetailsContainer and partyTitle, or requireNotNull
         * throws IllegalArgumentException.
         */
        private fun setParty(holder: MifuSliderViewHolder, position: Int) {
            val containerHolder = requireNotNull(holder.partyDetailsContainer)
            val titleHolder = requireNotNull(holder.partyTitle)
            val coverShot = holder.image
            // The cover shot is loaded even when the content at this position is not a PartyEvent;
            // in that case only the tags, listeners and text below are skipped.
            updateCoverShotOfFeedItemAtIndex(coverShot, feedItem, position, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null)
            val currentEvent = feedItem.getContentFromIndex(position, PartyEvent::class.java)
            currentEvent?.let { event ->
                coverShot.setTag(R.id.FEED_ITEM_TAG, feedItem)
                coverShot.setTag(R.id.PARTY_EVENT, event)
                coverShot.setOnClickListener(partyEventClickListener)
                // Clears any long-click listener left on a recycled view, so party covers respond
                // only to taps.
                coverShot.setOnLongClickListener(null)
                coverShot.contentDescription = feedItem.storyType.storyType + position
                setTag(containerHolder, position, feedItem, "content")
                containerHolder.setTag(R.id.PARTY_EVENT, event)
                containerHolder.setOnClickListener(partyEventClickListener)
                // Party titles may wrap to three lines.
                titleHolder.maxLines = 3
                titleHolder.text = event.title
                setEvent(holder, event)
            }
        }

        /**
         * Show card layouts must contain the host avatar, host name and bookmark views, or
         * checkNotNull throws IllegalStateException. withTags is true only for the large show
         * slider.
         */
        private fun setLargeShow(holder: MifuSliderViewHolder, position: Int, withTags: Boolean) {
            val hostAvatarHolder = checkNotNull(holder.hostAvataar)
            val hostNameHolder = checkNotNull(holder.showHost)
            val bookmarkButtonWrapper = checkNotNull(holder.bookmarkClickArea)
            val bookmarkButtonHolder = checkNotNull(holder.bookmark)

            // Each card is half the screen width minus 20 dp. For example, 1080 px at density 3
            // gives 540 − 60 = 480 px, so two cards fill most of the row.
            val itemWidth = (context.resources.displayMetrics.widthPixels / 2) - (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics)).toInt()
            // If the card has no root view, the width is left unchanged.
            holder.root?.layoutParams?.width = itemWidth
            holder.root?.requestLayout()

            // Everything below runs only when the content at this position is a ShowFeedItem;
            // otherwise the card keeps its previous bindings apart from the new width.
            val currentShow = feedItem.getContentFromIndex(position, ShowFeedItem::class.java)
            currentShow?.let { show ->
                val host = show.creator
                // The host name is white on dark rows and black otherwise, so it contrasts with
                // the background chosen in render.
                if (feedItem.imageLayout.theme == FeedItemImageLayout.Theme.DARK) {
                    hostNameHolder.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    hostNameHolder.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                hostAvatarHolder.setTag(R.id.FEED_ITEM_TAG, feedItem)
                hostAvatarHolder.setTag(R.id.SHOW, show)
                hostAvatarHolder.setTag(R.id.SHOW_ID, show.id)
                hostAvatarHolder.setTag(R.id.USER_ID, host.userId)
                hostAvatarHolder.loadUserImage(
                    host.avatar?.toUri(),
                    R.drawable.default_avatar,
                    TransformType.Circle
                )
                // If the owning fragment is the pre-search container, it is finished first, and
                // then an image click is reported. The position tag is read back from the view and
                // may be null.
                hostAvatarHolder.setOnClickListener {
                    val activity = holder.itemView.context as PMActivity
                    when (this@FeedMifuRecyclerViewHolder.adapter.ownerFragment) {
                        is PreSearchContainerFragment -> {
                            activity.finishFragment(this@FeedMifuRecyclerViewHolder.adapter.ownerFragment)
                        }
                    }
                    // With no handler, an avatar click only finishes the pre-search fragment when
                    // that applies. The closet destination class follows isClosetRedesignEnabled.
                    feedInteractionHandler?.invoke(
                        FeedItemInteraction.ImageViewClicked(
                            feedItem = hostAvatarHolder.getTag(R.id.FEED_ITEM_TAG) as FeedItem?,
                            position = hostAvatarHolder.getTag(R.id.IMAGE_POSITION_TAG) as Int?,
                            properties = getProperties(hostAvatarHolder),
                            bundle = bundleOf("USER_ID" to host.userId),
                            destination = if (isClosetRedesignEnabled) ClosetContainerFragmentV2::class.java else ClosetContainerFragment::class.java
                        )
                    )
                }
                val coverShot = holder.showCovershot
                // showCovershot is optional; without it the card gets no cover image and no show
                // click.
                coverShot?.let {
                    it.setTag(R.id.FEED_ITEM_TAG, feedItem)
                    it.setTag(R.id.SHOW, show)
                    it.setTag(R.id.SHOW_ID, show.id)
                    setTag(it, position, feedItem, "content")
                    it.setOnClickListener(showClickListener)
                    it.setOnLongClickListener(null)
                    it.contentDescription = feedItem.storyType.storyType + position
                    it.loadImage(show.coverShot.url.toUri())
                }

                bookmarkButtonHolder.setTag(R.id.FEED_ITEM_TAG, feedItem)
                bookmarkButtonHolder.setTag(R.id.SHOW, show)
                bookmarkButtonHolder.setTag(R.id.SHOW_ID, show.id)
                setTag(bookmarkButtonHolder, position, feedItem, null)
                // The click area wraps the icon. The bookmark view is read from the holder at
                // click time, together with the position captured at bind.
                bookmarkButtonWrapper.setOnClickListener { handleBookmarkClick(holder.bookmark, position) }
                hostNameHolder.setTag(R.id.SHOW, show)
                hostNameHolder.setTag(R.id.SHOW_ID, show.id)
                hostNameHolder.setTag(R.id.LOCATION, "feature_listing")
                hostNameHolder.setTag(R.id.FEED_ITEM_TAG, feedItem)
                hostNameHolder.setTag(R.id.USER_ID, host.userId)

                setTag(hostNameHolder, position, feedItem, "content")

                val userName = host.userName
                hostNameHolder.text = userName

                // With a handler, the click is only reported as NameClicked. Without one, the
                // closet fragment is launched directly with the name in the bundle and a "link"
                // feed click is tracked.
                hostNameHolder.setOnClickListener {
                    if (feedInteractionHandler != null) {
                        feedInteractionHandler.invoke(FeedItemInteraction.NameClicked(getProperties(view), userName))
                    } else {
                        val activity = (view.context as PMActivity)
                        val bundle = bundleOf("NAME" to userName)
                        if (isClosetRedesignEnabled) {
                            activity.launchFragment(
                                bundle,
                                ClosetContainerFragmentV2::class.java,
                                null
                            )
                        } else
                            activity.launchFragment(bundle, ClosetContainerFragment::class.java, null)
                        trackFeedClick(view, "link")
                    }
                }
                // Title, status, silent marker, bookmark and tags are filled only for a
                // ShowFeedItem card.
                setLargeShowDetails(holder, show, withTags)
            }
        }

        /**
         * The event's state decides the look. Happening-now events show end-time text in white on
         * partial black, future events show the start date, and past events show a listing count.
         * If no state matches, the views keep their previous text, colours and icon.
         */
        private fun setEvent(holder: MifuSliderViewHolder, event: PartyEvent) {
            val detailsHolder = requireNotNull(holder.partyDetails)
            val titleHolder = requireNotNull(holder.partyTitle)
            val textDetailsContainer = requireNotNull(holder.partyDetailsContainer)
            val iconHolder = requireNotNull(holder.notifierIcon)
            if (event.isHappeningNow()) {
                detailsHolder.text = event.getEndTimeString(context, timeFormatter)
                titleHolder.setTextColor(context.getColor(R.color.textColorWhite))
                detailsHolder.setTextColor(context.getColor(R.color.textColorWhite))
                iconHolder.setImageResource(R.drawable.icon_party_active)
                textDetailsContainer.setBackgroundResource(R.color.bgColorPartialBlack)
            } else if (event.isFutureEvent()) {
                titleHolder.setTextColor(context.getColor(R.color.textColorLightBurgundy))
                detailsHolder.setTextColor(context.getColor(R.color.textColorGray))
                detailsHolder.text = event.getStartDateTimeString(context, timeFormatter)
                iconHolder.setImageResource(R.drawable.icon_party_upcoming)
                textDetailsContainer.setBackgroundResource(R.color.bgColorWhite)
            } else if (event.isPastEvent()) {
                titleHolder.setTextColor(context.getColor(R.color.textColorLightBurgundy))
                detailsHolder.setTextColor(context.getColor(R.color.textColorGray))
                // The quantity string uses listingCount both to choose the plural form and as the
                // number formatted into the text.
                detailsHolder.text = (context.resources.getQuantityString(R.plurals.party_listings, event.listingCount, event.listingCount))
                iconHolder.setImageResource(R.drawable.icon_party_past)
                textDetailsContainer.setBackgroundResource(R.color.bgColorWhite)
            }
        }

        private fun setLargeShowDetails(holder: MifuSliderViewHolder, show: ShowFeedItem, withTags: Boolean) {
            val countHolder = checkNotNull(holder.liveCountText)
            val headingHolder = checkNotNull(holder.showTitle)
            val countWrapper = checkNotNull(holder.liveContainer)
            val timeHolder = checkNotNull(holder.startTime)
            val bookmarkButtonHolder = checkNotNull(holder.bookmark)
            val bookmarkWrapper = checkNotNull(holder.bookmarkClickArea)
            val root = checkNotNull(holder.root)
            val silentContainer = checkNotNull(holder.silentContainer)

            headingHolder.text = show.title
            // IN_PROGRESS shows the count and SCHEDULED the time; any other status hides both.
            when (show.status) {
                ShowStatus.IN_PROGRESS -> {
                    // A null viewer count is shown as 0, and getShortNotation shortens it for
                    // display.
                    countHolder.text = getShortNotation(show.viewerCount ?: 0)
                    countWrapper.visibility = View.VISIBLE
                    timeHolder.visibility = View.GONE
                }

                ShowStatus.SCHEDULED -> {
                    timeHolder.text = getString(context, show.getStartTimeDisplayString(timeFormatter))
                    timeHolder.visibility = View.VISIBLE
                    countWrapper.visibility = View.GONE
                }

                else -> {
                    countWrapper.visibility = View.GONE
                    timeHolder.visibility = View.GONE
                }
            }
            if (show.isSilent()) {
                silentContainer.visibility = View.VISIBLE
            } else {
                silentContainer.visibility = View.GONE
            }
            // The bookmark icon reflects the bookmarked state only on other users' shows; on the
            // signed-in user's own show, both the icon and its click area are hidden.
            if (show.creator.userId != PMApplicationSession.GetPMSession().requireUserId()) {
                bookmarkButtonHolder.visibility = View.VISIBLE
                bookmarkWrapper.visibility = View.VISIBLE
                if (show.isBookmarked()) {
                    bookmarkButtonHolder.setImageResource(R.drawable.ic_bookmark_round_fill_small)
                } else {
                    bookmarkButtonHolder.setImageResource(R.drawable.ic_bookmark_round_small)
                }
            } else {
                bookmarkButtonHolder.visibility = View.GONE
                bookmarkWrapper.visibility = View.GONE
            }

            if (withTags) {
                val tagsContainer = checkNotNull(holder.tagsContainer)
                // Tag chips are rebuilt on every bind; removing the old chips first stops a
                // recycled card from accumulating them.
                tagsContainer.removeAllViews()
                tagsContainer.setSingleLine()

                for (tag in show.showTags) {
                    // Inflating with attachToParent true adds each chip to the container directly.
                    val binding = LivestreamTagSmallBinding.inflate(LayoutInflater.from(root.context), tagsContainer, true)
                    binding.root.apply {
                        text = tag.name
                        // The location tag is "current" for a live show, "future" for a scheduled
                        // one, and null for any other status.
                        val location = when (show.status) {
                            ShowStatus.IN_PROGRESS -> "current"
                            ShowStatus.SCHEDULED -> "future"
                            else -> null
                        }
                        setTag(R.id.FEED_ITEM_TAG, feedItem)
                        setTag(R.id.SHOW, show)
                        setTag(R.id.SHOW_ID, show.id)
                        setTag(R.id.LOCATION, location)
                        setTag(R.id.CONTENT, tag.name)
                        // indexOf returns the first equal tag, so tags that compare equal share
                        // the same content position.
                        setTag(R.id.CONTENT_POSITION, show.showTags.indexOf(tag))
                        // handleShowTagClick on FeedViewHolder receives the chip and can read the
                        // feed item, show, location, content and position tags set above.
                        setOnClickListener {
                            (this@FeedMifuRecyclerViewHolder as FeedViewHolder).handleShowTagClick(it)
                        }
                    }
                }
                // The container is hidden when the show has no tags, so no empty row is left.
                tagsContainer.visibility = if (show.showTags.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        private fun setFooter(holder: MifuSliderViewHolder, position: Int) {
            // The footer image carries a deep link only when target_url exists; otherwise it gets
            // an empty bundle.
            val arguments = if (feedItem.moreInfo.target_url != null) {
                bundleOf("DEEP_LINK" to feedItem.moreInfo.target_url)
            } else {
                bundleOf()
            }
            val image = holder.image
            image.setBundleForDestinationFragment(arguments)
            image.setTag(R.id.IMAGE_POSITION_TAG, position)
            image.setTag(R.id.FEED_ITEM_TAG, feedItem)
            setContentDescriptionFooter(feedItem, holder.image)
        }
        /**
         * Builds the footer description from the header text. For example, a header of "New
         * <b>Arrivals</b>" becomes "new_arrivals_see_more"; a null header leaves the description
         * unchanged.
         */
        private fun setContentDescriptionFooter(feedItem: FeedItem, image: View) {
            feedItem.headerText?.let {
                val htmlContent = Html.fromHtml(it).toString()
                val description = htmlContent.lowercase().replace(' ', '_')
                image.contentDescription = "${description}_see_more"
            }
        }
        /**
         * Image click and long-click listeners are set on every generic card; story-specific views
         * are bound only for POSH_STORIES_MIFU rows.
         */
        private fun setStory(holder: MifuSliderViewHolder, position: Int) {
            holder.image.setCustomOnClickListener(imageViewOnClickListener)
            holder.image.setOnLongClickListener(longClickListener)

            if (feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)) {
                val lottieBackground = requireNotNull(holder.lottieBackground)
                val storyMetaIcon = requireNotNull(holder.storyMetaIcon)

                // Reports this card's adapter position to the stories listener on every bind of a
                // story card.
                storiesAdapterPositionListener?.setCurrentPosition(holder.bindingAdapterPosition)

                lottieBackground.visibility = View.VISIBLE
                // The content at this position must be a UserReference, or requireNotNull throws
                // IllegalArgumentException.
                val userRef = requireNotNull(feedItem.getContentFromIndex(position, UserReference::class.java))

                val destinationFragment = bundleOf("USER_ID" to userRef.userId)
                // The collection status chooses the icon and destination. FAILED shows an error
                // icon, NEW_STORY shows a create-story icon and adds a deep link plus a creation
                // flag, and any other status shows a play icon. The bundle always carries the user
                // id.
                val resId = when (userRef.feedContext.storyCollectionStatus) {
                    StoryCollectionStatus.FAILED -> {
                        AppR.drawable.icon_error_filled_red
                    }

                    StoryCollectionStatus.NEW_STORY -> {
                        destinationFragment.putString(
                            "DEEP_LINK",
                            "${adapter.ownerFragment.fragmentComponent.environment.deepLinkScheme}://${context.getString(R.string.deepLink_create_story)}"
                        )
                        destinationFragment.putBoolean("IS_STORY_CREATION", true)
                        R.drawable.icon_create_story
                    }

                    else -> {
                        R.drawable.ic_stories_feed_play
                    }
                }

                storyMetaIcon.setBundleForDestinationFragment(destinationFragment)

                storyMetaIcon.setImageResource(resId)
                // The icon is hidden when resId is 0.
                storyMetaIcon.isVisible = resId != 0
                storyMetaIcon.setCustomOnClickListener(storyOnClickListener)
                setTag(storyMetaIcon, position, feedItem, null)
            } else {
                // Non-story rows make these views invisible rather than gone, so they still take
                // up layout space.
                holder.storyMetaIcon?.isInvisible = true
                holder.lottieBackground?.isInvisible = true
            }
        }

        private fun setDetails(holder: MifuSliderViewHolder, position: Int) {
            // Passes lottieBackground so the cover-shot loader can also use the story background
            // view.
            updateCoverShotOfFeedItemAtIndex(
                holder.image,
                feedItem,
                position,
                FeedItemPopulator.COVERSHOT_SIZE.REGULAR,
                holder.lottieBackground
            )
            if (feedItem.contentArray != null) {
                // getOrNull means a position past the end of the array hides the badge instead of
                // throwing.
                val content = feedItem.contentArray.getOrNull(position)
                val visibility = content is FeedNavContent && content.badge?.visible == true
                    || content is OfferData && content.badge?.visible == true
                holder.badge?.isVisible = visibility
            } else {
                holder.badge?.isGone = true
            }
            setContentDescription(holder, feedItem, position)
            // Only these three layouts show detail text; in other layouts the detail views are
            // left untouched.
            if (layout == FeedItemLayout.Layout.MIFU_SLIDER_LARGE_WITH_DETAILS ||
                layout == FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM_WITH_DETAILS ||
                layout == FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR
            ) {
                val text1 = requireNotNull(holder.detailsText1)
                val detailText = feedItem.getFeedItemDetailsStrings(position, homeDomain)
                // A null or empty list hides all three detail lines.
                if (detailText.isNullOrEmpty()) {
                    val text2 = requireNotNull(holder.detailsText2)
                    val text3 = requireNotNull(holder.detailsText3)
                    text1.isGone = true
                    text2.isGone = true
                    text3.isGone = true
                } else {
                    text1.isVisible = true
                    text1.text = detailText.first()
                    // The second line is shown only when there are at least two strings, and the
                    // third only when there are three; the third is drawn with a strike-through.
                    if (detailText.size > 1) {
                        val text2 = requireNotNull(holder.detailsText2)
                        text2.isVisible = true
                        text2.text = detailText[1]
                    } else {
                        holder.detailsText2?.isGone = true
                    }
                    if (detailText.size > 2) {
                        val text3 = requireNotNull(holder.detailsText3)
                        with(text3) {
                            isVisible = true
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            text = detailText[2]
                        }
                    } else {
                        holder.detailsText3?.isGone = true
                    }
                }
            }
        }

        /**
         * The header text takes priority. Without it, the story type picks which field of the
         * content at this position names the card.
         */
        fun setContentDescription(holder: MifuSliderViewHolder, feedItem: FeedItem, position: Int) {
            val storyType = feedItem.storyType

            val description = when {
                feedItem.headerText != null -> {
                    val htmlContent = Html.fromHtml(feedItem.headerText).toString()
                    htmlContent.lowercase().replace(' ', '_')
                }
                storyType.isStoryOfType(FeedItemStoryType.StoryType.SHOP_BRANDS) -> {
                    // contentArray[position] throws when the position is out of range, and each
                    // cast assumes the content type that matches the story type.
                    val feedNavContent = feedItem.contentArray[position] as FeedNavContent
                    feedNavContent.name
                }
                storyType.isStoryOfType(FeedItemStoryType.StoryType.SHOP_LIKES) ||
                        storyType.isStoryOfType(FeedItemStoryType.StoryType.SHOP_LAST_SEEN) -> {
                    val feedNavContent = feedItem.contentArray[position] as ListingSocial
                    feedNavContent.title
                }
                storyType.isStoryOfType(FeedItemStoryType.StoryType.SHOP_SHOWROOMS) -> {
                    val feedNavContent = feedItem.contentArray[position] as FeedNavContent
                    feedNavContent.collectionName
                }
                storyType.isStoryOfType(FeedItemStoryType.StoryType.DISCOVER_PEOPLE) -> {
                    val feedNavContent = feedItem.contentArray[position] as FeedNavContent
                    feedNavContent.route
                }
                // isShopUnit is checked only after the specific shop types above have been ruled
                // out.
                storyType.isShopUnit() -> {
                    val feedNavContent = feedItem.contentArray[position] as FeedNavContent
                    feedNavContent.channelGroupId
                }
                else -> null
            }

            // For example, a header "Shop <b>Brands</b>" at position 3 gives "shop_brands_3". With
            // no description, the literal "_position" is used and the index is left out.
            val contentDescription = description?.let { "${it}_${position}" } ?: "_position"
            holder.image.contentDescription = contentDescription
        }
    }
}
