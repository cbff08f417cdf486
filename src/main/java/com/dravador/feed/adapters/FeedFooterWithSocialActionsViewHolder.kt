/*
 * Fills the footer of a feed item whose first content is a listing with social data: the listing
 * info strip, the like and comment counts, and the like, share and comment action buttons. The
 * click listeners are attached once in init. Each render reads the FeedItem at the position from
 * the adapter, takes its first ListingSocial content and refreshes every view. It also attaches
 * the listing and the feed item to the clickable views as tags, so the inherited listeners receive
 * them. If the item or its first listing content is null, nothing here is refreshed and the views
 * keep what they showed before.
 */
package com.dravador.feed.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.FeedItemFooterSifuBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.Money
import com.dravador.resources.R
import com.dravador.ui.customviews.SearchFilterTextView
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.FeatureManager
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.isZero
import java.util.Locale

class FeedFooterWithSocialActionsViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedFooterViewHolder(view, adapter, viewType, homeDomain, feedInteractionHandler) {

    /**
     * Bound once to the holder's root view; every later view lookup in this class goes through
     * this binding.
     */
    private val binding = FeedItemFooterSifuBinding.bind(view)
    private val featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()

    init {
        with(binding.listingInfo) {
            // OR-ing in the strike-through bit keeps any flags already on the paint; it is done
            // once because the view outlives individual binds.
            originalPriceView.paintFlags = originalPriceView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            // The local experience is read from the owner fragment once at construction, so later
            // renders do not pick up a change to it.
            nwtTextView.setLocalExp(adapter.ownerFragment.localExperience)
            sizeView.setLocalExp(adapter.ownerFragment.localExperience)
            brandView.setLocalExp(adapter.ownerFragment.localExperience)
        }
        with(binding.listingActions.sifuProfile) {
            // The listeners come from FeedFooterViewHolder and are set only once; the per-item
            // data is attached on each render in setListingDetailsActions as view tags.
            listingDetailsActionComment.setOnClickListener(getCommentButtonListener())
            listingDetailsActionLike.setOnClickListener(getLikeButtonListener())
            listingDetailsActionShare.setOnClickListener(getShareButtonListener())
        }
    }

    override fun render(position: Int) {
        // The base footer rendering runs first, and only then are this class's own views filled.
        super.render(position)
        val item = adapter.getItem(position) as FeedItem?

        item?.let {
            with(binding) {
                // Only content index 0 is consulted; a missing or non-ListingSocial entry skips
                // all listing rendering.
                item.getContentFromIndex(0, ListingSocial::class.java)?.let { FeedListing ->
                    setListingInfo(FeedListing)
                    setListingLikesComments(FeedListing)
                    // Both comment holders are hidden on every render, whatever the item holds.
                    commentHolderLayout1.root.visibility = View.GONE
                    commentHolderLayout2.root.visibility = View.GONE
                    setListingDetailsActions(FeedListing, item)
                }
            }
        }
    }

    private fun setListingInfo(listing: ListingSocial) {
        val listingInfoBinding = binding.listingInfo

        // Listing title
        listingInfoBinding.titleView.text = listing.title

        // Listing price
        listing.getPriceMoney()?.let {
            // Prices are formatted as whole numbers for the home domain.
            listingInfoBinding.priceView.text = getWholeNumberDisplay(it, homeDomain)
        }

        // Listing original price
        var orig: Money? = listing.getOriginalPriceMoney()
        orig?.let {
            listingInfoBinding.originalPriceView.text = getWholeNumberDisplay(it, homeDomain)
        }

        // Visibility depends on isZero of the possibly null original price and is decided
        // separately from the text set above.
        if (orig.isZero()) {
            listingInfoBinding.originalPriceView.visibility = View.GONE
        } else {
            listingInfoBinding.originalPriceView.visibility = View.VISIBLE
        }

        // Listing size
        listingInfoBinding.sizeView.text = itemView.context.getString(R.string.size_label, listing.getSizeDisplayString(homeDomain, listing.getOriginDomain()))
        listingInfoBinding.sizeView.setLaunchMode(SearchFilterTextView.MODE.SIZE)

        // Listing brand
        val brand: String? = listing.getBrand()
        with(listingInfoBinding.brandView) {
            // The brand view and separator2 use the same test, so the separator appears only when
            // there is a brand to separate.
            if (!brand.isNullOrEmpty()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        with(listingInfoBinding.separator2) {
            if (!brand.isNullOrEmpty()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        listingInfoBinding.brandView.text = brand

        // Listing display size
        val displaySize = listing.getSizeDisplayString(homeDomain, listing.getOriginDomain()) ?: ""
        with(listingInfoBinding.sizeView) {
            setDepartment(listing.getDepartment())
            setCategory(listing.getCategoryId())
            setSubCategoryList(listing.getSubCategoryList())
            // Multi-item listings get a non-clickable size in textColorGray; all others are
            // clickable and use textColorLightGray.
            if (listing.getInventory().multi_item) {
                isClickable = false
                setTextColor(ContextCompat.getColor(this.getContext(), R.color.textColorGray))
            } else {
                isClickable = true
                setTextColor(ContextCompat.getColor(this.getContext(), R.color.textColorLightGray))
            }
            setSize(displaySize.toString())
            setParentScreenNameForAnalytics("feed")
        }

        with(listingInfoBinding.brandView) {
            setBrand(listing.getBrand())
            setLaunchMode(SearchFilterTextView.MODE.BRAND)
            setParentScreenNameForAnalytics("feed")
        }

        with(listingInfoBinding.nwtTextView) {
            setLaunchMode(SearchFilterTextView.MODE.CONDITION)

            // Retail is checked before NWT, so a listing that is both shows the boutique label.
            // Locale.ROOT makes the upper-casing independent of the device locale.
            if (listing.isRetail()) {
                visibility = View.VISIBLE
                setRetailConditionFlag(true)
                setCategory(listing.getCategoryId())
                setSubCategoryList(listing.getSubCategoryList())
                text = context.getString(R.string.boutique).uppercase(Locale.ROOT)
            } else if (listing.isNWT()) {
                visibility = View.VISIBLE
                setNWTConditionFlag(true)
                setDepartment(listing.getDepartment())
                setCategory(listing.getCategoryId())
                setSubCategoryList(listing.getSubCategoryList())
                setText(R.string.nwt)
            } else {
                visibility = View.GONE
            }
        }

        with(listingInfoBinding.poshPassIcon) {
            if (listing.isPoshPassEligible()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setListingLikesComments(listing: ListingSocial) {
        val listingLikesBinding = binding.listingLikes
        listingLikesBinding.root.visibility = View.VISIBLE

        // Listing likes
        var likeNumbersAndLabel = ""
        val totalLikes = listing.getTotalLikes()
        // Only exactly 1 takes the singular label: 1 gives "1 like", while 0 and 5 give "0 likes"
        // and "5 likes".
        if (totalLikes == 1) {
            likeNumbersAndLabel = "${totalLikes} ${itemView.context.getString(R.string.like)}"
        } else {
            likeNumbersAndLabel = "${totalLikes} ${itemView.context.getString(R.string.likes)}"
        }
        with(listingLikesBinding.likesCount) {
            text = likeNumbersAndLabel
            // The listing is stored as the view's tag alongside the inherited listener.
            tag = listing
            setOnClickListener(getViewLikesListener())
        }

        // Listing comments
        var commentNumbersAndLabel = ""
        val totalComments = listing.getTotalComments()
        // Same pluralisation rule as likes: only a count of exactly 1 is singular.
        if (totalComments == 1) {
            commentNumbersAndLabel = "${totalComments} ${itemView.context.getString(R.string.comment)}"
        } else {
            commentNumbersAndLabel = "${totalComments} ${itemView.context.getString(R.string.comments)}"
        }
        with(listingLikesBinding.commentsCount) {
            text = commentNumbersAndLabel
            tag = listing
            setOnClickListener(getViewDetailsListener())
        }
    }

    private fun setListingDetailsActions(listing: ListingSocial, feedItem: FeedItem) {
        with(binding.listingActions.sifuProfile) {
            // The like label and icon reflect the listing's current like status on every bind.
            setLikeButtonState(listingDetailsActionLikeLabel, listingDetailsActionLikeIcon, listing.getListingLikeStatus())

            listingDetailsActionLike.tag = listing
            // Each button gets the listing as its plain tag and then the feed item through the
            // inherited setTag. This is refreshed on each render so a tap acts on the item
            // currently shown.
            setTag(listingDetailsActionLike, 0, feedItem, null)

            listingDetailsActionShare.tag = listing
            setTag(listingDetailsActionShare, 0, feedItem, null)

            listingDetailsActionComment.tag = listing
            setTag(listingDetailsActionComment, 0, feedItem, null)
        }
    }
}
