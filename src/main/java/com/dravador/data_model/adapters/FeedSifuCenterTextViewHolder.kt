/*
 * Renders one feed row whose first content entry is either a BannerItem or a NewsItem, and hides
 * the row for any other content type. render picks the branch from the item's content type. The
 * banner branch delegates to showLegacyBanner, while the news branch styles the row inline
 * according to its read state. Both branches send clicks through launchDeepLink, which opens a
 * deep link on the hosting PMActivity and then tracks the click with a type label, and both tag
 * the clickable views with the feed item. Avatar clicks instead use the listener installed in
 * init, whose destination is set per row by setUpImageClick.
 */
package com.dravador.data_model.adapters

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedBundle
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.data_model.models.FeedOrder
import com.dravador.data_model.models.FeedService
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.news.BannerItem
import com.dravador.data_model.models.news.Information
import com.dravador.data_model.models.news.NewsItem
import com.dravador.data_model.models.story.StorySummary
import com.dravador.time.TimeFormatter
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.utils.DateUtils
import com.dravador.utils.TextClickListener
import com.dravador.data.meta.OfferData
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.view.ContextUtils
import com.dravador.utils.view.ImageViewUtils

import java.time.ZoneId

class FeedSifuCenterTextViewHolder(
        view: ViewGroup,
        adapter: PMFeedUnitAdapter,
        viewType: Int,
        private val timeFormatter: TimeFormatter,
        homeDomain: Domain?
) : PMFeedViewHolderContent(view, adapter, viewType, homeDomain) {

    /**
     * View references are looked up once, when the holder is built, and reused on every rebind. A
     * recycled holder keeps whatever the previous bind left, so each branch of render sets
     * visibility, colors and listeners explicitly.
     */
    private val bannerItemView: View = view.findViewById(R.id.banner_item)
    private val newsItemView: View = view.findViewById(R.id.news_item)
    private val avatar: PMGlideImageView = view.findViewById(R.id.sifu_center_text_avatar)
    private val icon: PMGlideImageView = view.findViewById(R.id.sifu_center_text_icon)
    private val content: PMGlideImageView = view.findViewById(R.id.sifu_center_text_content)
    private val arrow: ImageView = view.findViewById(R.id.sifu_center_text_arrow)
    private val message: PMTextView = view.findViewById(R.id.sifu_center_text_message)
    private val time: PMTextView = view.findViewById(R.id.sifu_center_text_time)

    init {
        // A destination fragment set by setUpImageClick takes priority. Otherwise the bundle's
        // DEEP_LINK string is opened, if there is one. Navigation happens only when the view's
        // context resolves to a PMActivity, but the "image" click is tracked in every case.
        this.avatar.setCustomOnClickListener { view, bundle, destination ->
            val activity = ContextUtils.getActivity(view.context)
            val pmActivity = if (activity is PMActivity) activity else null

            if (destination != null) {
                pmActivity?.launchFragment(bundle, destination, null)
            } else {
                val deepLink = bundle?.getString("DEEP_LINK", null)
                if (deepLink != null) {
                    pmActivity?.launchDeeplink(deepLink, false)
                }
            }

            trackFeedClick(view, "image")
        }
    }

    override fun render(position: Int) {
        super.render(position)

        // A null item runs no branch, so the row keeps the state left by its previous bind.
        val item = adapter.getItem(position) as FeedItem?
        item?.let { feedItem ->
            when (feedItem.contentType.type) {
                FeedItemContentType.ContentType.BannerItem -> {
                    // Visibility is restored here because the else branch below hides recycled
                    // rows of unsupported types.
                    itemView.visibility = View.VISIBLE

                    val context = itemView.context
                    val clickListener = TextClickListener { widget, deepLink -> launchDeepLink(widget, deepLink, "link") }

                    val content = feedItem.getContentFromIndex(0, BannerItem::class.java)
                    newsItemView.visibility = View.VISIBLE
                    bannerItemView.visibility = View.GONE

                    // A null BannerItem at index 0 skips all rebinding, so the views keep their
                    // previous state.
                    content?.let {
                        val textColor = ContextCompat.getColor(context, R.color.textColorWhite)
                        // bgColor is stored without a leading hash, so "FF0000" becomes "#FF0000".
                        // A malformed or null value makes parseColor throw, and the color falls
                        // back to white.
                        val bgColor = try {
                            Color.parseColor("#${it.bgColor}")
                        } catch (e: Exception) {
                            ContextCompat.getColor(context, R.color.bgColorWhite)
                        }
                        showLegacyBanner(textColor, it, clickListener, bgColor, feedItem)
                    }
                }
                FeedItemContentType.ContentType.NewsItem -> {
                    itemView.visibility = View.VISIBLE

                    val newsItem = feedItem.getContentFromIndex(0, NewsItem::class.java)
                    bannerItemView.visibility = View.GONE
                    newsItemView.visibility = View.VISIBLE

                    newsItem?.let {
                        val context = itemView.context

                        // The placeholder is set on every news bind because the banner path
                        // replaces it with null.
                        avatar.setDefaultImage(R.drawable.ic_user_default)
                        arrow.setImageResource(R.drawable.icon_arrow_forward_small)

                        val color: Int
                        val textColor: Int
                        // Read items get muted styling: a gray arrow and gray text on a very light
                        // gray background. Unread items get a darker arrow and black text on
                        // white.
                        if (it.isRead) {
                            color = ContextCompat.getColor(context, R.color.borderDarkGray)
                            textColor = ContextCompat.getColor(context, R.color.textColorGray)
                        } else {
                            color = ContextCompat.getColor(context, R.color.textColorDarkGray)
                            textColor = ContextCompat.getColor(context, R.color.textColorBlack)
                        }
                        arrow.setColorFilter(color)
                        message.setTextColor(textColor)
                        val bgColor = if (it.isRead) {
                            ContextCompat.getColor(context, R.color.bgColorVeryLightGray)
                        } else {
                            ContextCompat.getColor(context, R.color.bgColorWhite)
                        }
                        avatar.setBackgroundColor(bgColor)
                        itemView.setBackgroundColor(bgColor)

                        val actor = it.actor
                        setUpImageClick(avatar, actor)

                        // Service actors use transformation 0 and every other type uses 2. Actor
                        // types with no image case in getImageUrl yield a null URL.
                        if (actor != null) {
                            avatar.setTransformation(getActorImageTransformation(actor))
                            ImageViewUtils.loadImageMakeVisible(avatar, getImageUrl(actor))
                        } else {
                            avatar.visibility = View.VISIBLE
                            avatar.loadDefaultImage()
                        }

                        ImageViewUtils.loadImageToggleVisibility(icon, it.icon?.url)

                        val linkFontColor = ContextCompat.getColor(itemView.context, R.color.textColorLightBurgundy)
                        message.setLinkFontColor(linkFontColor)
                        val htmlMessage = it.message
                        // Visibility follows whether the HTML has any non-blank text, but the
                        // string is passed to setTitleWithHtmlString in either case.
                        if (htmlMessage.isNullOrBlank()) {
                            message.visibility = View.GONE
                        } else {
                            message.visibility = View.VISIBLE
                        }
                        message.setTitleWithHtmlString(htmlMessage, TextClickListener { widget, deepLink -> launchDeepLink(widget, deepLink, "link") })

                        val dateString = it.createdAt
                        // The relative time is shown only when the host is a PMActivity and
                        // createdAt parses. The date is converted to the device's default zone
                        // before formatting, so the label follows local time.
                        val activity = ContextUtils.getActivity(itemView.context)
                        val pmActivity = if (activity is PMActivity) activity else null
                        val date = DateUtils.getDateFromString(dateString)
                        if (pmActivity != null && date != null) {
                            val zoneDate = date.toInstant().atZone(ZoneId.systemDefault())
                            val relativeDate = timeFormatter.pastDateTime(zoneDate, true)

                            // An empty formatter result hides the time view instead of leaving a
                            // blank line.
                            if (relativeDate.isNullOrBlank()) {
                                time.visibility = View.GONE
                            } else {
                                time.visibility = View.VISIBLE
                            }
                            time.text = relativeDate
                        } else {
                            time.visibility = View.GONE
                        }

                        // The content thumbnail uses the same type-based lookup as the actor
                        // image, so banner- or news-typed content yields no URL.
                        val url = it.content?.let { getImageUrl(it) }
                        ImageViewUtils.loadImageToggleVisibility(content, url)

                        val context2 = itemView.context
                        // The deep link scheme is read once per bind and captured by both click
                        // listeners below. The cast assumes the application context is a
                        // PMApplication.
                        val environment = (context2.applicationContext as PMApplication).applicationComponent.environment
                        val deepLinkScheme = environment.deepLinkScheme

                        // Image taps and row taps resolve the same target but are tracked as
                        // "image" and "list_item". A null target, or a target with no deep link,
                        // makes the tap do nothing.
                        content.setOnClickListener { view ->
                            it.target?.let { t ->
                                val deepLink = TargetUtils.getDeepLink(t, deepLinkScheme)
                                deepLink?.let { launchDeepLink(view, it, "image") }
                            }
                        }

                        arrow.visibility = View.VISIBLE

                        itemView.setOnClickListener { view ->
                            it.target?.let { t ->
                                val deepLink = TargetUtils.getDeepLink(t, deepLinkScheme)
                                deepLink?.let { launchDeepLink(view, it, "list_item") }
                            }
                        }

                        // Every clickable view is tagged with this feed item at index 0. The
                        // banner path tags the same views except content.
                        setTag(avatar, 0, feedItem, null)
                        setTag(message, 0, feedItem, null)
                        setTag(content, 0, feedItem, null)
                        setTag(itemView, 0, feedItem, null)
                    }
                }
                else -> {
                    // Unsupported content types collapse the row; the two branches above make it
                    // visible again when the holder is reused.
                    itemView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hides icon, content and time, and draws text, links and arrow in textColor over the banner's
     * parsed color. The avatar shows only the actor's image, and a row tap opens the banner
     * target.
     */
    private fun showLegacyBanner(textColor: Int, bannerItem: BannerItem, clickListener: TextClickListener, colorInt: Int, feedItem: FeedItem) {
        icon.visibility = View.GONE
        content.visibility = View.GONE
        time.visibility = View.GONE

        message.setTextColor(textColor)
        message.setLinkFontColor(textColor)

        val htmlMessage = bannerItem.message
        if (htmlMessage.isNullOrBlank()) {
            message.visibility = View.GONE
        } else {
            message.visibility = View.VISIBLE
        }
        message.setTitleWithHtmlString(htmlMessage, clickListener)

        val actor = bannerItem.actor
        setUpImageClick(avatar, actor)
        // Clearing the default image means a banner actor without an image gets no placeholder,
        // unlike news rows.
        avatar.setDefaultImage(null)
        avatar.setBackgroundColor(colorInt)
        val imageUrl = actor?.let { getImageUrl(it) }
        ImageViewUtils.loadImageToggleVisibility(avatar, imageUrl)

        arrow.visibility = View.VISIBLE
        arrow.setImageResource(R.drawable.icon_arrow_forward_small)
        arrow.setColorFilter(textColor)

        itemView.setBackgroundColor(colorInt)
        itemView.elevation = 0f
        // Unlike the news branch, this looks up the deep link scheme at click time rather than at
        // bind time.
        itemView.setOnClickListener { view ->
            val context = view.context
            val environment = (context.applicationContext as PMApplication).applicationComponent.environment
            val deepLinkScheme = environment.deepLinkScheme

            bannerItem.target?.let { t ->
                val deepLink = TargetUtils.getDeepLink(t, deepLinkScheme)
                deepLink?.let { launchDeepLink(view, it, "list_item") }
            }
        }

        setTag(avatar, 0, feedItem, null)
        setTag(message, 0, feedItem, null)
        setTag(itemView, 0, feedItem, null)
    }

    /**
     * Navigation is skipped when the context is not a PMActivity, but the click is still tracked,
     * with clickType naming the part that was tapped.
     */
    private fun launchDeepLink(view: View, deepLink: String, clickType: String) {
        val context = view.context
        val activity = ContextUtils.getActivity(context)
        val pmActivity = if (activity is PMActivity) activity else null
        pmActivity?.launchDeeplink(deepLink, false)

        trackFeedClick(view, clickType)
    }

    /**
     * Only User-typed information gets a destination: the closet fragment, with the user id stored
     * under "NAME". Any other type, including null information, clears both destination and
     * bundle, so the init listener finds no destination to open.
     */
    private fun setUpImageClick(imageView: PMGlideImageView, information: Information?) {
        val type = information?.type?.type
        val data = information?.data
        val firstData = data?.firstOrNull()

        when (type) {
            FeedItemContentType.ContentType.User -> {
                // This throws if the first data entry is not a UserReference. Empty data yields
                // null, and the destination stays cleared.
                imageView.setBundleForDestinationFragment(null)
                imageView.setDestination(null)
                val userReference = cast<UserReference>(firstData)
                userReference?.let { obj ->
                    val bundle = Bundle()
                    bundle.putString("NAME", obj.userId)
                    imageView.setBundleForDestinationFragment(bundle)
                    imageView.setDestination(ClosetContainerFragment::class.java)
                }
            }
            else -> {
                imageView.setBundleForDestinationFragment(null)
                imageView.setDestination(null)
            }
        }
    }

    // Transformation id for the actor image: 0 for services, 2 for everything else
    private fun getActorImageTransformation(actor: Information): Int {
        val type = actor.type
        return when (type.type) {
            FeedItemContentType.ContentType.Service -> 0
            else -> 2
        }
    }

    /**
     * Reads the first data entry according to the information's type; for example, a User entry
     * yields its avatar and a Post entry yields its small covershot. Types without images return
     * null, as does empty data, while a first entry of the wrong class makes cast throw. The when
     * is an expression with no else, so every ContentType must be listed for it to compile.
     */
    private fun getImageUrl(information: Information): String? {
        val type = information.type.type
        val firstData = information.data.firstOrNull()
        return when (type) {
            FeedItemContentType.ContentType.BannerItem,
            FeedItemContentType.ContentType.NewsItem,
            FeedItemContentType.ContentType.Brand,
            FeedItemContentType.ContentType.UserProfile,
            FeedItemContentType.ContentType.Collection,
            FeedItemContentType.ContentType.PromotionalUnit,
            FeedItemContentType.ContentType.NavButton,
            FeedItemContentType.ContentType.FeedUnit,
            FeedItemContentType.ContentType.InfoMessage,
            FeedItemContentType.ContentType.Invalid,
            FeedItemContentType.ContentType.Story,
            FeedItemContentType.ContentType.LocalSimilarListings,
            FeedItemContentType.ContentType.NavText,
            FeedItemContentType.ContentType.Empty,
            FeedItemContentType.ContentType.BundleSummary,
            FeedItemContentType.ContentType.OrderSummary,
            FeedItemContentType.ContentType.Show,
            FeedItemContentType.ContentType.ShowSummary -> null

            FeedItemContentType.ContentType.User -> {
                val userReference = cast<UserReference>(firstData)
                userReference?.avatar
            }
            FeedItemContentType.ContentType.Service -> {
                val service = cast<FeedService>(firstData)
                service?.imageUrl
            }
            FeedItemContentType.ContentType.Post -> {
                val social = cast<ListingSocial>(firstData)
                social?.smallCovershot
            }
            FeedItemContentType.ContentType.Event -> {
                val event = cast<PartyEvent>(firstData)
                event?.covershot
            }
            FeedItemContentType.ContentType.Order -> {
                val order = cast<FeedOrder>(firstData)
                order?.imageUrl
            }
            FeedItemContentType.ContentType.Bundle -> {
                val bundle = cast<FeedBundle>(firstData)
                bundle?.imageUrl
            }
            FeedItemContentType.ContentType.OfferSummary -> {
                val offerData = cast<OfferData>(firstData)
                offerData?.image?.url
            }
            FeedItemContentType.ContentType.StorySummary -> {
                val storySummary = cast<StorySummary>(firstData)
                storySummary?.image
            }
        }
    }

    // Class.cast passes null through and throws on a mismatched type
    private inline fun <reified T : Any> cast(value: Any?): T? = T::class.java.cast(value)
}
