/*
 * Builds the view holders for feed rows. getContainerLayout inflates the row's outer LinearLayout
 * from a parent layout resource. getFeedItemContentViewHolder picks the holder class for the inner
 * content by its layout resource id and hands it that container, the feed adapter, the home domain
 * and whichever optional callbacks it accepts. Because the factory takes the inflated LinearLayout
 * as input, the container is built first and then passed in. Callbacks that are not supplied reach
 * the holders as null.
 */
package com.dravador.feed.helpers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dravador.app.R
import com.dravador.bundles.BundleInteraction
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain
import com.dravador.feed.adapters.FeedAppUpdateProfileViewHolder
import com.dravador.feed.adapters.FeedBaseViewHolder
import com.dravador.feed.adapters.FeedEmptyViewHolder
import com.dravador.feed.adapters.FeedFooterSimpleLaunchViewHolder
import com.dravador.feed.adapters.FeedFooterWithFollowViewHolder
import com.dravador.feed.adapters.FeedFooterWithSocialActionsViewHolder
import com.dravador.feed.adapters.FeedHeaderDoubleLevelViewHolder
import com.dravador.feed.adapters.FeedHeaderRightSupplementalTitleViewHolder
import com.dravador.feed.adapters.FeedHeaderRightSupplementalViewViewHolder
import com.dravador.feed.adapters.FeedHeaderSingleLevelPoshPostViewHolder
import com.dravador.feed.adapters.FeedHeaderSingleLevelViewHolder
import com.dravador.feed.adapters.FeedHeaderSingleLevelWithIconOverlayViewHolder
import com.dravador.feed.adapters.FeedListingItemViewHolderV2
import com.dravador.feed.adapters.FeedListingItemViewHolderV3
import com.dravador.feed.adapters.FeedListingVideoItemViewHolderV2
import com.dravador.feed.adapters.FeedMifu3FluidLargeLeftViewHolder
import com.dravador.feed.adapters.FeedMifu4GridViewHolder
import com.dravador.feed.adapters.FeedMifuAutoFitRecyclerViewHolder
import com.dravador.feed.adapters.FeedMifuLinearLayoutViewHolder
import com.dravador.feed.adapters.FeedMifuRecyclerViewHolder
import com.dravador.feed.adapters.FeedMifuSingleRowViewHolder
import com.dravador.feed.adapters.FeedMifuSliderLargeEmbViewHolder
import com.dravador.feed.adapters.FeedMifuStaggeredRecyclerViewHolder
import com.dravador.feed.adapters.FeedMifuSummaryGridDetailsViewHolder
import com.dravador.feed.adapters.FeedPoshNowViewHolder
import com.dravador.feed.adapters.FeedRecentSearchViewHolder
import com.dravador.feed.adapters.FeedSifuCenterTextViewHolderV2
import com.dravador.feed.adapters.FeedSifuLeftImageRightTextViewHolder
import com.dravador.feed.adapters.FeedSifuProfileSocialViewHolder
import com.dravador.feed.adapters.FeedSifuSocialSummaryProfileViewHolder
import com.dravador.feed.adapters.FeedTextHeaderViewHolder
import com.dravador.feed.adapters.FeedUserAccountFooterViewHolder
import com.dravador.feed.adapters.LocalMifuSliderSuggestionsViewHolderV2
import com.dravador.similar.grid.LikeInfo
import com.dravador.stories.StoryAdapterPositionListener
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.utils.view.holders.FeedMifuFlowItemViewHolder

/**
 * Short form for callers that have no listeners: every optional handler, including the stories
 * position listener and the target action handler, is passed as null, so the built holders receive
 * no callbacks.
 */
fun getFeedItemContentViewHolder(linearLayout: LinearLayout, adapter: PMFeedUnitAdapter, viewType: Int, isClosetRedesignEnabled: Boolean, timeFormatter: TimeFormatter, homeDomain: Domain?): FeedBaseViewHolder {
    return getFeedItemContentViewHolder(linearLayout,adapter,viewType,isClosetRedesignEnabled, timeFormatter, homeDomain,null, null, null, null, null)
}

/**
 * Maps a layout resource id to its holder class, and each holder gets only the inputs it takes.
 * For example, timeFormatter reaches only the header, center-text, summary-grid and
 * recycler-container holders, while targetActionHandler and bundleInteractionHandler reach only
 * the right-supplement view header.
 */
fun getFeedItemContentViewHolder(
    linearLayout: LinearLayout,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    isClosetRedesignEnabled: Boolean,
    timeFormatter: TimeFormatter,
    homeDomain: Domain?,
    storiesAdapterPositionListener: StoryAdapterPositionListener? = null,
    targetActionHandler: TargetActionHandler? = null,
    bundleInteractionHandler: ((BundleInteraction) -> Unit)? = null,
    likeListenerInteractionHandler: ((LikeInfo) -> Unit)? = null,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)? = null,
): FeedBaseViewHolder {
    // The when matches on resource ids, so viewType must be the same R.layout value used for the
    // content. Any id not listed here, including a layout added without a branch, falls back to
    // FeedEmptyViewHolder instead of failing.
    return when (viewType) {
        R.layout.table_section_header_light -> FeedTextHeaderViewHolder(linearLayout, adapter, viewType,homeDomain)
        R.layout.recent_searches_recyclerview -> FeedRecentSearchViewHolder(linearLayout, adapter, viewType,homeDomain, feedInteractionHandler)
        R.layout.local_mifu_slider_suggestions -> LocalMifuSliderSuggestionsViewHolderV2(linearLayout, adapter, viewType,homeDomain)
        R.layout.item_app_update_and_profile -> FeedAppUpdateProfileViewHolder(linearLayout, adapter, viewType,homeDomain, feedInteractionHandler)
        R.layout.item_user_account_footer -> FeedUserAccountFooterViewHolder(linearLayout, adapter, viewType,homeDomain, feedInteractionHandler)
        R.layout.feed_item_right_supplement_title_header -> FeedHeaderRightSupplementalTitleViewHolder(linearLayout, adapter, viewType,timeFormatter, homeDomain, feedInteractionHandler)
        R.layout.feed_item_right_supplement_view_header -> FeedHeaderRightSupplementalViewViewHolder(linearLayout, adapter, viewType,timeFormatter, homeDomain, targetActionHandler, bundleInteractionHandler, feedInteractionHandler)
        R.layout.feed_item_header -> FeedHeaderSingleLevelViewHolder(linearLayout, adapter, viewType, timeFormatter, homeDomain, feedInteractionHandler)
        R.layout.feed_item_double_header -> FeedHeaderDoubleLevelViewHolder(
            linearLayout,
            adapter,
            viewType,
            timeFormatter, homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_image_mifu_3_left_v2 -> {
            FeedMifu3FluidLargeLeftViewHolder(
                linearLayout,
                adapter,
                viewType,
                homeDomain,
                feedInteractionHandler
            )
        }
        // Both footer layout versions map to the same holder; viewType is still passed, so the
        // holder receives the exact layout id.
        R.layout.feed_item_footer_mifu, R.layout.feed_item_footer_mifu_v2 -> {
            FeedFooterSimpleLaunchViewHolder(
                linearLayout, adapter, viewType, homeDomain, feedInteractionHandler
            )
        }
        R.layout.feed_item_footer_sifu -> FeedFooterWithSocialActionsViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_header_with_overlay -> FeedHeaderSingleLevelWithIconOverlayViewHolder(
            linearLayout,
            adapter,
            viewType,
            timeFormatter,homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_poshpost_single_header -> FeedHeaderSingleLevelPoshPostViewHolder(
            linearLayout,
            adapter,
            viewType,
            timeFormatter,homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_sifu_center_text -> FeedSifuCenterTextViewHolderV2(
            linearLayout,
            adapter,
            viewType,
            timeFormatter, homeDomain,
            feedInteractionHandler
        )
        // Listing holders take viewType before adapter, unlike most holders here, and receive
        // homeDomain in two argument positions.
        R.layout.listing_summary_item -> FeedListingItemViewHolderV2(
            linearLayout,
            viewType,
            adapter, homeDomain, homeDomain,
            likeListenerInteractionHandler,
            feedInteractionHandler
        )
        R.layout.listing_summary_item_v2 -> FeedListingItemViewHolderV3(
            linearLayout,
            viewType,
            adapter, homeDomain, homeDomain,
            likeListenerInteractionHandler,
            feedInteractionHandler
        )
        // The footer with the experience button reuses the V2 listing holder but passes null in
        // the like-handler position, so this row gets no like callback.
        R.layout.footer_with_experience_button_and_loader -> FeedListingItemViewHolderV2(
            linearLayout,
            viewType,
            adapter, homeDomain, homeDomain,
            null,
            feedInteractionHandler
        )
        R.layout.feed_item_image_sifu -> FeedSifuSocialSummaryProfileViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_image_sifu_left_text_right_v2 -> FeedSifuLeftImageRightTextViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_sifu_profile_social -> FeedSifuProfileSocialViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        // Video story summaries get the feed handler but no like handler.
        R.layout.listing_story_summary_item -> FeedListingVideoItemViewHolderV2(
            linearLayout,
            viewType,
            adapter, homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_image_mifu_4_grid_v2 -> FeedMifu4GridViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        // Only this holder gets isClosetRedesignEnabled and the stories position listener, so a
        // change to either one affects only the recycler container rows.
        R.layout.feed_item_mifu_recycler_container -> FeedMifuRecyclerViewHolder(
            linearLayout,
            adapter,
            viewType,
            isClosetRedesignEnabled,timeFormatter, homeDomain,
            storiesAdapterPositionListener,
            feedInteractionHandler
        )
        R.layout.feed_item_mifu_slider_large_container_embeded -> FeedMifuSliderLargeEmbViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        // This holder takes the adapter's ownerFragment in addition to the adapter, and it
        // receives none of the optional handlers.
        R.layout.feed_item_mifu_flow -> FeedMifuFlowItemViewHolder(linearLayout, viewType, adapter,adapter.ownerFragment, homeDomain)
        R.layout.feed_item_mifu_summary_for_grid_with_details -> FeedMifuSummaryGridDetailsViewHolder(linearLayout, adapter, viewType, timeFormatter,
            homeDomain,feedInteractionHandler)
        R.layout.feed_item_image_mifu_single_row -> FeedMifuSingleRowViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_mifu_auto_fit_container -> FeedMifuAutoFitRecyclerViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_mifu_staggered_recycler_container -> FeedMifuStaggeredRecyclerViewHolder(
            linearLayout,
            adapter,
            viewType,
            homeDomain,
            feedInteractionHandler
        )
        R.layout.feed_item_mifu_linear_layout -> FeedMifuLinearLayoutViewHolder(linearLayout, adapter, viewType, homeDomain, feedInteractionHandler)
        R.layout.feed_item_posh_now -> FeedPoshNowViewHolder(linearLayout, adapter, viewType,homeDomain, feedInteractionHandler)
        R.layout.footer_follow -> FeedFooterWithFollowViewHolder(linearLayout, adapter, viewType, homeDomain, feedInteractionHandler)
        // The loading footer is built as a plain FeedBaseViewHolder with no callbacks.
        R.layout.feed_list_footer_loading -> FeedBaseViewHolder(linearLayout, adapter, viewType, homeDomain)
        else -> FeedEmptyViewHolder(linearLayout, adapter, viewType, homeDomain,)
    }
}

/**
 * Inflates the row container from parentType and returns it as a LinearLayout; childType only
 * decides its width. The root of parentType must be a LinearLayout, otherwise the cast below
 * throws ClassCastException.
 */
fun getContainerLayout(
    parent: ViewGroup,
    parentType: Int,
    childType: Int
): LinearLayout {
    val context = parent.context
    val layoutInflater = LayoutInflater.from(context)
    // Passing parent with attachToRoot false makes the inflater generate layout params from the
    // parent's type while leaving the view detached, which is why layoutParams is non-null below.
    val view = layoutInflater.inflate(parentType, parent, false)
    val linearLayoutParentTemp = view as LinearLayout
    // Posh Now items only take the width of their content
    if(childType == R.layout.feed_item_posh_now){
        // Example: a Posh Now child placed in a container whose root declares match_parent width
        // ends up with WRAP_CONTENT, so the row shrinks to the card's width. Other child types
        // keep the width set in parentType.
        linearLayoutParentTemp.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The layout params were changed in place, so a new layout pass is requested for the new
        // width to take effect.
        linearLayoutParentTemp.requestLayout()
    }
    // After the cast, view is already smart-cast to LinearLayout, so this returns that same
    // object.
    val linearLayoutParent = view
    return linearLayoutParent
}
