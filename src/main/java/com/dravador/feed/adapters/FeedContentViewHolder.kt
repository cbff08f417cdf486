/*
 * Binds one content entry of a feed item to a cover-shot image view. It builds navigation
 * arguments, picks the screen a tap opens, styles the border and transformation, loads the image
 * and overlay text, and attaches id tags. updateCoverShotOfFeedItemAtIndex is the entry point: it
 * builds a Bundle first, then calls setBorder (user entries go to getUserBorder, which may drive a
 * Lottie ring) and setTransformation, then sets the destination and loads content. It ends by
 * handing the Bundle to the view and calling the base setTag. Many branches read the application
 * component from the view's context for the deep-link scheme or the closet-redesign feature flag.
 */
package com.dravador.feed.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieAnimationView
import com.dravador.application.PMApplication
import com.dravador.application.PMApplicationSession
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data.meta.OfferData
import com.dravador.data.models.BundleSummary
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.data_model.models.FeedItemImageLayout
import com.dravador.data_model.models.FeedItemLayout
import com.dravador.data_model.models.ListingSocial
import com.dravador.data.models.MyPurchasesFeed
import com.dravador.data.models.PartyEvent
import com.dravador.data_model.models.DravadorPost
import com.dravador.data.models.ShowFeedItem
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.data_model.models.inner_models.FeedNavContent
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.livestream.LiveShowActivity
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.resources.R
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PartyV2Fragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.ui.fragments.livestream.container.LiveShowContainerFragment
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.user.UserInfoDetails
import com.dravador.utils.FeedItemPopulator
import com.dravador.utils.NumberUtils
import com.dravador.utils.target.TargetUtils

/**
 * View holder for feed cells that show content cover shots; every constructor argument goes
 * unchanged to FeedViewHolder, and the interaction handler defaults to null.
 */
open class FeedContentViewHolder(view: ViewGroup,
                            adapter: PMFeedUnitAdapter,
                            viewType: Int,
                            homeDomain: Domain?,
                            feedInteractionHandler: ((FeedItemInteraction) -> Unit)? = null) :
            FeedViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    /**
     * Keeps the constructor's ViewGroup as a public property typed as ViewGroup, unlike itemView.
     */
    val view : ViewGroup = view

    /**
     * The same "content" string is passed to setTag at the end of binding.
     */
    override fun getTrackingLocation(): String =
        "content"

    /**
     * size selects which image URL variant is loaded, and lottieAnimationView, when not null, is
     * the story ring drawn over user entries.
     */
    fun updateCoverShotOfFeedItemAtIndex(coverShot: PMGlideImageView,
                                         feedItem: FeedItem,
                                         index: Int,
                                         size: FeedItemPopulator.COVERSHOT_SIZE,
                                         lottieAnimationView: LottieAnimationView?) {
        // A non-null content id wins over every type-specific branch below, so the bundle then
        // starts with only "ID" until later steps add keys.
        val contentId = feedItem.getContentIdFromIndex(index)
        // Declared without an initializer; each branch of the when below assigns it exactly once,
        // which the compiler enforces.
        val bundle: Bundle

        if (contentId != null) {
            bundle = bundleOf("ID" to contentId)
        } else {
            // Without a content id, each type reads its own model from the content array; if that
            // lookup returns null, the key is still put with a null value.
            when (feedItem.contentType.type) {
                FeedItemContentType.ContentType.UserProfile -> {
                    val user = feedItem.getContentFromIndex(index, UserInfoDetails::class.java)
                    // Profiles are addressed by user id under "NAME" rather than by "ID".
                    bundle = bundleOf("NAME" to user?.pmUserId)
                }
                FeedItemContentType.ContentType.Event -> {
                    val party = feedItem.getContentFromIndex(index, PartyEvent::class.java)
                    bundle = bundleOf("ID" to party?.id)
                }
                FeedItemContentType.ContentType.BundleSummary -> {
                    val bundleSummary = feedItem.getContentFromIndex(index, BundleSummary::class.java)
                    val dl = bundleSummary?.target?.url
                    bundle = bundleOf("DEEP_LINK" to dl)
                }
                FeedItemContentType.ContentType.OrderSummary -> {
                    val mySales = feedItem.getContentFromIndex(index, MyPurchasesFeed::class.java)
                    // The scheme is combined with the target to build the deep link; the cast
                    // requires the application object to be a PMApplication.
                    val scheme = (itemView.context.applicationContext as PMApplication)
                        .applicationComponent.environment.deepLinkScheme

                    val dl = mySales?.target?.let { TargetUtils.getDeepLink(it, scheme) }

                    bundle = bundleOf("DEEP_LINK" to dl)
                }
                FeedItemContentType.ContentType.OfferSummary -> {
                    val offer = feedItem.getContentFromIndex(index, OfferData::class.java)
                    val scheme = (itemView.context.applicationContext as PMApplication)
                        .applicationComponent.environment.deepLinkScheme

                    val dl = offer?.target?.let { TargetUtils.getDeepLink(it, scheme) }

                    bundle = bundleOf("DEEP_LINK" to dl)
                }
                FeedItemContentType.ContentType.NavButton -> {
                    val navContent = feedItem.getContentFromIndex(index, FeedNavContent::class.java)

                    // The scheme is looked up only when nav content exists; a missing entry or a
                    // null target gives a null "DEEP_LINK".
                    val dl = if (navContent != null) {
                        val scheme = (itemView.context.applicationContext as PMApplication)
                            .applicationComponent.environment.deepLinkScheme
                        navContent.toTarget()?.let { TargetUtils.getDeepLink(it, scheme) }
                    } else {
                        null
                    }
                    bundle = bundleOf("DEEP_LINK" to dl)
                }
                FeedItemContentType.ContentType.Show -> {
                    val show = feedItem.getContentFromIndex(index, ShowFeedItem::class.java)
                    // If show or its creator is null, the session user id is compared against
                    // null.
                    val isMyShow = PMApplicationSession.GetPMSession().userId == show?.creator?.userId
                    // Only a live show owned by someone else opens scrollable; an IN_PROGRESS show
                    // by the viewer, or any show not in progress, gets NOT_SCROLLABLE.
                    val mode = if (show?.status == ShowStatus.IN_PROGRESS && !isMyShow) LiveShowContainerMode.SCROLLABLE else LiveShowContainerMode.NOT_SCROLLABLE
                    bundle = bundleOf("KEY_SHOW_ID" to show?.id, "container_mode" to mode)
                }
                else -> {
                    // Any type not listed above is read as a post, and its target URL becomes the
                    // deep link.
                    val post = feedItem.getContentFromIndex(index, DravadorPost::class.java)
                    val dl = post?.target?.url
                    bundle = bundleOf("DEEP_LINK" to dl)
                }
            }
        }

        // Clears border styling left from an earlier bind of this recycled view before setBorder
        // applies new styling.
        coverShot.resetBorder()
        setBorder(coverShot, feedItem, index, lottieAnimationView)
        setTransformation(coverShot, feedItem, index)

        // The default image URL is set before any load, so the view has a fallback when no content
        // image URL exists.
        coverShot.setDefaultImage(feedItem.getDefaultContentImageUrlFromIndex(index))

        //Set Destinations based on content type
        val destinationType = feedItem.contentType.type
        // This second pass over the same type adds destination keys to the bundle built above and
        // picks the screen the tap opens.
        when (destinationType) {
            FeedItemContentType.ContentType.Brand -> {
                // The checkout story differs only by adding BRAND_MODE "JUST_IN"; both branches
                // open the brand channel keyed by contentId, which is null if no content id was
                // found.
                if (feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.BRAND_CHECKOUT_MIFU)) {
                    bundle.putString("BRAND_MODE", "JUST_IN")
                    bundle.putString("CHANNEL_GROUP", "brand")
                    bundle.putString("CHANNEL_TYPE", contentId)
                    coverShot.setDestination(ChannelContainerFragment::class.java)
                } else {
                    bundle.putString("CHANNEL_GROUP", "brand")
                    bundle.putString("CHANNEL_TYPE", contentId)
                    coverShot.setDestination(ChannelContainerFragment::class.java)
                }
            }
            FeedItemContentType.ContentType.User -> {
                val reference = feedItem.getContentFromIndex(index, UserReference::class.java)

                // A user entry without a deep link opens a closet screen, the same as a linked
                // entry that is neither a just-in visit nor a story.
                if (reference != null && reference.hasDeeplink()) {
                    val contextInfo = reference.feedContext
                    val context: Context = itemView.context
                    // A just-in visit only sets "DEEP_LINK"; this branch sets no destination or
                    // click listener.
                    if (reference.isJustInVisit) {
                        bundle.putString("DEEP_LINK", contextInfo.target_url)
                    } else if (feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)) {
                        bundle.putString("USER_ID", reference.userId)
                        // NEW_STORY sends the tap to the story-creation deep link, built as scheme
                        // + "://" + the resource path; any other status opens the context's target
                        // URL.
                        if (contextInfo.storyCollectionStatus == StoryCollectionStatus.NEW_STORY) {
                            bundle.putBoolean("IS_STORY_CREATION", true)
                            bundle.putString("DEEP_LINK",
                                PMApplication.getApplicationObject(context).applicationComponent
                                    .environment.deepLinkScheme + "://" + context.getString(R.string.deepLink_create_story))
                        } else {
                            bundle.putBoolean("IS_STORY_CREATION", false)
                            bundle.putString("DEEP_LINK", contextInfo.target_url)
                        }
                        // Stories use a custom click listener instead of a destination fragment.
                        coverShot.setCustomOnClickListener(getStoryOnClickListener())
                    } else if (PMApplication.getApplicationObject(coverShot.context)
                            .applicationComponent.featureManager.isClosetRedesignEnabled) {
                        // Clearing the custom listener removes a story listener that a recycled
                        // view may still hold.
                        coverShot.setDestination(ClosetContainerFragmentV2::class.java)
                        coverShot.setCustomOnClickListener(null)
                    } else {
                        coverShot.setDestination(ClosetContainerFragment::class.java)
                        coverShot.setCustomOnClickListener(null)
                    }
                } else if (PMApplication.getApplicationObject(coverShot.context)
                        .applicationComponent.featureManager.isClosetRedesignEnabled) {
                    coverShot.setDestination(ClosetContainerFragmentV2::class.java)
                    coverShot.setCustomOnClickListener(null)
                } else {
                    coverShot.setDestination(ClosetContainerFragment::class.java)
                    coverShot.setCustomOnClickListener(null)
                }
            }
            FeedItemContentType.ContentType.Post -> {
                coverShot.setDestination(ListingDetailsFragment::class.java)
                // Listing and lister ids go into view tags under resource ids rather than into the
                // bundle.
                coverShot.setTag(R.id.LISTING_ID, contentId)
                // Reads the entry straight from contentArray and casts it, so a Listing entry must
                // be a ListingSocial.
                val img = feedItem.contentArray.get(index) as ListingSocial
                coverShot.setTag(R.id.LISTER_ID, img.userId)
            }
            FeedItemContentType.ContentType.UserProfile -> {
                if (PMApplication.getApplicationObject(coverShot.context)
                        .applicationComponent.featureManager.isClosetRedesignEnabled) {
                    coverShot.setDestination(ClosetContainerFragmentV2::class.java)
                } else {
                    coverShot.setDestination(ClosetContainerFragment::class.java)
                }
            }
            FeedItemContentType.ContentType.Event -> {
                coverShot.setDestination(PartyV2Fragment::class.java)
            }
            FeedItemContentType.ContentType.Show -> {
                // Shows open through an activity that hosts the container fragment; the show id
                // and container_mode reach it through setBundleForDestinationFragment below.
                coverShot.setActivityDestination(LiveShowContainerFragment::class.java, LiveShowActivity::class.java)
            }
            else -> {
                // Content type with ordinal 7 has no destination and may size itself by aspect ratio
                if (destinationType.ordinal == 7) {
                    coverShot.setDestination(null)
                    // Only the single-row and medium-slider layouts switch to aspect-ratio sizing;
                    // other layouts keep their current sizing.
                    val currentLayout = feedItem.layoutInfo.imageLayout.currentLayout
                    if (currentLayout == FeedItemLayout.Layout.MIFU_SINGLE_ROW
                        || currentLayout == FeedItemLayout.Layout.MIFU_SLIDER_MEDIUM) {
                        coverShot.resetImageSetFlag()
                        coverShot.setLayoutType(3)
                        val aspectRatio = NumberUtils.getFloat(feedItem.aspectRatio)
                        // A missing or unparsable aspect ratio makes getFloat return null, which
                        // falls back to 1.0, a square image.
                        coverShot.setAspectRatio(aspectRatio ?: 1.0f)
                    }
                }
            }
        }
        val imageString = feedItem.getContentImageUrlFromIndex(index, size)
        var contentString = feedItem.getOverlayStringFromIndex(index)
        // Newlines become HTML line breaks, so the overlay is rendered as markup; null becomes "",
        // which isContentStringShowable rejects.
        if (contentString != null) {
            contentString = contentString.replace("\n", "<br/>")
        }

        if (contentString == null) {
            contentString = ""
        }
        // Without an image URL the view drops its old URL, shows the default image and clears, so
        // a recycled cell does not keep the previous picture.
        if (imageString != null) {
            coverShot.loadImage(imageString)
        } else {
            coverShot.resetImageUrl()
            coverShot.loadDefaultImage()
            coverShot.clear()
        }

        // Bundle summaries center their overlay text; other types use the view's default
        // alignment.
        if (isContentStringShowable(contentString, feedItem)) {
            when (feedItem.contentType.type) {
                FeedItemContentType.ContentType.BundleSummary -> {
                    coverShot.loadImageWithString(contentString,imageString != null && imageString.isNotEmpty(), Layout.Alignment.ALIGN_CENTER)
                }
                else -> coverShot.loadImageWithString(contentString,
                    imageString != null && imageString.isNotEmpty())
            }
        }

        // Handed over only after both passes, so the destination receives every key put above.
        coverShot.setBundleForDestinationFragment(bundle)

        // Stores the type-specific id in a view tag; a null id sets no tag.
        when (feedItem.contentType.type) {
            FeedItemContentType.ContentType.BundleSummary -> {
                val fdItem = feedItem.getContentFromIndex(index, BundleSummary::class.java)
                val bundleId = fdItem?.bundleId
                if (bundleId != null) {
                    coverShot.setTag(R.id.BUNDLE, bundleId)
                }
            }
            FeedItemContentType.ContentType.OfferSummary -> {
                val fdItem = feedItem.getContentFromIndex(index, OfferData::class.java)
                // The offer id comes from the target's data map under "offer_id".
                val offerId = fdItem?.target?.data?.get("offer_id")
                if (offerId != null) {
                    coverShot.setTag(R.id.OFFER, offerId)
                }
            }
            FeedItemContentType.ContentType.OrderSummary -> {
                val fdItem = feedItem.getContentFromIndex(index, MyPurchasesFeed::class.java)
                val orderId = fdItem?.id

                if (orderId != null) {
                    coverShot.setTag(R.id.ORDER, orderId)
                }
            }
            else -> {

            }
        }

        // Passes "content" as the location to the base class's setTag, the same value
        // trackingLocation returns.
        this.setTag(coverShot, index, feedItem, "content")
    }

    /**
     * Turns the border on when the layout's border state is SHOW; otherwise it decides by type.
     * Brands keep it on, nav buttons get one only when they lack an image, users defer to
     * getUserBorder, and every other type hides both the border and the Lottie view.
     */
    fun setBorder(imageView: PMGlideImageView,
                  item: FeedItem,
                  index: Int,
                  lottieAnimationView: LottieAnimationView?) {
        val current_content = item.contentType
        val imageLayout = item.imageLayout
        var show = true

        if (imageLayout.borderState != FeedItemImageLayout.BorderState.SHOW) {
            val contentType = current_content.type
            when(contentType) {
                FeedItemContentType.ContentType.Brand -> {

                }
                FeedItemContentType.ContentType.NavButton -> {
                    // Always checks the REGULAR size, whatever size the caller loads; for example,
                    // a nav button with an empty URL gets a border.
                    val contentImageUrl =
                        item.getContentImageUrlFromIndex(index, FeedItemPopulator.COVERSHOT_SIZE.REGULAR)
                    show =
                        contentImageUrl == null || contentImageUrl.isEmpty()
                }
                FeedItemContentType.ContentType.User -> {
                    show = getUserBorder(item, index, imageLayout, imageView, lottieAnimationView)
                }
                else -> {
                    lottieAnimationView?.visibility = View.INVISIBLE
                    show = false
                }
            }
        }

        imageView.setShowBorder(show)
    }

    /**
     * Returns true only for a just-in visit in the xsmall circular slider, after styling a
     * circular ring with stroke width 2. A story entry drives the Lottie ring and still returns
     * false. A missing reference or feed context returns false before the Lottie view is touched.
     */
    private fun getUserBorder(
        item: FeedItem,
        index: Int,
        imageLayout: FeedItemImageLayout,
        imageView: PMGlideImageView,
        lottieAnimationView: LottieAnimationView?): Boolean {
        var show = false
        val reference = item.getContentFromIndex(index, UserReference::class.java) ?: return show
        val contextInfo = reference.feedContext ?: return show

        if (imageLayout.currentLayout == FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR && reference.isJustInVisit) {
            imageView.setBorderType(PMGlideImageView.BorderType.CIRCULAR_BORDER_TO_SHOW_STATE)
            imageView.setBorderStrokeWidth(2f)
            // Burgundy marks an unvisited user; if either visited flag is set, the ring is gray.
            imageView.setBorderColor(
                if (!contextInfo.visitedFlag && !contextInfo.isVisited)
                    R.color.bgColorLightBurgundy
                else
                    R.color.borderColorGray)
            show = true
        } else if (item.storyType.isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)) {
            // Without a Lottie view, story entries get neither a ring nor a border.
            lottieAnimationView?.let {
                val status = contextInfo.storyCollectionStatus
                lottieAnimationView.visibility = View.VISIBLE
                status?.let {
                    when (status) {
                        StoryCollectionStatus.LOADING -> {
                            // Skipping when already animating keeps a LOADING ring from restarting
                            // on every rebind.
                            if (!lottieAnimationView.isAnimating) {
                                lottieAnimationView.setAnimation(R.raw.posh_stories_loading)
                                // Loops until a later bind with another status cancels it.
                                lottieAnimationView.repeatCount = ValueAnimator.INFINITE
                                lottieAnimationView.playAnimation()
                            }
                        }
                        StoryCollectionStatus.NEW_STORY,
                        StoryCollectionStatus.NO_STORY -> {
                            // Cancelling first stops a loading loop left from an earlier bind
                            // before the ring is hidden or its image swapped.
                            lottieAnimationView.cancelAnimation()
                            lottieAnimationView.visibility = View.INVISIBLE
                        }
                        StoryCollectionStatus.UNSEEN,
                        StoryCollectionStatus.FAILED -> {
                            lottieAnimationView.cancelAnimation()
                            lottieAnimationView.setImageResource(R.drawable.icon_stories_ring_unseen)
                        }
                        StoryCollectionStatus.SEEN -> {
                            lottieAnimationView.cancelAnimation()
                            lottieAnimationView.setImageResource(R.drawable.icon_stories_ring_seen_thin)
                        }
                        else -> { }
                    }
                }
            }
        } else {
            // Users that are neither just-in visits nor stories have their ring hidden, so a
            // recycled view does not keep one.
            lottieAnimationView?.visibility = View.INVISIBLE
        }
        return show
    }

    /**
     * Chooses a transformation code for user and profile images by layout; other types, and users
     * in other layouts, keep the view's current transformation.
     */
    private fun setTransformation(imageView: PMGlideImageView, item: FeedItem, index : Int) {
        val imageLayout = item.imageLayout
        val contentType = item.contentType.type

        when(contentType) {
            FeedItemContentType.ContentType.User -> {
                val reference = item.getContentFromIndex(index, UserReference::class.java)
                if (imageLayout.currentLayout == FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR) {
                    if (reference != null && reference.isJustInVisit) {
                        // Just-in visits in the xsmall circular slider use a different code from
                        // other users in that layout.
                        imageView.setTransformation(3)
                    } else {
                        imageView.setTransformation(2)
                    }
                }
            }
            FeedItemContentType.ContentType.UserProfile -> {
                // The two profile layouts use code 2, the same as non-just-in users; every other
                // profile layout is reset to 0.
                if (imageLayout.currentLayout == FeedItemLayout.Layout.SIFU_PROFILE
                            || imageLayout.currentLayout == FeedItemLayout.Layout.SIFU_PROFILE_SOCIAL) {
                    imageView.setTransformation(2)
                } else {
                    imageView.setTransformation(0)
                }
            }
            else -> { }
        }
    }

    /**
     * The caller already turns null into "", so an empty string is the usual false case. The two
     * slider layouts never show overlay text.
     */
    private fun isContentStringShowable(contentString: String?, item: FeedItem): Boolean {
        var showable = false
        if (contentString != null && contentString.isNotEmpty() &&
            item.imageLayout.currentLayout != FeedItemLayout.Layout.MIFU_SLIDER_XSMALL_CIRCULAR &&
            item.imageLayout.currentLayout != FeedItemLayout.Layout.MIFU_PARTY_SLIDER) {
            showable = true
        }
        return showable
    }
}
