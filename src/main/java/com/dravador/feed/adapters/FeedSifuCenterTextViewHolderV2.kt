/*
 * Renders one feed row as either a news item or a banner, and hides the row for any other content
 * type. render takes the item from the adapter and picks a branch by its content type. The news
 * branch and the legacy banner fill the newsItem views, while the card banner fills the bannerItem
 * views, and each branch shows its own group and hides the other. Clicks on the avatar, on message
 * links, on the content image and on the row go to feedInteractionHandler when one is given.
 * Otherwise the holder finds the hosting PMActivity, launches the fragment or deep link itself,
 * and records a feed click.
 */
package com.dravador.feed.adapters

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.FeedItemSifuCenterTextBinding
import com.dravador.application.PMApplication
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data.meta.OfferData
import com.dravador.data_model.models.Domain
import com.dravador.data.models.FeedBundle
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.data.models.FeedItemContentType.ContentType
import com.dravador.data.models.FeedOrder
import com.dravador.data.models.FeedService
import com.dravador.data_model.models.ListingSocial
import com.dravador.data.models.PartyEvent
import com.dravador.data.models.ShowSummaryFeedItem
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.news.BannerItem
import com.dravador.data_model.models.news.Information
import com.dravador.data_model.models.news.NewsItem
import com.dravador.data_model.models.story.StorySummary
import com.dravador.resources.R
import com.dravador.time.TimeFormatter
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.DateUtils
import com.dravador.utils.TextClickListener
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view.ImageViewUtils
import java.time.ZoneId

/**
 * timeFormatter is used only to format the news timestamp. homeDomain and the handler are also
 * passed to the superclass.
 */
class FeedSifuCenterTextViewHolderV2(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    private val timeFormatter: TimeFormatter,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {
    /**
     * Kept so that launchDeepLink and the avatar listener can choose between delegating a click
     * and handling it locally. A null value means this holder navigates on its own.
     */
    val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
    private val binding: FeedItemSifuCenterTextBinding = FeedItemSifuCenterTextBinding.bind(view)

    init {
        this.feedInteractionHandler = feedInteractionHandler
        binding.apply {
            // Set once, so it serves every item this holder later shows. With a handler, the click
            // is only forwarded as SifuCenterAvatarClicked and no feed click is tracked here.
            // Without a handler, the listener uses the bundle and destination that setUpImageClick
            // placed on the view.
            sifuCenterTextAvatar.setCustomOnClickListener { v, bundle, destFragment ->
                feedInteractionHandler?.let { handler ->
                    handler(FeedItemInteraction.SifuCenterAvatarClicked(getProperties(v), bundle, destFragment))
                } ?: run {
                    val activity = ContextUtils.getActivity(v.context)
                    // If the host is not a PMActivity, pmActivity is null and every launch below
                    // is skipped. trackFeedClick still runs in that case.
                    val pmActivity = if (activity is PMActivity) activity else null

                    // A destination is set only for User actors, with the user id in the bundle.
                    // Without a destination, the click falls back to a deep link string in the
                    // bundle.
                    destFragment?.let {
                        pmActivity?.launchFragment(bundle, destFragment, null)
                    } ?: run {
                        // Reads the "DEEP_LINK" key and launches nothing when the key is absent or
                        // the bundle is null.
                        val url = bundle?.getString("DEEP_LINK", null)
                        if (url != null) {
                            pmActivity?.launchDeeplink(url, false)
                        }
                    }
                    // Tagged "image", the same tag the content image click uses.
                    trackFeedClick(v, "image")
                }
            }
        }
    }

    /**
     * The superclass render runs first, and then this method fills the views for the content type.
     */
    override fun render(position: Int) {
        super.render(position)
        // A null item leaves every view exactly as the previous render left it.
        val feedItem = adapter.getItem<FeedItem>(position)
        feedItem?.let { item ->
            val feedContentType = item.contentType.type
            val context = itemView.context
            // Shared by the news message and both banner texts. Links tapped inside the HTML text
            // go through launchDeepLink with the tag "link".
            val htmlDeepLinkClickListener: TextClickListener = TextClickListener { v, link ->
                launchDeepLink(v, link, "link")
            }
            when (feedContentType) {
                // Shows the newsItem views and hides the bannerItem views, because the card banner
                // path does the opposite.
                FeedItemContentType.ContentType.NewsItem -> {
                    itemView.visibility = View.VISIBLE
                    binding.bannerItem.visibility = View.GONE
                    binding.newsItem.visibility = View.VISIBLE
                    // Only the content at index 0 is read. A missing or null entry skips all of
                    // the news rendering below, while the row stays visible.
                    val newsItem = item.getContentFromIndex(0, NewsItem::class.java)
                    newsItem?.let { newsData ->
                        binding.sifuCenterTextAvatar.setDefaultImage(R.drawable.placeholder_default_avatar)
                        binding.sifuCenterTextArrow.setImageResource(R.drawable.icon_arrow_forward_small)
                        // if the news item is read, change the text color and the arrow color to gray
                        if (newsData.isRead) {
                            // Read items get gray tones, and unread items get dark and black
                            // tones.
                            binding.sifuCenterTextArrow.setColorFilter(
                                ContextCompat.getColor(
                                    context, R.color.borderDarkGray
                                )
                            )
                            binding.sifuCenterTextMessage.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.textColorGray
                                )
                            )
                            val backgroundColor = ContextCompat.getColor(
                                context, R.color.bgColorVeryLightGray
                            )
                            binding.sifuCenterTextAvatar.setBackgroundColor(backgroundColor)
                            itemView.setBackgroundColor(backgroundColor)
                        } else {
                            // Both branches set the arrow tint, the message color and both
                            // backgrounds. A row drawn earlier as read therefore does not stay
                            // gray when it is later bound to an unread item.
                            binding.sifuCenterTextArrow.setColorFilter(
                                ContextCompat.getColor(
                                    context, R.color.textColorDarkGray
                                )
                            )
                            binding.sifuCenterTextMessage.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.textColorBlack
                                )
                            )
                            val backgroundColor =
                                ContextCompat.getColor(context, R.color.colorWhite)
                            binding.sifuCenterTextAvatar.setBackgroundColor(backgroundColor)
                            itemView.setBackgroundColor(backgroundColor)
                        }

                        //avatar image
                        setUpImageClick(binding.sifuCenterTextAvatar, newsData.actor)
                        // The transformation is set before the load starts, so the loaded image
                        // uses it. With no actor, the avatar is still made visible and shows the
                        // placeholder.
                        newsData.actor?.let { actorImage ->
                            binding.sifuCenterTextAvatar.setTransformation(
                                getActorImageTransformation(actorImage))
                            ImageViewUtils.loadImageMakeVisible(
                                binding.sifuCenterTextAvatar, getImageUrl(actorImage))
                        } ?: run {
                            binding.sifuCenterTextAvatar.visibility = View.VISIBLE
                            binding.sifuCenterTextAvatar.loadDefaultImage()
                        }

                        //icon
                        ImageViewUtils.loadImageToggleVisibility(
                            binding.sifuCenterTextIcon, newsData.icon?.url)

                        // Link spans in the message use a burgundy color, while the rest of the
                        // text keeps the read or unread color set above.
                        binding.sifuCenterTextMessage.setLinkFontColor(
                            ContextCompat.getColor(
                                context, R.color.textColorLightBurgundy))
                        // A message that is null, empty or only whitespace, such as "  ", hides
                        // the view. setTitleWithHtmlString is still called with that value.
                        binding.sifuCenterTextMessage.visibility =
                            if (!newsData.message.isNullOrBlank()) View.VISIBLE else View.GONE
                        binding.sifuCenterTextMessage.setTitleWithHtmlString(
                            newsData.message, htmlDeepLinkClickListener)

                        // Time
                        val dateString = newsData.createdAt
                        // The time is shown only when the host is a PMActivity and the created-at
                        // string parses to a date. pmActivity is used only for this check.
                        val activity = ContextUtils.getActivity(context)
                        val pmActivity = if (activity is PMActivity) activity else null
                        val date = DateUtils.getDateFromString(dateString)
                        if (pmActivity != null && date != null) {
                            // Convert Date to ZonedDateTime
                            val zonedDateTime =
                                date
                                    .toInstant()
                                    .atZone(ZoneId.systemDefault())
                            // The Date is read in the device's default zone. The text view is
                            // hidden when the formatter returns null or blank.
                            val sifuTime: CharSequence?
                            sifuTime = timeFormatter.pastDateTime(zonedDateTime, true)
                            binding.sifuCenterTextTime.apply {
                                text = sifuTime
                                visibility =
                                    if (!sifuTime.isNullOrBlank()) View.VISIBLE else View.GONE
                            }
                        } else {
                            binding.sifuCenterTextTime.visibility = View.GONE
                        }

                        // Image (Content)
                        ImageViewUtils.loadImageToggleVisibility(
                            binding.sifuCenterTextContent,
                            newsData.content?.let { getImageUrl(it) })
                        //Click action
                        val environment =
                            (context.applicationContext as PMApplication).applicationComponent.environment
                        // The content image and the row both resolve the same target. Without a
                        // target, or when getDeepLink returns null, the click does nothing. The
                        // image click is tagged "image" and the row click is tagged "list_item".
                        binding.sifuCenterTextContent.setOnClickListener { view ->
                            val target = newsData.target
                            target?.let {
                                TargetUtils.getDeepLink(it, environment.deepLinkScheme)?.let {
                                    launchDeepLink(view, it, "image")
                                }
                            }
                        }
                        // The banner paths also set the arrow's visibility, image and tint. This
                        // branch resets all three because the same arrow view is shared.
                        binding.sifuCenterTextArrow.visibility = View.VISIBLE
                        // This replaces any row listener that a banner render set earlier on this
                        // holder.
                        itemView.setOnClickListener { view ->
                            val target = newsData.target
                            target?.let {
                                TargetUtils.getDeepLink(it, environment.deepLinkScheme)?.let {
                                    launchDeepLink(view, it, "list_item")
                                }
                            }
                        }
                        //Global clicks
                        setTag(binding.sifuCenterTextAvatar, 0, item, null)
                        // Every view that can take a click gets the same item at index 0.
                        setTag(binding.sifuCenterTextMessage, 0, item, null)
                        setTag(binding.sifuCenterTextContent, 0, item, null)
                        setTag(itemView, 0, item, null)
                    }
                }

                // Like the news branch, this reads only the content at index 0. A null banner
                // leaves the chosen group shown but unfilled.
                FeedItemContentType.ContentType.BannerItem -> {
                    itemView.visibility = View.VISIBLE
                    val bannerItem = item.getContentFromIndex(0, BannerItem::class.java)
                    // isFabFeed is compared to true, so both null and false fall through to the
                    // legacy layout.
                    if (adapter.isFabFeed == true) {
                        binding.bannerItem.visibility = View.VISIBLE
                        binding.newsItem.visibility = View.GONE
                        bannerItem?.let { bannerItemData ->
                            showCardBanner(
                                ContextCompat.getColor(
                                    context,
                                    R.color.textColorWhite,
                                ),
                                bannerItemData,
                                htmlDeepLinkClickListener,
                                try {
                                    // The code prefixes bgColor with "#" and parses it, so
                                    // "FF0000" becomes opaque red. A value that does not parse
                                    // throws, and the catch falls back to white.
                                    Color.parseColor(
                                        "#" + bannerItemData.bgColor,
                                    )
                                } catch (_: Exception) {
                                    ContextCompat.getColor(context, R.color.colorWhite)
                                },
                            )
                        }
                    } else {
                        // The legacy banner reuses the news views. showLegacyBanner therefore
                        // hides the news-only parts itself.
                        binding.newsItem.visibility = View.VISIBLE
                        binding.bannerItem.visibility = View.GONE
                        bannerItem?.let { bannerItemData ->
                            showLegacyBanner(
                                ContextCompat.getColor(
                                    context,
                                    R.color.textColorWhite,
                                ),
                                bannerItemData,
                                htmlDeepLinkClickListener,
                                try {
                                    Color.parseColor(
                                        "#" + bannerItemData.bgColor,
                                    )
                                } catch (_: Exception) {
                                    ContextCompat.getColor(context, R.color.colorWhite)
                                },
                                item,
                            )
                        }
                    }
                }

                else -> {
                    // The item is not drawn, and the row's views keep whatever an earlier render
                    // left in them.
                    itemView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * textColorStringId holds a color int that was already resolved through
     * ContextCompat.getColor, and it is applied to the text, the links and the arrow tint.
     * colorInt fills both the avatar background and the row background.
     */
    private fun showLegacyBanner(
        textColorStringId: Int,
        bannerItemData: BannerItem,
        htmlDeepLinkClickListener: TextClickListener,
        colorInt: Int,
        item: FeedItem,
    ) {
        binding.apply {
            // The icon, content image and time are news-only views. They are hidden so that values
            // from an earlier news render do not show through.
            sifuCenterTextIcon.visibility = View.GONE
            sifuCenterTextContent.visibility = View.GONE
            sifuCenterTextTime.visibility = View.GONE

            sifuCenterTextMessage.apply {
                setTextColor(textColorStringId)
                setLinkFontColor(textColorStringId)
                // The message is visible only when it is not null or blank, the same rule the news
                // branch uses.
                visibility =
                    if (!bannerItemData.message.isNullOrBlank()) View.VISIBLE else View.GONE
                setTitleWithHtmlString(bannerItemData.message, htmlDeepLinkClickListener)
            }

            // avatar image for the banner is set here
            setUpImageClick(sifuCenterTextAvatar, bannerItemData.actor)
            // No placeholder is shown. With no actor, or no URL for the actor, the avatar
            // visibility is toggled by loadImageToggleVisibility and the view keeps only the
            // banner background.
            sifuCenterTextAvatar.setDefaultImage(null)
            sifuCenterTextAvatar.setBackgroundColor(colorInt)
            ImageViewUtils.loadImageToggleVisibility(
                sifuCenterTextAvatar, bannerItemData.actor?.let { getImageUrl(it) })

            sifuCenterTextArrow.visibility = View.VISIBLE
            sifuCenterTextArrow.setImageResource(R.drawable.icon_arrow_forward_small)
            sifuCenterTextArrow.setColorFilter(textColorStringId)

            // The whole row takes the banner color, and its elevation is set to zero.
            itemView.setBackgroundColor(colorInt)
            itemView.elevation = 0f
            // The environment is looked up when the click happens, and it supplies the scheme that
            // getDeepLink uses to build the link. A missing target or link does nothing.
            itemView.setOnClickListener {
                val environment =
                    (it.context.applicationContext as PMApplication).applicationComponent.environment
                bannerItemData.target?.let { target ->
                    TargetUtils.getDeepLink(target, environment.deepLinkScheme)?.let { url ->
                        launchDeepLink(it, url, "list_item")
                    }
                }
            }

            //Tag everything as content
            setTag(sifuCenterTextAvatar, 0, item, null)
            // The content image is not tagged here, since this banner keeps it hidden.
            setTag(sifuCenterTextMessage, 0, item, null)
            setTag(itemView, 0, item, null)
        }
    }

    /**
     * This is the single path for URL clicks from links, images and rows, where tag is "link",
     * "image" or "list_item". With a handler, the click is only forwarded as UrlClicked. Without
     * one, the link is launched on a PMActivity host and the click is tracked either way.
     */
    private fun launchDeepLink(v: View, link: String, tag: String) {
        feedInteractionHandler?.let { handler ->
            handler(FeedItemInteraction.UrlClicked(getProperties(v), link, tag))
        } ?: run {
            val context = v.context
            val activity = ContextUtils.getActivity(context)
            val pmActivity = if (activity is PMActivity) activity else null
            pmActivity?.launchDeeplink(link, false)
            trackFeedClick(v, tag)
        }
    }

    /**
     * Sets the click destination of the actor image
     *
     * @param imageView - The PMGlideImageView on which we neeed to add the click handler
     * @param actorData - This is the information type with ContentType and data.
     */
    private fun setUpImageClick(imageView: PMGlideImageView, actorData: Information?) {
        // A null actor, type or inner type gives a null content type. That reaches the else
        // branch, which clears the destination.
        val contentType = actorData?.type?.type

        if (contentType == ContentType.User) {
            // Only the first data element is used. An empty list yields null, because Class.cast
            // accepts null, and nothing is set. An element of another type throws
            // ClassCastException.
            val user = cast<UserReference>(actorData?.data?.firstOrNull())
            user?.let {
                val bundle = Bundle()
                // The user id goes under the key "NAME", which the avatar listener passes on to
                // the destination fragment.
                bundle.putString("NAME", it.userId)
                imageView.setBundleForDestinationFragment(bundle)

                val featureManager = PMApplication.getApplicationObject(imageView.context)
                    .applicationComponent.featureManager
                // The feature manager's closet redesign flag picks which closet container fragment
                // opens.
                val closetFragment =
                    if (featureManager.isClosetRedesignEnabled) ClosetContainerFragmentV2::class.java
                    else ClosetContainerFragment::class.java
                imageView.setDestination(closetFragment)
            }
        } else {
            // Both values are cleared so that a view reused for a non-user actor does not keep the
            // previous user's closet destination.
            imageView.setBundleForDestinationFragment(null)
            imageView.setDestination(null)
        }
    }

    /**
     * This method is used to define the image transformation according to the passed information
     *
     * @param actorData - This is the information type with ContentType and data.
     * @return an int which is used as tranformation type in PMGlideImageView
     */
    private fun getActorImageTransformation(actorData: Information): Int {
        // Service actors get transformation 0, and every other type gets 2.
        return when (actorData.type.type) {
            ContentType.Service -> 0
            else -> 2
        }
    }

    /**
     * Method to handle rules to get the image url in the given information
     *
     * @param information - This is the information type with ContentType and data.
     * @return a string url of the image
     */
    private fun getImageUrl(information: Information): String? {
        //below things will never be off the same type...so only one of these will ever fire
        return when (information.type.type) {
            // Each branch casts only the first data element to the model for its type. Empty data
            // yields null, and a mismatched element throws from cast.
            ContentType.User -> {
                //ASSUMES: the first item in the data will be the one to use
                val userData = cast<UserReference>(information.data.firstOrNull())
                userData?.let { cachedUser ->
                    cachedUser.avatar
                }
            }
            ContentType.Service -> {
                val service = cast<FeedService>(information.data.firstOrNull())
                service?.let { service ->
                    service.imageUrl
                }
            }
            // Posts use the small cover shot.
            ContentType.Post -> {
                val post = cast<ListingSocial>(information.data.firstOrNull())
                post?.let { post ->
                    //Could be full cover shot too
                    post.smallCovershot
                }
            }
            ContentType.Event -> {
                val event = cast<PartyEvent>(information.data.firstOrNull())
                event?.let { event ->
                    event.covershot
                }
            }
            ContentType.Order -> {
                val order = cast<FeedOrder>(information.data.firstOrNull())
                order?.let { order ->
                    order.imageUrl
                }
            }
            ContentType.Bundle -> {
                val bundle = cast<FeedBundle>(information.data.firstOrNull())
                bundle?.let { bundle ->
                    bundle.imageUrl
                }
            }
            // An offer with no image yields null.
            ContentType.OfferSummary -> {
                val offer = cast<OfferData>(information.data.firstOrNull())
                offer?.let { offer ->
                    offer.image?.url
                }
            }
            ContentType.StorySummary -> {
                val story = cast<StorySummary>(information.data.firstOrNull())
                story?.let { story ->
                    story.image
                }
            }
            ContentType.ShowSummary -> {
                val showSummary =
                    cast<ShowSummaryFeedItem>(information.data.firstOrNull())
                showSummary?.let { showSummary ->
                    showSummary.coverShotUrl
                }
            }
            else -> null
        }
    }

    // Throws ClassCastException when the value is not of type T
    private inline fun <reified T : Any> cast(value: Any?): T? = T::class.java.cast(value)

    /**
     * Fills the bannerItem views, so unlike the legacy path it does not need to hide the news-only
     * views. It takes no FeedItem and sets no tags.
     */
    private fun showCardBanner(
        textColorStringId: Int,
        bannerItemData: BannerItem,
        htmlDeepLinkClickListener: TextClickListener,
        colorInt: Int
    ) {
        binding.apply {
            bannerText.apply {
                setTextColor(textColorStringId)
                setLinkFontColor(textColorStringId)
                visibility =
                    if (!bannerItemData.message.isNullOrBlank()) View.VISIBLE else View.GONE
                setTitleWithHtmlString(bannerItemData.message, htmlDeepLinkClickListener)
            }
            // avatar image for the banner is set here
            setUpImageClick(bannerImage, bannerItemData.actor)
            bannerImage.setDefaultImage(null)
            bannerImage.setBackgroundColor(colorInt)
            ImageViewUtils.loadImageToggleVisibility(
                bannerImage, bannerItemData.actor?.let { getImageUrl(it) })

            bannerArrow.visibility = View.VISIBLE
            bannerArrow.setImageResource(R.drawable.icon_arrow_forward_small)
            bannerArrow.setColorFilter(textColorStringId)

            // The color is applied to the banner container instead of the row. The elevation and
            // click listener still go on itemView.
            bannerItemContainer.setBackgroundColor(colorInt)
            itemView.elevation = 0f
            // This replaces any row listener from an earlier news render. The click resolves the
            // banner target the same way the legacy banner does, with the tag "list_item".
            itemView.setOnClickListener {
                val environment =
                    (it.context.applicationContext as PMApplication).applicationComponent.environment
                bannerItemData.target?.let { target ->
                    TargetUtils.getDeepLink(target, environment.deepLinkScheme)
                        ?.let { url ->
                            launchDeepLink(it, url, "list_item")
                        }
                }
            }
        }
    }
}
