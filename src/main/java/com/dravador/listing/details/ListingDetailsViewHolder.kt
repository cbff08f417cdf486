/*
 * Binds every row type of a listing details screen from one RecyclerView holder: each populate
 * method binds its own generated view binding onto the same item view and sends taps to the single
 * listingInteraction callback, so the holder never handles an action itself. The adapter must call
 * the populate method that matches the layout the holder was inflated with, because each one binds
 * that layout's binding. Video state lives in the nullable player field. loadMediaPlayer creates
 * it, start, pause and resume drive it, and unloadMediaPlayer pauses or drops it, while userPaused
 * records the play button toggle. The media pager reuses one HorizontalMediaScrollAdapter per
 * holder, which tryUnbindMediaAdapter detaches and rebind reattaches, and later mute, play and
 * refresh updates reach it as item change notifications.
 */
package com.dravador.listing.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.R as AppR
import com.dravador.app.databinding.CommentItemV2Binding
import com.dravador.app.databinding.ListingDetailsAboutTheSellerBinding
import com.dravador.app.databinding.ListingDetailsActionsBinding
import com.dravador.app.databinding.ListingDetailsAddToBundleButtonBinding
import com.dravador.app.databinding.ListingDetailsHeaderBinding
import com.dravador.app.databinding.ListingDetailsImageContainerBinding
import com.dravador.app.databinding.ListingDetailsInfoBinding
import com.dravador.app.databinding.ListingDetailsLikesViewBinding
import com.dravador.app.databinding.ListingDetailsMediaViewpagerContainerBinding
import com.dravador.app.databinding.ListingDetailsPoshProtectContainerBinding
import com.dravador.app.databinding.ListingDetailsSellSimilarBinding
import com.dravador.app.databinding.ListingDetailsStyleTagButtonBinding
import com.dravador.app.databinding.ListingDetailsSystemMessageHeaderBinding
import com.dravador.app.databinding.ListingDetailsVideoContainerBinding
import com.dravador.app.databinding.ListingGridItemSummaryBinding
import com.dravador.app.databinding.ListingSummaryGridBinding
import com.dravador.app.databinding.ListingSystemMsgBinding
import com.dravador.core.string.getString
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.inner_models.FindSimilarOption
import com.dravador.data_model.models.story.MediaType
import com.dravador.data_model.models.toNew
import com.dravador.db.DbApi
import com.dravador.listing.details.ListingDetailsFragment.ListingDetailsGalleryMedia
import com.dravador.listing.details.ListingDetailsFragment.ListingDetailsHeaderData
import com.dravador.listing.details.ListingDetailsFragment.ListingDetailsImageData
import com.dravador.listing.details.ListingDetailsFragment.ListingDetailsInfoData
import com.dravador.listing.details.ListingDetailsFragment.MediaGalleryData
import com.dravador.listing.details.ListingDetailsStickyAdapter.CommentListingData
import com.dravador.listing.details.ListingDetailsStickyAdapter.STATE
import com.dravador.listing.details.ListingDetailsStickyAdapter.SimilarListingData
import com.dravador.listing.details.ListingDetailsViewModel.SellSimilarData
import com.dravador.listing.details.ListingDetailsViewModel.SellerData
import com.dravador.listing.details.ListingInteraction.AboutTheSeller
import com.dravador.listing.details.ListingInteraction.AddComment
import com.dravador.listing.details.ListingInteraction.ExpandVideo
import com.dravador.listing.details.ListingInteraction.HorizontalMediaClicked
import com.dravador.listing.details.ListingInteraction.LikeListing
import com.dravador.listing.details.ListingInteraction.LongPressComment
import com.dravador.listing.details.ListingInteraction.LongPressListing
import com.dravador.listing.details.ListingInteraction.MeasurementChart
import com.dravador.listing.details.ListingInteraction.MuteClicked
import com.dravador.listing.details.ListingInteraction.PinchToZoomAction
import com.dravador.listing.details.ListingInteraction.PlayListingVideo
import com.dravador.listing.details.ListingInteraction.ReplyComment
import com.dravador.listing.details.ListingInteraction.ReportComment
import com.dravador.listing.details.ListingInteraction.RetryListingVideoUpload
import com.dravador.listing.details.ListingInteraction.SellSimilar
import com.dravador.listing.details.ListingInteraction.ShareListing
import com.dravador.listing.details.ListingInteraction.SimilarListingAddToBundleAction
import com.dravador.listing.details.ListingInteraction.SimilarListingLikeAction
import com.dravador.listing.details.ListingInteraction.SimilarListingUnLikeAction
import com.dravador.listing.details.ListingInteraction.SizeChart
import com.dravador.listing.details.ListingInteraction.SizeView
import com.dravador.listing.details.ListingInteraction.UnlikeListing
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.models.user.ProfileV2
import com.dravador.resources.R
import com.dravador.time.TimeFormatter
import com.dravador.ui.customviews.ListingDetailsColorItem
import com.dravador.ui.customviews.PMCovershotGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.customviews.PinchZoomImageView
import com.dravador.ui.customviews.SearchFilterTextView.MODE
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.AudioState
import com.dravador.utils.event_tracking.constants.TrackingConstants
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.DateUtils
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.StringUtils
import com.dravador.utils.TextFormatter
import com.dravador.utils.ViewUtils
import com.dravador.utils.color.ColorUtils
import com.dravador.utils.domain.getCurrencyIconGreen
import com.dravador.utils.domain.getPriceDropIcon
import com.dravador.utils.getLocalizedString
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.isZero
import com.dravador.utils.toZonedDateTime
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.Event.EventDetails
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view_holders.PMRecyclerViewHolder
import com.dravador.video.player.MediaPlayer
import com.dravador.views.ListingStatusView
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import timber.log.Timber

/**
 * Constructor arguments are shared by all row types. videoHeight sizes the container of an
 * uploaded or playable video, while the uploading and failed states use a dimension resource
 * instead. autoPlayVideo selects between two control layouts: a separate mute button with an
 * always-visible play toggle and repeat-all looping, or the player's own mute and expand buttons
 * with the play button shown only while paused. userPaused is public and mutable, so the owner can
 * read or reset the toggle state that the play button keeps.
 */
class ListingDetailsViewHolder(
    private val view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val homeDomain: Domain,
    private val viewingDomain: Domain,
    private val timeFormatter: TimeFormatter,
    private val videoHeight: Int,
    private val dataSourceFactory: DataSource.Factory,
    private val playerCallback: (ListingVideoUiModel.PlayListingVideoUiModel, com.dravador.video.player.PlayerState) -> Unit,
    private val listingInteraction: (ListingInteraction) -> Unit,
    private val autoPlayVideo: Boolean,
    private val onPageChange: (Int) -> Unit,
    private val audioState: AudioState,
    val isFullScreenImageGalleryEnabled: Boolean,
    var userPaused: Boolean = false
) : PMRecyclerViewHolder(view) {

    /**
     * Null until loadMediaPlayer creates it, and null again after unloadMediaPlayer releases it in
     * non-autoplay mode. start, pause, resume and the mute calls all use safe calls, so they do
     * nothing while it is null.
     */
    private var player: MediaPlayer? = null
    private val context = view.context

    /**
     * Built once per holder and reused across binds. populateMediaScroll, rebind and the payload
     * updates all target this same instance, so a holder never swaps in a fresh gallery adapter.
     */
    private var imageGalleryAdapter =
        HorizontalMediaScrollAdapter(lifecycleOwner, dataSourceFactory, playerCallback, listingInteraction, audioState)

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    /**
     * Fills the header row from the listing data: avatar, user name, published-at line, price drop
     * badge, and like and comment controls. It then hands the same binding to the promo banner and
     * like icon helpers. Example: a priceDropPercentage of 15 shows the badge with the viewing
     * domain's price drop icon and the drop_percentage format applied to 15 in the default locale,
     * while 0 or less hides the badge.
     */
    fun populateListingDetailsHeader(headerData: ListingDetailsHeaderData) {
        with(headerData.listingDetailsContainer.data) listingDetails@{
            with(ListingDetailsHeaderBinding.bind(view)) {
                this.listingDetailsHeaderAvatar.setUser(this@listingDetails.userId)
                this.listingDetailsHeaderAvatar.setTransformation(2)
                this.listingDetailsHeaderAvatar.setDefaultImage(R.drawable.default_avataar)
                this.listingDetailsHeaderAvatar.loadImage(this@listingDetails.creator_picture_url)
                // The seller's name opens the seller's closet.
                this.listingDetailsHeaderUserName.setUserName(this@listingDetails.userName) { _, _ ->
                    listingInteraction(
                        ListingInteraction.SellerClosetClick(this@listingDetails.userId, this@listingDetails.userName, "header")
                    )
                }
                this.listingDetailsHeaderAttribution.text =
                    TextFormatter(view.context, timeFormatter).getPublishedAtMessageString(this@listingDetails)
                var priceDropPercentage = this@listingDetails.priceDropPercentage
                if (priceDropPercentage > 0) {
                    this.listingDetailsHeaderPriceDrop.visibility = View.VISIBLE
                    // A currency without its own price-drop icon shows none.
                    viewingDomain.toNew().getPriceDropIcon()?.let {
                        this.listingDetailsHeaderPriceDropIcon.setImageResource(it)
                    }
                    val priceDropText =
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.drop_percentage),
                            priceDropPercentage
                        )
                    this.listingDetailsHeaderPriceDropText.text = priceDropText
                } else {
                    this.listingDetailsHeaderPriceDrop.visibility = View.GONE
                }
                // The like interaction is raised in onAnimationEnd, so it fires only after the
                // bounce animation finishes. handleLike then picks like or unlike from the status
                // at that moment, tagged with the location "header".
                this.listingDetailsHeaderLike.setOnClickListener {
                    val anim: Animation = AnimationUtils.loadAnimation(
                        this.listingDetailsHeaderLike.context,
                        R.anim.bounce
                    )
                    this.listingDetailsHeaderLike.startAnimation(anim)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(p0: Animation?) {

                        }

                        override fun onAnimationEnd(p0: Animation?) {
                            handleLike(this@listingDetails, "header")
                        }

                        override fun onAnimationRepeat(p0: Animation?) {

                        }
                    })

                }
                // The comment count uses the same abbreviating formatter that setLikeButtonState
                // uses for the like count.
                this.listingDetailsHeaderCommentsCount.text =
                    StringUtils.abbreviatedStringRepresentationOfNumber(this@listingDetails.totalComments)
                this.listingDetailsHeaderComment.setOnClickListener { listingInteraction(AddComment(this@listingDetails, "header")) }
                // Both helpers receive the header binding that is already bound, rather than
                // binding the view a second time.
                this@ListingDetailsViewHolder.setupPromoBanner(this, headerData)
                this@ListingDetailsViewHolder.setLikeButtonState(this, headerData)
            }
        }
    }

    /**
     * Chooses the event from the current listingLikeStatus: false sends LikeListing and true sends
     * UnlikeListing. The holder does not flip the status itself, so the icon only changes when a
     * populate method runs again with updated data.
     */
    private fun handleLike(listingDetails: ListingDetails, location: String) {
        if (!listingDetails.listingLikeStatus) {
            listingInteraction.invoke(LikeListing(listingDetails, location))
        } else {
            listingInteraction.invoke(UnlikeListing(listingDetails, location))
        }
    }

    /**
     * In the liked state the tint is cleared, so the filled drawable shows its own colours. In the
     * unliked state the burgundy tint is applied to the border drawable. The tint is set in both
     * branches because a recycled view keeps whatever tint the previous bind left.
     */
    private fun setLikeButtonState(
        headerBinding: ListingDetailsHeaderBinding,
        listingDetailsHeaderData: ListingDetailsHeaderData
    ) {
        with(listingDetailsHeaderData.listingDetailsContainer.data) {
            val likeCount = StringUtils.abbreviatedStringRepresentationOfNumber(this.totalLikes)
            val likeCountView: TextView = headerBinding.listingDetailsHeaderLikeCount
            val likeImageView: ImageView = headerBinding.listingDetailsHeaderLike
            likeCountView.text = likeCount
            if (this.listingLikeStatus) {
                likeImageView.imageTintList = null
                likeImageView.setImageResource(R.drawable.ic_like_filled)
                // Clears any colour filter left on the drawable, so the filled icon is not
                // recoloured.
                likeImageView.drawable.clearColorFilter();
            } else {
                val context = likeImageView.context
                val color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.burgundy))
                likeImageView.imageTintList = color
                likeImageView.setImageResource(R.drawable.ic_like_border)
            }
        }
    }

    /**
     * bannerInfo on the header data takes precedence over the presentation's promoBanner, and when
     * both are null the banner layout is hidden. Icons and text are set only for the fields that
     * are non-null. Banner text is parsed as HTML in legacy mode.
     */
    private fun setupPromoBanner(
        headerBinding: ListingDetailsHeaderBinding,
        listingDetailsHeaderData: ListingDetailsHeaderData
    ) {
        val listingDetailsPresentation = listingDetailsHeaderData.listingDetailsContainer.presentation
        val promoBannerLayout = headerBinding.listingDetailsPromoBanner
        val leftIcon = headerBinding.listingDetailsHeaderPromoLeftIcon
        val rightIcon = headerBinding.listingDetailsHeaderPromoRightIcon
        val text = headerBinding.listingDetailsHeaderPromoText
        val promoBanner = listingDetailsHeaderData.bannerInfo
            ?: listingDetailsPresentation?.promoBanner
        promoBanner?.let { banner ->
            promoBannerLayout.visibility = View.VISIBLE
            if (banner.icon_image != null) {
                Glide.with(leftIcon.context).load(banner.icon_image!!.pictureUrl).into(leftIcon)
            }
            if(banner.right_image != null) {
                Glide.with(rightIcon.context).load(banner.right_image!!.pictureUrl).into(rightIcon)
            }
            if(banner.text != null) {
                text.text = HtmlCompat.fromHtml(banner.text!!,HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // White is passed as the default argument to both the text colour and the background
            // colour conversions.
            val colorDefaultWhite = ContextCompat.getColor(context, R.color.textColorWhite)
            text.setTextColor(ColorUtils.hexToColor(banner.text_color, colorDefaultWhite))
            promoBannerLayout.setBackgroundColor(ColorUtils.hexToColor(banner.bg_color, colorDefaultWhite))
            promoBannerLayout.setOnClickListener {

                // The location tag records which source supplied the banner: "content" when it
                // came from bannerInfo, and "header" when it came from the presentation.
                val location = if(listingDetailsHeaderData.bannerInfo != null) {
                    "content"
                }else{
                    "header"
                }
               listingInteraction  (ListingInteraction.PoshPromoClickedAction(
                    listingDetailsHeaderData.listingDetailsContainer.data,
                    TrackingConstants.LISTING_DETAILS_PROMOCODE_MODULE,
                    location,
                    banner
                ))
            }
        } ?: run {
            promoBannerLayout.visibility = View.GONE
        }
    }

    /**
     * Fills the info section in a fixed order: title, condition tag, price pair, size, brand,
     * promo message, description, system messages, then the category and colour block and the
     * additional info link. Most tag views are given the department, category, subcategories and
     * tracking screen name, so a tapped tag carries that context with it.
     */
    fun populateListingDetailsInfo(listingDetailsInfoData: ListingDetailsInfoData) {
        with(ListingDetailsInfoBinding.bind(this@ListingDetailsViewHolder.view)) {
            val data = listingDetailsInfoData.listingDetailsContainer.data
            // listing Info section
            val infoContainer = this.listingDetailsInfoContainer
            val title = this.listingDetailsInfoTitle
            val nwt = this.listingDetailsInfoNwt
            val poshPassIcon = this.poshPassIcon
            val price = this.listingDetailsInfoPrice
            val originalPrice = this.listingDetailsInfoOriginalPrice
            val sizes = this.listingDetailsInfoSize
            val brand = this.listingDetailsInfoBrand
            val listingAffirmPromoMessage = this.listingAffirmPromoMessage
            val description = this.listingDetailsInfoDescription
            val infoMessagesContainer = this.listingInfoMessagesContainer
            infoContainer.visibility = View.VISIBLE
            title.text = data.title

            nwt.setAllCaps(true)
            nwt.setLocalExp(listingDetailsInfoData.localExp)
            nwt.setLaunchMode(MODE.CONDITION)
            nwt.setDepartment(data.department)
            nwt.setCategory(data.categoryId)
            nwt.setSubCategoryList(data.subCategoryList)
            nwt.setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)
            if (data.isPoshPassEligible)
                poshPassIcon.visibility = View.VISIBLE
            else
                poshPassIcon.visibility = View.GONE
            // Only the first matching flag is used, in the order new with tags, boutique,
            // wholesale. A listing with both isNWT and isRetail set shows the new with tags label.
            // The wholesale tag gets no analytics label and is made non-clickable.
            when {
                data.isNWT -> {
                    nwt.text = context.resources.getString(R.string.nwt)
                    nwt.visibility = View.VISIBLE
                    nwt.setNWTConditionFlag(true)
                    nwt.setAnalyticsLabel(context.getString(R.string.analytics_label_nwt))
                }
                data.isRetail -> {
                    nwt.text = context.resources.getString(R.string.boutique)
                    nwt.visibility = View.VISIBLE
                    nwt.setRetailConditionFlag(true)
                    nwt.setAnalyticsLabel(context.getString(R.string.analytics_label_boutique))
                }
                data.isWholeSale -> {
                    nwt.text = context.resources.getString(R.string.wholesale)
                    nwt.visibility = View.VISIBLE
                    nwt.setWholesaleConditionFlag(true)
                    nwt.isClickable = false
                }
                else -> {
                    nwt.visibility = View.GONE
                }
            }
            // A missing price hides the price view. A present price is shown as a whole number in
            // the home domain's currency.
            data.priceMoney?.also {
                price.text = it.getWholeNumberDisplay(homeDomain)
            }?:let {
                price.visibility = View.GONE
            }
            // The strike-through flag is ORed into the existing paint flags, so any other flags
            // already on the view are kept.
            originalPrice.paintFlags =
                originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            data.originalPriceMoney?.also {
                originalPrice.text = it.getWholeNumberDisplay(homeDomain)
            }?:let {
                originalPrice.visibility = View.GONE
            }
            // A null original price is hidden, and so is one for which isZero is true, so a zero
            // original price never appears as a struck-through amount.
            if(data.originalPriceMoney.isZero()) {
                originalPrice.visibility = View.GONE
            }
            with(sizes) {
                setLocalExp(listingDetailsInfoData.localExp)
                setLaunchMode(MODE.SIZE)
                text = context.getString(R.string.size_label, data.getSizeDisplayString(homeDomain,viewingDomain))
                setDepartment(data.department)
                setCategory(data.categoryId)
                // A published listing must have a size object. A null sizeObj or id makes
                // requireNotNull throw IllegalArgumentException with this message, and binding
                // stops there.
                val listingSizeId = requireNotNull(data.sizeObj?.id) {
                    "Size obj is a required field for a published listings"
                }
                // The size is attached only when the local database knows that id, so the tag
                // never points at a size that DbApi cannot resolve.
                if (DbApi.getSizeItemFromSizeId(listingSizeId) != null) {
                    setSize(listingSizeId)
                }
                setSubCategoryList(data.subCategoryList)
                setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)
                val inventory = data.inventory
                // Multi-item inventory makes the size label grey and non-clickable. A single-item
                // listing keeps it clickable and light burgundy, and replaces the size with the id
                // of the first inventory size.
                if (inventory.multi_item) {
                    isClickable = false
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorGray
                        )
                    )
                } else {
                    isClickable = true
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorLightBurgundy
                        )
                    )
                    setSize(inventory.firstSize.id)
                }
            }
            val brandText = data.brand
            with(brand) {
                setLocalExp(listingDetailsInfoData.localExp)
                setLaunchMode(MODE.BRAND)
                text = brandText
                // INVISIBLE rather than GONE keeps the brand view's space in the layout when the
                // brand is null or empty.
                if (brandText.isNullOrEmpty()) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                }
                setBrand(brandText)
                setDepartment(data.department)
                setCategory(data.categoryId)
                setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)
            }


            // The promo message shows only when three things hold: the presentation exists, it
            // reports a native promo banner for the given key, and the fetched promo text is not
            // blank. A null fetchPromoText counts as empty.
            val hasAffirmPromo = listingDetailsInfoData.listingDetailsContainer.presentation?.hasNativePromoBanner("affirm")
                ?: false
            val promoText = listingDetailsInfoData.fetchPromoText ?: ""
            if(hasAffirmPromo && !promoText.isBlank()) {

                // With the flag on, the promo message is anchored below the system messages
                // container and the description below the subtitle. This changes the vertical
                // order of these views in the RelativeLayout.
                if (listingDetailsInfoData.affirmEnabled) {
                    val layour = listingAffirmPromoMessage.layoutParams as RelativeLayout.LayoutParams
                    layour.addRule(RelativeLayout.BELOW, this.listingInfoMessagesContainer.id)

                    val descLayout =
                        description.layoutParams as RelativeLayout.LayoutParams
                    descLayout.addRule(RelativeLayout.BELOW, this.listingDetailsInfoSubtitle.id)
                }
                listingAffirmPromoMessage.visibility = View.VISIBLE
                // The click needs priceValue. If it is null when the user taps, an
                // IllegalArgumentException is thrown instead of the event being sent.
                listingAffirmPromoMessage.setOnClickListener {
                    listingInteraction (ListingInteraction.AffirmPromotionClick(
                        data.priceValue ?: throw IllegalArgumentException("Required value was null.")
                    ))
                }
                listingAffirmPromoMessage.text = promoText
            } else {
                listingAffirmPromoMessage.visibility = View.GONE
            }

            description.text = data.description
            val inflater = LayoutInflater.from(context)
            // Old message rows are removed first, so repeated binds of a recycled holder do not
            // stack duplicate rows.
            infoMessagesContainer.removeAllViewsInLayout()

            val messageList = listingDetailsInfoData
                .listingDetailsContainer
                .presentation
                ?.systemMessages ?: emptyList()
            // The header row is added only when there is at least one message, so an empty list
            // leaves the container with no children.
            if (messageList.isNotEmpty()) {
                val header = ListingDetailsSystemMessageHeaderBinding.inflate(
                    inflater,
                    infoMessagesContainer,
                    false
                )
                header.root.contentDescription = context.getString(R.string.info_title)
                header.listingDetailsMessageHeaderTitleLabel.visibility = View.VISIBLE
                header.listingDetailsMessageHeaderTitleLabel.visibility = View.VISIBLE
                infoMessagesContainer.addView(header.root)
            }
            messageList.forEachIndexed { i, message ->
                val messageView = ListingSystemMsgBinding.inflate(
                    inflater,
                    infoMessagesContainer,
                    false
                )
                // Each content description appends the row index to the string resource: the first
                // row ends in 0, the second in 1, and so on, which keeps every row individually
                // addressable.
                messageView.root.contentDescription = context.getString(R.string.info_desc) + i
                messageView.root.visibility = View.VISIBLE
                // Each row sends its own destinationUrl as a SystemMessage interaction.
                messageView.root.setOnClickListener {
                    listingInteraction .invoke(
                         ListingInteraction.SystemMessage(
                          message.destinationUrl
                        )
                    )
                }
                val systemMessageIcon = messageView.infoImageView
                val systemMessageRightImageIcon = messageView.rightIcon
                val systemMessageTextView = messageView.infoTextView
                systemMessageTextView.contentDescription = context.getString(R.string.shipping_info) + i
                systemMessageIcon.loadImage(message.imageUrl)
                // The right icon shows only for a non-null, non-empty rightImageUrl. Otherwise it
                // is hidden, so a recycled row does not keep an old image.
                if (message.rightImageUrl != null  && message.rightImageUrl!!.isNotEmpty()) {
                    systemMessageRightImageIcon.visibility = View.VISIBLE
                    systemMessageRightImageIcon.loadImage(message.rightImageUrl)
                } else {
                    systemMessageRightImageIcon.visibility = View.GONE
                }
                // Message text is parsed as HTML in legacy mode, the same way as the promo banner
                // text.
                systemMessageTextView.text = HtmlCompat.fromHtml(message.messageText.orEmpty(),HtmlCompat.FROM_HTML_MODE_LEGACY)
                infoMessagesContainer.addView(messageView.root)
            }
            updateCategoryAndColorsInfo(listingDetailsInfoData, this)

            val additionalInfo = this.additionalInfo
            // additionalInfo on the data is a string resource id. When present, the view is shown,
            // and the first tap reports OnAdditionalInfoClicked, fills the text from that resource
            // and removes the click listener, so later taps do nothing. When absent, the view is
            // hidden.
            listingDetailsInfoData.additionalInfo?.also {

                additionalInfo.visibility = View.VISIBLE
                additionalInfo.setOnClickListener {
                    listingInteraction(ListingInteraction.OnAdditionalInfoClicked)
                    val stringValue = listingDetailsInfoData.additionalInfo?.let { format ->
                        additionalInfo.context.getString(format)
                    } ?: ""
                    additionalInfo.text = stringValue
                    additionalInfo.setOnClickListener(null)
                }
            }?:let {
                additionalInfo.visibility = View.GONE
            }

        }
    }

    /**
     * Wires the container to a SystemMessage interaction. Its URL is the configured base with a
     * fixed path appended, and it carries fixed source and action labels.
     */
    fun populateListingPoshProtect(listingDetailsPoshProtect: ListingDetailsFragment.ListingDetailsPoshProtect) {
        with(ListingDetailsPoshProtectContainerBinding.bind(this@ListingDetailsViewHolder.view)) {
            val url = "${listingDetailsPoshProtect.poshProtectURL}/mapp/posh_protect"
            this.listingPoshProtectContainer.setOnClickListener {
                listingInteraction .invoke(
                    ListingInteraction.SystemMessage(
                        url,
                        "posh_protect",
                        "learn_more"
                    )
                )
            }
        }

    }

    /**
     * Fills the department, category, subcategory, style tag, size and colour blocks inside the
     * info section. Each block that repeats children clears its container before inflating them,
     * so rebinding a recycled holder replaces the children rather than appending to them.
     */
    private fun updateCategoryAndColorsInfo(
        listingDetailsInfoData: ListingDetailsInfoData,
        detailsInfoBinding: ListingDetailsInfoBinding
    ) {
        val inflater = LayoutInflater.from(detailsInfoBinding.root.context)
        val listingDetails = listingDetailsInfoData.listingDetailsContainer.data
        with(detailsInfoBinding.listingDetailsInfoSection) {
            this.root.visibility = View.VISIBLE
            val department = this.listingDetailsInfoDepartmentButton
            val category = this.listingDetailsInfoCategoryButton
            val subCategory = this.listingDetailsInfoSubCategoryButton
            val sizesContainer = this.listingDetailsInfoSizeContainer
            val colorSectionContainer =
                this.listingDetailsInfoColorSectionContainer
            val colorsContainer = this.listingDetailsInfoColorContainer
            with(detailsInfoBinding.listingDetailsInfoSection) {
                this.root.visibility = View.VISIBLE
                // Without a department the button is hidden. With one, it shows the display name
                // from DbApi and launches in department mode.
                if (listingDetails.department != null) {
                    department.setLocalExp(listingDetailsInfoData.localExp)
                    department.setLaunchMode(MODE.DEPARTMENT)
                    department.text = DbApi.getDepartmentDisplay(listingDetails.department)
                    department.setDepartment(listingDetails.department)
                    department.setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)

                } else {
                    department.visibility = View.GONE
                }
                val categoryItem = listingDetails.category

                // When a category exists, the department button is switched to category launch
                // mode and given the category id. Tapping it then carries the category as well as
                // the department.
                categoryItem?.let {
                    category.setLaunchMode(MODE.CATEGORY)
                    category.setLocalExp(listingDetailsInfoData.localExp)
                    category.setDepartment(listingDetails.department)
                    category.text = getLocalizedString(itemView.context, it.messageId, it.display, "category_display_")
                    category.setCategory(it.id)
                    department.setLaunchMode(MODE.CATEGORY)
                    department.setCategory(it.id)

                }
                val subCategories = listingDetails.subCategoryList
                // Only the first subcategory's label is shown, but the whole list is passed to the
                // button. A null or empty list makes the button INVISIBLE, which keeps its space.
                if (subCategories != null && subCategories.isNotEmpty()) {
                    subCategory.setLocalExp(listingDetailsInfoData.localExp)
                    subCategory.setLaunchMode(MODE.SUBCATEGORY)
                    subCategory.visibility = View.VISIBLE
                    subCategory.setDepartment(listingDetails.department)
                    subCategory.setCategory(categoryItem?.id)
                    subCategory.setSubCategoryList(subCategories)
                    subCategory.setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)
                    subCategory.text =
                        getLocalizedString(
                            itemView.context,
                            subCategories[0].messageId,
                            subCategories[0].display,
                            "category_display_"
                        )

                } else {
                    subCategory.visibility = View.INVISIBLE
                }
                category.setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)


                // Style Tags
                val styleTags = listingDetailsInfoData.listingDetailsContainer.data.styleTags
                with(this) {
                    val container = listingDetailsInfoStyleTagsSectionContainer
                    val appStyleTagsContainer = listingDetailsInfoStyleTagsContainer

                    appStyleTagsContainer.removeAllViews()
                    if (styleTags != null && !styleTags.isEmpty()) {
                        styleTags.forEach {
                            // Inflated with attachToParent set to true, so inflate adds each style
                            // tag button to the container itself and no addView is needed. The tag
                            // text is also stored as the view tag.
                            val styleTagItemView = ListingDetailsStyleTagButtonBinding.inflate(
                                inflater,
                                appStyleTagsContainer,
                                true
                            )
                            styleTagItemView.listingDetailsInfoStyleTagButton.also { styleTagButton ->
                                styleTagButton.tag = it
                                styleTagButton.text = it
                                styleTagButton.setParentScreenNameForAnalytics(
                                    listingDetailsInfoData.trackingScreenName
                                )
                                styleTagButton.setLaunchMode(MODE.STYLETAG)
                            }
                        }
                        container.visibility = View.VISIBLE
                    } else {
                        container.visibility = View.GONE
                    }
                }
                sizesContainer.removeAllViews()
                val inventory = listingDetails.inventory
                val sizes = inventory.size_quantities
                if (sizes != null && !sizes.isEmpty()) {
                    // Size chips are inflated unattached, configured, and then added. Each chip's
                    // content description is "size" plus its index, so the third chip is size2. A
                    // tap sends SizeView with that size quantity and the location "tags".
                    sizes.forEachIndexed { i, sizeQuantity ->
                        val sizeView =
                            inflater.inflate(
                                AppR.layout.listing_details_size_text,
                                sizesContainer,
                                false
                            ) as PMTextView
                        sizeView.contentDescription = "size$i"
                        sizeView.text = sizeQuantity.getSizeDisplayWithSizeSet(homeDomain, viewingDomain)
                        sizeView.setOnClickListener(object : PMClickListener() {
                            override fun onPMClick(v: View) {
                                listingInteraction.invoke(
                                    SizeView(
                                        listingDetails,
                                        sizeQuantity,
                                        "tags"
                                    )
                                )
                            }
                        })
                        // Sold-out sizes (quantityAvailable of 0) are greyed and struck through,
                        // but they stay clickable.
                        if (sizeQuantity.quantityAvailable == 0) {
                            sizeView.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.textColorLightGray
                                )
                            )
                            sizeView.paintFlags =
                                sizeView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                        sizesContainer.addView(sizeView)
                    }
                    // The chart link is appended after the chips only when the sizes list is
                    // non-empty and the chart type is not NONE.
                    if (listingDetailsInfoData.chartType != ChartType.NONE) {
                        val sizeChartView = inflater.inflate(
                            AppR.layout.size_chart_link,
                            sizesContainer,
                            false
                        ) as PMTextView
                        sizeChartView.setLinksClickable(true)
                        // The size system is chosen from a fallback chain: first the first size
                        // quantity's own system, then that size item's system. Only if both are
                        // null is the error logged through Timber and the viewing domain's default
                        // system used. Binding continues in every case.
                        val sizeSystem = sizes.first().sizeSystem
                            ?: sizes.first().sizeItem.sizeSystem ?: run {
                                Timber.e(SizeSystemNotFound("listing Id : ${listingDetails.idAsString}"))
                                viewingDomain.defaultSizeSystem
                            }
                        setChartInteraction(
                            sizeChartView,
                            categoryItem,
                            sizeSystem,
                            listingDetails,
                            listingDetailsInfoData.chartType
                        )
                        sizeChartView.visibility = View.VISIBLE
                        sizesContainer.addView(sizeChartView)
                    }
                }
                colorsContainer.removeAllViews()
                val colors = listingDetails.colors.orEmpty()
                // Each colour becomes one inflated ListingDetailsColorItem with the same category,
                // department and tracking context. With no colours, the whole colour section is
                // hidden.
                if (!colors.isEmpty()) {
                    colorSectionContainer.visibility = View.VISIBLE
                    colors.forEach {
                        val colorView =
                            inflater.inflate(
                                AppR.layout.listing_details_color_button,
                                colorsContainer,
                                false
                            )
                        with(colorView as ListingDetailsColorItem) {
                            setColor(it)
                            setParentScreenNameForAnalytics(listingDetailsInfoData.trackingScreenName)
                            setCategory(listingDetails.categoryId)
                            setDepartment(listingDetails.department)
                            setLocalExp(listingDetailsInfoData.localExp)
                            contentDescription = context.getString(R.string.color) + 0

                        }
                        colorsContainer.addView(colorView)
                    }
                } else {
                    colorSectionContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Turns the chart view into a link for the given type. Both link callbacks ignore taps when
     * the category is null. The measurement chart also passes the size system, while the size
     * chart does not. NONE leaves the view untouched.
     */
    private fun setChartInteraction(
        sizeView: PMTextView,
        category: MetaItem?,
        sizeSystem: String,
        listingDetails: ListingDetails,
        chartType: ChartType
    ) {
        when (chartType) {
            ChartType.MEASUREMENT -> {
                sizeView.setLinkString(
                    R.string.measurement_chart,
                    listOf("")
                ) { _, _ ->
                    if (category != null) {
                        listingInteraction(
                            MeasurementChart(
                                category.id,
                                category.display,
                                DbApi.getDepartmentDisplay(listingDetails.department),
                                sizeSystem
                            )
                        )
                    }
                }
            }
            ChartType.SIZE_CHART -> {
                sizeView.setLinkString(R.string.size_chart, listOf("")) { _, _ ->
                    if (category != null) {
                        listingInteraction(
                            SizeChart(
                                category.id,
                                category.display,
                                DbApi.getDepartmentDisplay(listingDetails.department)
                            )
                        )
                    }
                }
            }
            ChartType.NONE -> return
        }
    }

    /**
     * Binds the like, comment and share actions. Like and comment use the location "content" to
     * tell them apart from the header buttons, and share uses "body". The icon tint is cleared in
     * both states, and only the drawable and label text change with listingLikeStatus.
     */
    fun populateListingDetailsActions(listingDetails: ListingDetails) {
        with(ListingDetailsActionsBinding.bind(view)) {
            val actions = this.listingDetailsActionsContainer
            val like = this.listingDetailsActionLike
            val comment = this.listingDetailsActionComment
            val share = this.listingDetailsActionShare
            val likeIcon = this.listingDetailsActionLikeIcon
            val likeLabel = this.listingDetailsActionLikeLabel
            actions.visibility = View.VISIBLE
            like.setOnClickListener {
                handleLike(listingDetails, "content")
            }
            comment.setOnClickListener {
                listingInteraction(  AddComment(listingDetails, "content"))
            }
            share.setOnClickListener {
                listingInteraction.invoke(ShareListing("body"))
            }
            if (listingDetails.listingLikeStatus) {
                likeIcon.imageTintList = null
                likeIcon.setImageResource(R.drawable.ic_like_filled)
                likeLabel.text = itemView.context.getString(R.string.liked_action_label)
            } else {
                likeIcon.imageTintList = null
                likeIcon.setImageResource(R.drawable.ic_like_border)
                likeLabel.text = itemView.context.getString(R.string.like_action_label)
            }
        }
    }

    /**
     * Sends the AddToBundle interaction with true on every tap. The holder keeps no bundle state.
     */
    fun populateListingDetailsAddToBundle() {
        with(ListingDetailsAddToBundleButtonBinding.bind(view)) {
            listingDetailsAddToBundle.setOnClickListener {
                 listingInteraction(ListingInteraction.AddToBundle(true))
            }
        }
    }

    /**
     * Decides whether the likes row and the separators around it are shown, based on whether likes
     * and comments exist. With likes but no comments, the likes row shows with the bottom border
     * and no separator. With no likes but some comments, the upper separator and border stay while
     * the likes row and the space below it are hidden. With neither, all of them are hidden.
     */
    fun populateListingDetailsLikesView(listingDetails: ListingDetails) {
        with(ListingDetailsLikesViewBinding.bind(view)) {
            val aboveLikesSeparator = this.listingDetailsContainerAboveLikesSpace
            val likesTopBorder = this.listingDetailsContainerLikesTopBorder
            val belowLikesSpace = this.listingDetailsContainerBelowLikesSpace
            with(this.listingDetailsLikesContainer) {
                val likesContainer = this.root
                val likesText = this.listingDetailsLikes
                val itemsSeparator = this.listingDetailsLikesSeparator
                val noReactionsBorder = this.listingDetailsLikesBorder
                val comments = listingDetails.comments
                if (listingDetails.likes != null && !listingDetails.likes.isEmpty()) {
                    aboveLikesSeparator.visibility = View.VISIBLE
                    likesTopBorder.visibility = View.VISIBLE
                    likesContainer.visibility = View.VISIBLE
                    likesText.setLikesMessage(
                        listingDetails.likes,
                        listingDetails.totalLikes,
                        listingDetails.idAsString
                    )
                    if (comments.isNullOrEmpty()) {
                        itemsSeparator.visibility = View.GONE
                        noReactionsBorder.visibility = View.VISIBLE
                    } else {
                        itemsSeparator.visibility = View.VISIBLE
                        noReactionsBorder.visibility = View.GONE
                    }
                } else {
                    if (!comments.isNullOrEmpty()) {
                        aboveLikesSeparator.visibility = View.VISIBLE
                        likesTopBorder.visibility = View.VISIBLE
                    } else {
                        aboveLikesSeparator.visibility = View.GONE
                        likesTopBorder.visibility = View.GONE
                    }
                    belowLikesSpace.visibility = View.GONE
                    likesContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Drives the seller section from sellerData.state. NONE asks the owner to load the seller
     * through the AboutTheSeller interaction and shows the progress bar. LOADING shows the
     * progress bar. SUCCESS fills the stats and shows the container. FAILURE hides the section
     * title, the progress bar and the container.
     */
    fun populateListingAboutTheSeller(sellerData: SellerData) {
        with(ListingDetailsAboutTheSellerBinding.bind(view)) {
            when (sellerData.state) {
                STATE.NONE -> {
                    listingInteraction(AboutTheSeller(sellerData))
                    this.listingDetailsAboutTheSellerContainer.visibility = View.GONE
                    this.listingDetailsAboutTheSellerProgressBar.visibility = View.VISIBLE
                }
                STATE.SUCCESS -> {
                    loadSellerPersonalInfo(sellerData, this)
                    loadSellerLastActiveDate(sellerData, this)
                    loadSellerListings(sellerData, this)
                    loadSellerOrdersShipped(sellerData, this)
                    loadLoveNotes(sellerData, this)
                    loadPoshAmbassador(sellerData, this)
                    // The closet carousel is built only when the current listing is not available.
                    // It is a horizontal list of the seller's closet, and submitList receives the
                    // closet and 8.
                    if (!sellerData.listingDetails.isAvailableForPurchase) {
                        val adapter =
                            AboutTheSellerAdapter(
                                listingInteraction,
                                sellerData.shippingDiscountEnabled,
                                sellerData.videoEnabled
                            )
                        listingDetailsAboutTheSellerRecyclerview.layoutManager =
                            LinearLayoutManager(
                                itemView.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        listingDetailsAboutTheSellerRecyclerview.adapter = adapter
                        adapter.submitList(sellerData.closet, 8)
                        listingDetailsAboutTheSellerRecyclerview.visibility = View.VISIBLE
                    }
                    listingDetailsAboutTheSellerProgressBar.visibility = View.GONE
                    listingDetailsAboutTheSellerContainer.visibility = View.VISIBLE
                }
                STATE.FAILURE -> {
                    listingDetailsAboutTheSeller.visibility = View.GONE
                    listingDetailsAboutTheSellerProgressBar.visibility = View.GONE
                    listingDetailsAboutTheSellerContainer.visibility = View.GONE
                }
                STATE.LOADING -> {
                    listingDetailsAboutTheSellerProgressBar.visibility = View.VISIBLE
                    listingDetailsAboutTheSellerContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets the home domain's green currency icon, and sends SellSimilar with the given data on
     * tap.
     */
    fun populateListingSellSimilar(data: SellSimilarData) {
        with(ListingDetailsSellSimilarBinding.bind(view)) {
            iconGreenFilledMoney.setImageResource(homeDomain.toNew().getCurrencyIconGreen())
            listNowButton.setOnClickListener {
                listingInteraction(SellSimilar(data))
            }
        }
    }

    /**
     * Runs only when both the user and its profileV2 are non-null. The location line needs all
     * three fields checked by isCityAvailable; otherwise both its text and its icon are hidden.
     */
    private fun loadSellerPersonalInfo(
        sellerData: SellerData,
        aboutTheSellerBinding: ListingDetailsAboutTheSellerBinding
    ) {
        sellerData.user?.let { userDetails ->
            val closetAvatar = aboutTheSellerBinding.listingDetailsAboutTheSellerAvatar
            val closetUserName = aboutTheSellerBinding.listingDetailsAboutTheSellerProfileUsername
            val closetLocationText = aboutTheSellerBinding.listingDetailsAboutTheSellerProfileLocationText
            val closetLocationIcon =
                aboutTheSellerBinding.listingDetailsAboutTheSellerProfileLocationIcon

            userDetails.profileV2?.also { profileV2 ->
                closetAvatar.also {
                    it.setUser(sellerData.user?.id)
                    it.setTrackingLabel("about_the_seller_closet")
                    it.setTrackingScreenInfo(Event.getScreenObject("screen", "listing_details"))
                    it.setTransformation(2)
                    // toString is called on a nullable chain, so a missing cover shot produces the
                    // string "null" rather than a null argument.
                    it.loadImage(sellerData.user?.coverShot?.uriSmall.toString())
                }
                closetUserName.text =
                    context.getString(
                        R.string.suggested_username,
                        sellerData.user?.displayHandle
                    )

                if (profileV2.isCityAvailable()) {
                    closetLocationText.text =
                        context.getString(
                            R.string.folder_media_count,
                            profileV2.city,
                            profileV2.state
                        )
                } else {
                    closetLocationText.visibility = View.GONE
                    closetLocationIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Hides the last active row when lastActiveAt is null or empty. Otherwise the ISO date-time is
     * compared with the current local time. Example: now 14:30 and last active 12:05 on the same
     * day of the year gives an hour difference of 2, so the text reads "this hour". A date in an
     * earlier year uses the long month, day and year pattern, and anything else uses the short
     * month and day pattern.
     */
    private fun loadSellerLastActiveDate(
        sellerData: SellerData,
        aboutTheSellerBinding: ListingDetailsAboutTheSellerBinding
    ) {
        val lastActive = aboutTheSellerBinding.listingDetailsAboutTheSellerProfileActiveText
        if (sellerData.user?.lastActiveAt.isNullOrEmpty()) {
            aboutTheSellerBinding.listingDetailsLastActiveContainer.visibility = View.GONE
            return
        }
        val date = LocalDateTime.now()
        // ISO_DATE_TIME parsing throws DateTimeParseException on a value in any other format.
        val lastActiveDate = LocalDateTime.parse(
            sellerData.user?.lastActiveAt,
            DateTimeFormatter.ISO_DATE_TIME
        )
        if (lastActiveDate.year == date.year && lastActiveDate.dayOfYear == date.dayOfYear &&
            abs(lastActiveDate.hour - date.hour) <= 2
        ) {
            lastActive.text = context.getString(
                R.string.last_active_date,
                context.getString(R.string.this_hour)
            )
        } else if (lastActiveDate.year < date.year) {
            lastActive.text =
                context.getString(
                    R.string.last_active_date,
                    lastActiveDate
                        .format(DateTimeFormatter.ofPattern(context.getString(R.string.MMMM_d_yyyy)))
                        .toString()
                )
        } else {
            lastActive.text =
                context.getString(
                    R.string.last_active_date,
                    lastActiveDate
                        .format(DateTimeFormatter.ofPattern(context.getString(R.string.MMM_d)))
                        .toString()
                )
        }
    }

    private fun loadPoshAmbassador(
        sellerData: SellerData,
        aboutTheSellerBinding: ListingDetailsAboutTheSellerBinding
    ) {
        // Runs only when presentation data exists. The colour fields are expected as hex digits
        // without a leading '#', because one is prepended here and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse. The badge background must be a
        // GradientDrawable for the cast to succeed.
        sellerData.presentation?.let { presentationData ->
            var gradientStart = String.format("#%s", presentationData.bgColor)
            var gradientEnd = String.format("#%s", presentationData.bgGradient)
            var iconUrl = presentationData.iconImage.url

            val cs = intArrayOf(Color.parseColor(gradientStart), Color.parseColor(gradientEnd))
            (aboutTheSellerBinding.listingDetailsAboutTheSellerSuggestedUserBadge.background as GradientDrawable).setColors(
                cs
            )

            aboutTheSellerBinding.listingDetailsAboutTheSellerSuggestedUserBadge.loadImage(
                iconUrl
            )
            aboutTheSellerBinding.listingDetailsAboutTheSellerSuggestedUserBadge.visibility =
                View.VISIBLE
        }
    }

    /**
     * The listings count falls back to "0" when any link in the user aggregates chain is null.
     */
    private fun loadSellerListings(
        sellerData: SellerData,
        aboutTheSellerBinding: ListingDetailsAboutTheSellerBinding
    ) {
        aboutTheSellerBinding.statsListingsCount.text =
            sellerData.user?.aggregates?.posts?.toString()
                ?: "0"
        // Elvis binds tighter than &&, so this reads as: the display string is non-empty and is
        // also not "0". When it is false, the sold count view keeps its existing text.
        val itemsSold = sellerData.user?.aggregates?.itemsSoldDisplay?.isNotEmpty() ?: false &&
                sellerData.user?.aggregates?.itemsSoldDisplay != "0"
        if (itemsSold) {
            aboutTheSellerBinding.statsSoldCount.text =
                sellerData.user?.aggregates?.itemsSoldDisplay
        }
    }

    private fun loadSellerOrdersShipped(
        sellerData: SellerData,
        aboutTheSellerBinding: ListingDetailsAboutTheSellerBinding
    ) {
        // The ship time text is set only when the seller has shipped at least one order. A
        // shipTime of 0 or 1 reads as same day, and a shipTime of 3 is formatted into the average
        // shipping string.
        val ordersShipped = sellerData.user?.aggregates?.sellerOrdersShipped ?: 0
        if (ordersShipped > 0) {
            if (sellerData.shipTime <= 1) {
                aboutTheSellerBinding.statsShipTimeCount.text =
                    context.getString(R.string.same_day)
            } else {
                aboutTheSellerBinding.statsShipTimeCount.text =
                    context.getString(R.string.avg_shipping_count, sellerData.shipTime)
            }
        }
    }

    private fun loadLoveNotes(
        sellerData: SellerData,
        aboutTheSellerBinding: ListingDetailsAboutTheSellerBinding
    ) {
        // Counts above 100 show the over-100 label, so 150 shows that label and 42 shows "42". A
        // count of 0 or a missing value leaves the view as it was.
        val loveNotes = sellerData.user?.aggregates?.seller5StarRatingCommentCount ?: 0
        if (loveNotes > 100) {
            aboutTheSellerBinding.statsLoveNotesCount.text = context.getString(R.string.over_100)
        } else if (sellerData.user?.aggregates?.seller5StarRatingCommentCount ?: 0 > 0) {
            aboutTheSellerBinding.statsLoveNotesCount.text =
                sellerData.user?.aggregates?.seller5StarRatingCommentCount.toString()
        }
    }

    /**
     * Binds one grid row that holds up to two similar listings. A missing side is made INVISIBLE
     * rather than GONE, so the item that is present keeps its half width. Both sides receive the
     * same row position for like tracking.
     */
    fun populateSimilarListings(
        data: SimilarListingData,
        likeAction: (ImageView, Int, ListingSummary, LikeActionHelper.Listener) -> Unit,
        bundleAction: (ImageView, ListingSummary, BundleActionHelper.Listener) -> Unit,
        shareAction: (ImageView, ListingSummary) -> Unit,
        position: Int
    ) {
        with(ListingSummaryGridBinding.bind(view)) {
            val listingPair = data.listingPair
            val left = this.listingItemLeft
            val leftLayout = left.root
            val right = this.listingItemRight
            val rightLayout = right.root
            val leftBinding = ListingGridItemSummaryBinding.bind(leftLayout)
            val rightBinding = ListingGridItemSummaryBinding.bind(rightLayout)
            listingPair.leftItem?.let { listing ->
                leftLayout.visibility = View.VISIBLE
                addListingSummaryItem(
                    leftBinding,
                    listing,
                    data.screenInfo,
                    likeAction,
                    bundleAction,
                    shareAction,
                    position,
                    data.showGridViewShippingHighlights,
                    data.showGridViewVideoHighlights
                )
            } ?: run {
                leftLayout.visibility = View.INVISIBLE
            }
            listingPair.rightItem?.let { listing ->
                rightLayout.visibility = View.VISIBLE
                addListingSummaryItem(
                    rightBinding,
                    listing,
                    data.screenInfo,
                    likeAction,
                    bundleAction,
                    shareAction,
                    position,
                    data.showGridViewShippingHighlights,
                    data.showGridViewVideoHighlights
                )
            } ?: run {
                rightLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Fills one grid cell: covershot and status, creator line, condition tag, prices, highlights
     * and size. It then hands the three action buttons to the caller's lambdas together with this
     * holder's listeners, so like and bundle results come back as interactions.
     */
    private fun addListingSummaryItem(
        layoutGridItemSummary: ListingGridItemSummaryBinding,
        item: ListingSummary,
        screenInfo: EventDetails,
        likeAction: (ImageView, Int, ListingSummary, LikeActionHelper.Listener) -> Unit,
        bundleAction: (ImageView, ListingSummary, BundleActionHelper.Listener) -> Unit,
        shareAction: (ImageView, ListingSummary) -> Unit,
        position: Int,
        showGridViewShippingHighlights: Boolean,
        showGridViewVideoHighlights: Boolean
        ) {
        with(layoutGridItemSummary) {
            val covershotView = this.covershotView
            val listingStatusView = this.listingStatusView
            val creatorView = this.listingCreatorView
            val nwtTxt = this.nwtTextView

            val listingTitle = this.listingTitleView
            val price = this.priceView
            val originalPrice = this.originalPriceView
            val size = this.sizeView
            val likeImageView = this.likeButton
            val bundleImageView = this.addToBundleButton
            val shareImageView = this.shareButton
            val actionsContainer = this.actionsContainer
            val poshPassIcon = this.poshPassIcon
            val highlightsOverlay = this.listingHighlightsOverlay
            val shippingDiscountIcon = this.shippingDiscountIcon
            val highlightVideoIcon = this.listingVideoIcon

            loadCovershot(screenInfo, item, covershotView, listingStatusView)
            creatorView.text = context.getString(
                R.string.similar_listing_creator_name,
                context.getString(R.string.by_label),
                item.userName
            )
            // Uses the same first-match order as the info section: new with tags, then boutique,
            // then wholesale.
            when {
                item.isNWT -> {
                    nwtTxt.visibility = View.VISIBLE
                    nwtTxt.setText(R.string.nwt)
                }
                item.isRetail -> {
                    nwtTxt.visibility = View.VISIBLE
                    nwtTxt.setText(R.string.boutique)
                }
                item.isWholeSale -> {
                    nwtTxt.visibility = View.VISIBLE
                    nwtTxt.setText(R.string.wholesale)
                }
                else -> {
                    nwtTxt.visibility = View.GONE
                }
            }
            listingTitle.text = item.title
            item.priceMoney?.also {
                price.text = it.getWholeNumberDisplay(homeDomain)
            }?: run {
                price.visibility = View.GONE
            }

            item.originalPriceMoney?.also {
                originalPrice.text = it.getWholeNumberDisplay(homeDomain)
                originalPrice.paintFlags =
                    originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }?:run {
                originalPrice.visibility = View.GONE
            }
            if (item.originalPriceMoney.isZero()) {
                originalPrice.visibility = View.GONE
            }
            poshPassIcon.apply {
                if (item.isPoshPassEligible) {
                    visibility = View.VISIBLE
                } else {
                     visibility = View.GONE
                }
            }

            // The highlights overlay is shown when at least one highlight icon is shown. Example:
            // with shipping highlights off and video highlights on, a listing with a video gets a
            // visible overlay containing only the video icon. With both highlight flags off, the
            // overlay is hidden.
            val shippingDiscountType = item.shippingDiscountType
            val hasShippingDiscount = if (showGridViewShippingHighlights && shippingDiscountType != null) {
                shippingDiscountIcon.visibility = View.VISIBLE
                shippingDiscountIcon.setImageDrawable(ContextCompat.getDrawable(this@ListingDetailsViewHolder.context, shippingDiscountType.icon))
                true
            } else {
                shippingDiscountIcon.visibility = View.GONE
                false
            }
            val hasVideo = if (showGridViewVideoHighlights && item.hasVideo()) {
                highlightVideoIcon.visibility = View.VISIBLE
                true
            } else {
                highlightVideoIcon.visibility = View.GONE
                false
            }
            if(hasShippingDiscount || hasVideo) {
                highlightsOverlay.visibility = View.VISIBLE
            } else {
                highlightsOverlay.visibility = View.GONE
            }



            // The size line uses the same size_label format and home and viewing domain pair as
            // the main info section.
            size.text = context.getString(
                R.string.size_label,
                item.getSizeDisplayString(homeDomain, viewingDomain)
            )
            actionsContainer.visibility = View.VISIBLE
            likeAction.invoke(likeImageView, position, item, likeListener)
            bundleAction.invoke(bundleImageView, item, addToBundleListener)
            shareAction.invoke(shareImageView, item)
        }
    }

    /**
     * Forwards like results from LikeActionHelper as interactions that carry the position the
     * helper reports.
     */
    private val likeListener = object : LikeActionHelper.Listener {
        override fun liked(position: Int) {
            listingInteraction.invoke(SimilarListingLikeAction(position))
        }

        override fun unliked(position: Int) {
            listingInteraction.invoke(SimilarListingUnLikeAction(position))
        }
    }

    /**
     * Forwards a bundle add with the summary and buyer id supplied by BundleActionHelper.
     */
    private val addToBundleListener = BundleActionHelper.Listener { summary, buyerId ->
        listingInteraction.invoke(SimilarListingAddToBundleAction(summary, buyerId))
    }

    /**
     * Sets tracking info on the covershot view, loads the image only when needed, and shows the
     * status overlay for listings that are not available.
     */
    private fun loadCovershot(
        screenInfo: EventDetails,
        item: ListingSummary,
        covershot: PMCovershotGlideImageView,
        statusView: ListingStatusView
    ) {
        item.idAsString.also {
            covershot.setListingId(it)
            covershot.setTrackingScreenInfo(screenInfo)
            covershot.setTrackingLabel("listing")
            covershot.setTrackingProperties(EventProperties<String, Any>().apply {
                put("listing_id", it)
                put("content_type", "similar_listings")
                put("location", "similar_listing_grid")
            })
        }
        val smallCoverShot = item.getSmallCovershot()
        val regularCoverShot = item.getRegularCovershot()
        // If the view already holds either the small or the regular image URL, the load is
        // skipped, so rebinding the same item does not reload its image. Otherwise the small URL
        // is preferred, and the regular one is used when small is null.
        if (covershot.imageURL == smallCoverShot || covershot.imageURL == regularCoverShot) {
            // no op cover shot is already set
        } else {
            covershot.loadImage(smallCoverShot ?: regularCoverShot)
        }


        // Listings not available for purchase show the status view with their status and
        // makeAvailableAt. The view is raised above its siblings so it draws over the image.
        if (item.isAvailableForPurchase) {
            statusView.visibility = View.GONE
        } else {
            statusView.visibility = View.VISIBLE
            statusView.updateForListing(
                item.listingStatus,
                item.makeAvailableAt
            )
            statusView.bringToFront()
        }
    }

    /**
     * Binds a find-similar option row: label, page background colour, and a click that sends the
     * option id with its listing details. A null listingDetails at click time throws
     * IllegalArgumentException.
     */
    fun populateFindSimilarOption(option: FindSimilarOption) {
        val optionView = this@ListingDetailsViewHolder.view.findViewById<PMTextView>(AppR.id.txtOption)
        optionView.setText(option.label)
        val id = option.id
        this@ListingDetailsViewHolder.view.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.page_background
            )
        )
        this@ListingDetailsViewHolder.view.setOnClickListener {
            listingInteraction(
                ListingInteraction.FindSimilarOptions(
                    id,
                    option.listingDetails
                        ?: throw IllegalArgumentException("Required value was null.")
                )
            )
        }
    }

    fun populateStickyHeader(title: String) {
        val holderTitle = view.findViewById<PMTextView>(AppR.id.sticky_header_label)
        holderTitle.text = title
    }

    /**
     * Binds one comment row. The avatar is identified by commenter id when one is present, and by
     * name otherwise. The text is the display handle followed by the trimmed comment body. A
     * createdAt that DateUtils cannot turn into a date leaves the time text null.
     */
    fun populateComments(commentListingData: CommentListingData, position: Int) {
        val comment = commentListingData.comment
        with(CommentItemV2Binding.bind(view)) {
            val commentAvatar = this.commentAvatar
            val commentText = this.commentText
            val commentDateTime = this.commentDateTime
            val comReply = this.commentReply
            val comReport = this.commentReport
            if (comment.commenterId.isNullOrBlank()) {
                commentAvatar.setUserName(comment.commenterName)
            } else {
                commentAvatar.setUser(comment.commenterId)
            }
            commentAvatar.setTransformation(2)
            commentAvatar.setDefaultImage(R.drawable.default_avataar)
            commentAvatar.loadImage(comment.commenterPicture)
            commentText.setComment("${comment.commenterDisplayHandle} ${comment.comment.trim()}")
            commentDateTime.visibility = View.VISIBLE
            commentDateTime.text = DateUtils.getDateFromString(comment.createdAt)?.toZonedDateTime()
                ?.let { timeFormatter.pastDateTime(it) }

            comReply.setOnClickListener {
                listingInteraction(
                    ReplyComment(
                        comment.commenterDisplayHandle,
                        commentListingData.listingDetails
                    )
                )
            }

            val separator = view.findViewById<View>(AppR.id.comment_report_separator)
            val reportWord = view.findViewById<View>(AppR.id.comment_report_word)
            // Report is offered only when the commenter differs from the viewer in both user id
            // and display handle. A match on either one hides the report button and its separator.
            if ((comment.commenterId != commentListingData.userId)
                && (comment.commenterDisplayHandle != commentListingData.commentDisplayHandle)
            ) {
                comReport.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
                reportWord.visibility = View.VISIBLE
                comReport.setOnClickListener {
                    listingInteraction(
                        ReportComment(
                            comment,
                            commentListingData.listingDetails
                        )
                    )
                }
            } else {
                comReport.visibility = View.GONE
                separator.visibility = View.GONE
                reportWord.visibility = View.GONE
            }

            // Long Click on Comment Item View
            if (commentListingData.isUserAdmin) {
                // Only admins get the long-press listener. Returning false reports the long press
                // as not consumed.
                view.setOnLongClickListener {
                    listingInteraction(
                        LongPressComment(
                            comment,
                            position,
                            commentListingData.listingDetails
                        )
                    )
                    false
                }
            }

        }
    }

    /**
     * Adds one zoomable image row for a listing picture and records the view in listingImages for
     * the caller. The picture must appear in the media gallery as an image entry with the same
     * URL, because its index there is what a tap reports.
     */
    fun populateListingImage(
        listingDetailsImageData: ListingDetailsImageData,
        listingImages: ArrayList<PinchZoomImageView>,
        mediaGalleryData : ListingDetailsFragment.MediaGalleryData
    ) {
        // Example: media data holding a video, then image A, then image B, with a pictureUrl equal
        // to B's, gives position 2. Video entries never match. With no match, error throws
        // IllegalStateException and binding stops.
        var position =
            mediaGalleryData.mediaData.indexOfFirst {
                if(it is ListingDetailsGalleryMedia.ListingDetailsImage) {
                    listingDetailsImageData.pictureUrl == it.image.pictureUrl
                } else false
            }
        if(position < 0) error("Image Not Found in MediaGallery")
        val binding = ListingDetailsImageContainerBinding.bind(view)
        // Images other than the cover shot get a 2 dp top margin converted to pixels, while the
        // cover shot sits flush at the top.
        val imageMargin = ViewUtils.dipToPixels(context, 2f).toInt()
        val container = binding.listingDetailsImagesContainer
        val zoomImageGestureListener = CovershotGestureListener(
            listingDetailsImageData.listingDetails,
            listingInteraction,
            isFullScreenImageGalleryEnabled,
            mediaGalleryData.mediaData.size,
            position)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val zoomImageView = PinchZoomImageView(context).apply {
            // A generated id is needed because the creator label below aligns its end and bottom
            // edges to this view by id.
            id = ViewCompat.generateViewId()
            setGestureListener(zoomImageGestureListener)
            loadBitmap(listingDetailsImageData.pictureUrl)
            if (!listingDetailsImageData.isCoverShot) {
                params.setMargins(0, imageMargin, 0, 0)
            }
            layoutParams = params
        }
        val overlayImage = binding.overlayListingImage
        val creatorUserNameTextView = binding.imgCreatorUserName
        // The label's own layout params are modified in place and then reused for its addView.
        val creatorUserNameParams = (creatorUserNameTextView.layoutParams as RelativeLayout.LayoutParams).also {
            it.addRule(RelativeLayout.ALIGN_END, zoomImageView.id)
            it.addRule(RelativeLayout.ALIGN_BOTTOM, zoomImageView.id)
            creatorUserNameTextView.layoutParams = it
        }

        if (listingDetailsImageData.creatorUserName.isNullOrEmpty()) {
            creatorUserNameTextView.visibility = View.GONE
            overlayImage.visibility = View.GONE
        } else {
            creatorUserNameTextView.text = context.getString(
                R.string.reposhed_from_format,
                listingDetailsImageData.creatorUserName
            )
            creatorUserNameTextView.visibility = View.VISIBLE
            overlayImage.visibility = View.VISIBLE
        }
        // Clearing the container first lets the image, overlay and label be added back in this
        // order, so the overlay and label draw above the image. A view must have no parent before
        // addView accepts it. The image and the overlay share the same params object.
        container.removeAllViews()
        container.addView(zoomImageView, params)
        container.addView(overlayImage, params)
        container.addView(creatorUserNameTextView, creatorUserNameParams)
        listingImages.add(zoomImageView)
    }

    /**
     * Routes gestures from one zoomable image. With the full-screen gallery enabled, a tap, or a
     * pinch that changed the image, opens the gallery at this image's position in a gallery of
     * mediaCount items. Otherwise it sends PinchToZoomAction, with true for a single tap and false
     * for a finished pinch. A pinch that left the image unchanged sends nothing. A long press
     * always reports LongPressListing.
     */
    class CovershotGestureListener(
        val listingDetails: ListingDetails,
        val listingInteraction: (ListingInteraction) -> Unit,
        private val isFullScreenImageGalleryEnabled: Boolean,
        private val mediaCount: Int,
        val position: Int
    ) : PinchZoomImageView.CovershotGetureListener {

        override fun pinchZoomStart(pinchZoomImageView: PinchZoomImageView) {
        }

        override fun pinchZoomComplete(
            pinchZoomImageView: PinchZoomImageView,
            hasImageChanged: Boolean
        ) {
            if (hasImageChanged) {
                if (isFullScreenImageGalleryEnabled) {
                    listingInteraction(HorizontalMediaClicked(mediaCount, "image", position))
                } else {
                    listingInteraction.invoke(
                        PinchToZoomAction(
                            pinchZoomImageView,
                            false
                        )
                    )
                }
            }
        }

        override fun multiTouchStart(pinchZoomImageView: PinchZoomImageView) {}

        override fun singleTapComplete(pinchZoomImageView: PinchZoomImageView) {
            if (isFullScreenImageGalleryEnabled) {
                listingInteraction(HorizontalMediaClicked(mediaCount, "image", position))
            } else {
                listingInteraction.invoke(
                    PinchToZoomAction(
                        pinchZoomImageView,
                        true
                    )
                )
            }
        }

        override fun longPress(pinchZoomImageView: PinchZoomImageView) {
            listingInteraction.invoke(LongPressListing(listingDetails))
        }
    }

    /**
     * True only when cityStateId, state and city are all non-null and non-empty.
     */
    private fun ProfileV2.isCityAvailable(): Boolean {
        return  !cityStateId.isNullOrEmpty() &&
                !state.isNullOrEmpty() &&
                !city.isNullOrEmpty()
    }

    /**
     * Binds the video row for one of four video states. The video must be present in the media
     * gallery under its listingVideoId, since its index is what a tap reports; otherwise error
     * throws IllegalStateException. The uploaded and playable states take the constructor's
     * videoHeight, while the uploading and failed states use the default video item height. The
     * new height takes effect when layoutParams is reassigned at the end.
     */
    fun populateListingVideo(
        model: ListingVideoUiModel,
        mediaGalleryData: MediaGalleryData
    ) {
        val index = mediaGalleryData
            .mediaData
            .indexOfFirst {
            if(it is ListingDetailsGalleryMedia.ListingDetailsVideo) {
                model.listingVideoId == it.video.listingVideoId
            }else false
        }
        if(index < 0) error("Video Not Found in MediaGallery")
        val binding = ListingDetailsVideoContainerBinding.bind(view)
        binding.videoContainerBg.setBackgroundResource(model.backgroundColor)
        binding.tryAgain.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        val height = itemView.context.resources.getDimension(R.dimen.default_video_item_height).toInt()
        val params = binding.videoContainerBg.layoutParams

        when(model) {
            is ListingVideoUiModel.UploadedListingVideoUiModel -> {
                // Uploaded but not playing inline: shows the thumbnail and clears the retry
                // listener. Tapping the overlay sends PlayListingVideo with the video's URL and
                // ids.
                binding.uploadFailedGroup.visibility = View.GONE
                binding.tryAgain.setOnClickListener(null)
                binding.playerView.visibility = View.GONE
                binding.uploadingGroup.visibility = View.GONE
                binding.videoThumbnail.visibility = View.VISIBLE
                binding.videoThumbnailGroup.visibility = View.VISIBLE
                binding.videoThumbnail.loadImage(model.thumbnailUrl)
                binding.overlay.setOnClickListener {
                    listingInteraction.invoke(
                        PlayListingVideo(
                            model.videoUrl,
                            model.listingId,
                            model.listingVideoId,
                            model.listerId)
                    )
                }
                params.height = videoHeight
            }
            is ListingVideoUiModel.PlayListingVideoUiModel -> {
                binding.uploadFailedGroup.visibility = View.GONE
                binding.tryAgain.setOnClickListener(null)
                binding.playerView.visibility = View.VISIBLE
                binding.uploadingGroup.visibility = View.GONE
                binding.videoThumbnailGroup.visibility = View.GONE

                // Player Controls
                val muteVide = if (autoPlayVideo) {
                    binding.muteVideo
                } else {
                    binding.playerView.findViewById<ImageView>(AppR.id.mute)
                }
                // An existing player immediately gets the model's mute flag, before the icon is
                // updated to match it.
                player?.let {
                    it.setMute(model.mute)
                }
                if (model.mute) {
                    muteVide.setImageResource(R.drawable.ic_sound_off)
                } else {
                    muteVide.setImageResource(R.drawable.ic_sound_on)
                }
                muteVide.setOnClickListener {
                    listingInteraction.invoke(MuteClicked(model.listingVideoId, bindingAdapterPosition, bindingAdapterPosition))
                }

                // Playback starts from the model's seek position and is paused straight away when
                // the model says it is paused, which keeps userPaused in step with the model. Both
                // calls do nothing if loadMediaPlayer has not created the player yet.
                start(model.seekPosition)

                if (model.isPaused) {
                    pause()
                    userPaused = true
                } else {
                    userPaused = false
                }

                val playButton = binding.playButton
                updatePlayIcon(playButton, model.isPaused)
                // Toggle example: with userPaused false, a tap calls pause, flips userPaused to
                // true and shows the play icon. The next tap calls resume and flips it back.
                binding.playButton.setOnClickListener {
                    if (userPaused) {
                        resume()
                    } else {
                        pause()
                    }
                    /**
                     * Toggle Only when click of play/pause button
                     */
                    userPaused = !userPaused
                    updatePlayIcon(binding.playButton, userPaused)
                }

                val expandVideoButton  = binding.playerView.findViewById<ImageView>(AppR.id.expand_video)
                // In autoplay mode, this hides the expand button, stops the controller from
                // showing on its own and shows the separate mute button. Otherwise, the expand
                // button pauses playback and sends ExpandVideo with the current progress, which
                // needs a player; without one, an IllegalArgumentException is thrown.
                if(autoPlayVideo) {
                    expandVideoButton.visibility = View.GONE
                    binding.playerView.setControllerAutoShow(false)
                    muteVide.visibility = View.VISIBLE
                } else {
                    expandVideoButton.setOnClickListener {
                        pause()
                        val seek = player?.progressMs  ?: throw IllegalArgumentException("Required value was null.")
                        listingInteraction.invoke(ExpandVideo(model.videoUrl,
                            model.listingId,model.listingVideoId,model.listerId,seek))
                    }
                }
                // A confirmed single tap on the player opens the full-screen gallery at this
                // video's index, with the current progress or 0 when there is no player. The touch
                // listener returns the detector's result, so touches the detector handles are
                // consumed.
                val listener = object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        listingInteraction(
                            HorizontalMediaClicked(
                                mediaGalleryData.mediaData.size,
                                "video",
                                index,
                                player?.progressMs ?: 0L
                            )
                        )
                        return true
                    }
                }
                val gestureDetector = GestureDetector(itemView.context, listener)
                binding.playerView.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
                params.height = videoHeight
            }
            is ListingVideoUiModel.VideoUploadingUiModel -> {
                // Uploading hides the player and thumbnails, shows the uploading group, and clears
                // any retry listener left by an earlier failed state.
                binding.playerView.visibility = View.GONE
                binding.videoThumbnail.visibility = View.GONE
                binding.uploadingGroup.visibility = View.VISIBLE
                binding.videoThumbnailGroup.visibility = View.GONE
                binding.uploadFailedGroup.visibility = View.GONE
                binding.tryAgain.setOnClickListener(null)
                params.height = height
            }
            is ListingVideoUiModel.VideoFailedUiModel -> {
                binding.playerView.visibility = View.GONE
                binding.videoThumbnail.visibility = View.GONE
                // Failed shows the retry group. Its try-again link sends RetryListingVideoUpload
                // with the listing and video ids.
                binding.uploadFailedGroup.visibility = View.VISIBLE
                binding.videoThumbnailGroup.visibility = View.GONE
                binding.uploadingGroup.visibility = View.GONE
                binding.tryAgain.setOnClickListener {
                    listingInteraction.invoke(
                        RetryListingVideoUpload(model.listingId, model.listingVideoId)
                    )
                }
                params.height = height
            }
        }
        binding.videoContainerBg.layoutParams = params
    }

    /**
     * In autoplay mode, the button stays visible and switches between the play and pause icons.
     * Otherwise it acts only as a play overlay, visible while paused and hidden while playing.
     */
    fun updatePlayIcon(playButton: ImageView, isPaused: Boolean) {
        if (autoPlayVideo) {
            playButton.visibility = View.VISIBLE
            if (isPaused) {
                playButton.setImageResource(R.drawable.icon_inline_player_play)
            } else {
                playButton.setImageResource(R.drawable.icon_inline_player_pause)
            }
        } else {
            if (isPaused) {
                playButton.visibility = View.VISIBLE
            } else {
                playButton.visibility = View.GONE
            }
        }
    }

    /**
     *   Update Mute icon state
     */
    fun updateMuteState(mute: Boolean) {
        // Applies mute to the player if one exists, then updates the mute icon and its content
        // description whether or not a player exists.
        player?.setMute(mute)
        val binding = ListingDetailsVideoContainerBinding.bind(view)
        val muteIcon = if(autoPlayVideo) {
            binding.muteVideo
        }else {
            binding.playerView.findViewById<ImageView>(AppR.id.mute)
        }
        if (mute) {
            muteIcon.setImageResource(R.drawable.ic_sound_off)
            muteIcon.contentDescription = context.getString(R.string.sound_off)
        } else {
            muteIcon.setImageResource(R.drawable.ic_sound_on)
            muteIcon.contentDescription = context.getString(R.string.sound_on)
        }
    }


    /**
     * Like resume and pause, this does nothing when no player has been created.
     */
    private fun start(seekPosition: Long) {
        player?.start(seekPosition)
    }

    fun resume() {
        player?.resume()
    }

    fun pause() {
        player?.pause()
    }

    /**
     * Creates the player only once per holder, on the player view's TextureView. It uses
     * repeat-all in autoplay mode and repeat-off otherwise, and every player state change is
     * forwarded to playerCallback together with this model. The new player is attached to the
     * view, muted according to the model and started from its seek position. A later call with a
     * player already present calls resume only when isPlaying is true, and otherwise leaves the
     * player alone.
     */
    fun loadMediaPlayer(uiModel: ListingVideoUiModel.PlayListingVideoUiModel) {
        val binding = ListingDetailsVideoContainerBinding.bind(view)
        if (player == null) {
            player = MediaPlayer(binding.playerView.videoSurfaceView as TextureView,
                viewScope = lifecycleOwner.lifecycleScope,
                contentUri = Uri.parse(uiModel.videoUrl),
                mediaType = MediaType.VIDEO,
                isConsumption = true,
                dataSourceFactory = dataSourceFactory,
                repeatMode = if(autoPlayVideo) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF) { playerState ->
                playerCallback.invoke(uiModel, playerState)
            }
            binding.playerView.player = player?.exoPlayer
            player?.setMute(uiModel.mute)
            start(uiModel.seekPosition)
        } else {
            if (player?.isPlaying() == true) {
                resume()
            }
        }
    }

    /**
     * In autoplay mode the player is only paused and stays attached to the holder. Otherwise it is
     * stopped, released and cleared, so the next loadMediaPlayer builds a new one.
     */
    fun unloadMediaPlayer() {
        if(autoPlayVideo) {
            pause()
        }else {
            player?.stop()
            player?.release()
            player = null
        }
    }

    /**
     * Reattaches the holder's own gallery adapter to the pager if this row has one, then jumps to
     * restorePosition without animation when a position is given. It pairs with
     * tryUnbindMediaAdapter, which detaches the adapter.
     */
    fun rebind(restorePosition: Int?) {
        itemView.findViewById<ViewPager2>(AppR.id.media_viewpager)?.also {
            it.adapter = imageGalleryAdapter
        }
        if(restorePosition != null) {
            itemView
                .findViewById<ViewPager2>(AppR.id.media_viewpager)
                ?.setCurrentItem(restorePosition, false)
        }
    }

    fun tryUnbindMediaAdapter() {
        itemView.findViewById<ViewPager2>(AppR.id.media_viewpager)?.also {
            it.adapter = null
        }
    }

    /**
     * Sets up the media pager. The adapter gets the item count and this row's position before the
     * list is submitted. The pager then jumps without animation to restorePosition, or, when that
     * is null, to the selection's adapter position. Each page selection sends MediaScrollChanged
     * with that page's media item and index, and the dot indicator is attached and sized to the
     * item count.
     */
    fun populateMediaScroll(mediaGalleryData : ListingDetailsFragment.MediaGalleryData, restorePosition: Int?) {
        val mediaScrollData = mediaGalleryData.mediaData
        val binding = ListingDetailsMediaViewpagerContainerBinding.bind(view)
        imageGalleryAdapter.updateMediaInfo(mediaScrollData.size, bindingAdapterPosition)
        binding.mediaViewpager.adapter = imageGalleryAdapter
        imageGalleryAdapter.submitList(mediaScrollData)
        if(restorePosition != null) {
            binding.mediaViewpager.setCurrentItem(restorePosition, false)
        } else {
            binding.mediaViewpager.setCurrentItem(mediaGalleryData.selectionData.adapterPosition, false)
        }
        pageChangeCallback?.let { binding.mediaViewpager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val uiModel =  mediaScrollData[position]
                listingInteraction.invoke(ListingInteraction.MediaScrollChanged(
                    uiModel,
                    position
                ))
            }
        }.also { binding.mediaViewpager.registerOnPageChangeCallback(it) }
        binding.scrollIndicator.attachToPager(binding.mediaViewpager)
        binding.scrollIndicator.setDotCount(mediaScrollData.size)
    }

    /**
     * Sends an UpdateSound payload, so the adapter can update just that item's mute state instead
     * of fully rebinding it.
     */
    fun updateImageGalleryMuteState(mute: Boolean, position: Int) {
        imageGalleryAdapter.notifyItemChanged(position, UpdateSound(mute, position))
    }

    /**
     * Forwards a play or pause payload only when the pager is currently on that page. Example:
     * with current item 1, position 2 does nothing, while position 1 sends PlayerState(play).
     */
    fun updatePlayerState(position: Int, play: Boolean) {
        val binding = ListingDetailsMediaViewpagerContainerBinding.bind(view)
        val currentPosition = binding.mediaViewpager.currentItem
        if(currentPosition == position) {
            imageGalleryAdapter.notifyItemChanged(
                position,
                PlayerState(play))
        }
    }

    /**
     * A change notification without a payload makes the adapter fully rebind that item.
     */
    fun refreshVideo(position: Int) {
        imageGalleryAdapter.notifyItemChanged(position)
    }


    /**
     * Logged through Timber when no size system is found; this class never throws it.
     */
    class SizeSystemNotFound(override val message: String) : Exception(message)

}
