/*
 * The closet's tools sheet: lists the rows that ClosetToolsActionSheetViewModel builds for the
 * sheet's mode (seller tools, the seller's more menu, or a buyer's menu on someone else's closet),
 * tracks the tapped row and hands the matching ClosetToolsActionSheetActions back to the closet as
 * an activity result under "CLOSET_TOOLS_ACTIONS_SHEET_RESULT".
 */
package com.dravador.ui.fragments.sellertools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.ActionSheetClosetToolsDividerBinding
import com.dravador.app.databinding.ActionSheetClosetToolsHeaderBinding
import com.dravador.app.databinding.ActionSheetClosetToolsItemBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetViewModel.ClosetListItem
import com.dravador.ui.fragments.sellertools.ClosetToolsActionSheetViewModel.Destination
import com.dravador.utils.event_tracking.Event
import kotlinx.coroutines.flow.onEach

class ClosetToolsActionSheet : PMFragment() {

    /**
     * SELLER opens the seller tools on the user's own closet, SELLER_MORE the more menu there, and
     * BUYER_MORE the menu on another user's closet.
     */
    enum class ClosetToolsActionSheetMode {
        SELLER,
        SELLER_MORE,
        BUYER_MORE
    }

    /**
     * Set in onCreate and never reassigned; the tracking screen name and the state observer in
     * onViewCreated both read it, so neither may be used before onCreate has run.
     */
    private lateinit var viewModel: ClosetToolsActionSheetViewModel
    /**
     * The vertical container built in onCreateView; showRows empties and refills it on every list
     * it is given.
     */
    private lateinit var rows: LinearLayout

    /**
     * The screen name comes from the view model rather than a constant, so it can differ from one
     * sheet instance to another.
     */
    override fun getTrackingScreenName(): String = viewModel.trackingScreenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // The factory is given this fragment, and a ViewModelProvider scoped to the fragment hands
        // back the same view model across configuration changes, so the rows and any stored
        // destination outlive a rotation.
        viewModel = ViewModelProvider(
            this,
            ClosetToolsActionSheetViewModel.ClosetToolsActionSheetViewModelFactory(this)
        )[ClosetToolsActionSheetViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class's view is not used; the sheet builds its whole layout in code.
        super.onCreateView(inflater, container, savedInstanceState)
        // The inner LinearLayout is kept in its own field because a ScrollView takes only one
        // direct child, so every row is added here and not to the ScrollView.
        rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each state is handled in two independent steps: rows are rebuilt whenever
        // actionSheetData is non-null, and a non-null destination is mapped and passed back at
        // once, so one emission can do both.
        viewModel.uiState.onEach { state ->
            state.actionSheetData?.let { showRows(it) }
            // A tapped row becomes the result once its destination is stored.
            state.destination?.let { returnResult(toAction(it, state)) }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Rebuilds the list from scratch: removing every old view first means a repeated emission of
     * the same data does not duplicate rows, and views are added in the order of items, one per
     * item.
     */
    private fun showRows(items: List<ClosetListItem>) {
        val inflater = LayoutInflater.from(requireContext())
        rows.removeAllViews()
        items.forEach { item ->
            when (item) {
                is ClosetListItem.ClosetHeaderItem -> {
                    // Inflated without attaching and then added explicitly, so the row layout's
                    // params are kept while the order of addView calls decides its position.
                    val header = ActionSheetClosetToolsHeaderBinding.inflate(inflater, rows, false)
                    header.closetNotificationTitle.text = requireContext().getString(item.text)
                    rows.addView(header.root)
                }
                is ClosetListItem.ClosetDivider ->
                    rows.addView(ActionSheetClosetToolsDividerBinding.inflate(inflater, rows, false).root)
                is ClosetListItem.ClosetActionItem -> {
                    val row = ActionSheetClosetToolsItemBinding.inflate(inflater, rows, false)
                    row.closetActionItemText.text = requireContext().getString(item.text)
                    row.closetActionItemIcon.setImageResource(item.icon)
                    // Only the bundle-with-user row carries the seller's picture.
                    row.closetActionItemMyBundle.isVisible = item.avataarUrl != null
                    // With a null URL the image is never loaded, but its container is already
                    // hidden on the line above.
                    item.avataarUrl?.let { row.closetActionItemSellerImage.loadImage(it) }
                    // The click is tracked before the view model hears of it; the result itself
                    // does not come from this listener but later, through a destination in
                    // uiState.
                    row.root.setOnClickListener {
                        trackClick(item.destination)
                        viewModel.onClosetActionClicked(item)
                    }
                    rows.addView(row.root)
                }
            }
        }
    }

    /**
     * Logs a click whose action object is named after the destination in lower case, for example
     * SHARE_TO_PARTY becomes share_to_party.
     */
    private fun trackClick(destination: Destination) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", destination.name.lowercase()),
            eventScreenInfo,
            eventScreenProperties
        )
    }

    /**
     * Maps each Destination to one action; PROMOTE_MY_CLOSET and SHARE_THIS_CLOSET both give
     * ShareClosetAction. The when is used as a value and has no else branch, so a new Destination
     * value will not compile until it is mapped here.
     */
    private fun toAction(
        destination: Destination,
        state: ClosetToolsActionSheetViewModel.ClosetActionSheetUiModel
    ): ClosetToolsActionSheetActions {
        val user = state.closetActionUserData
        // Both web pages below are built on the environment's web base URL, so only their paths
        // are fixed here.
        val webUrl = fragmentComponent.environment.baseUrls.web
        return when (destination) {
            Destination.MY_POSH_SHOWS -> ClosetToolsActionSheetActions.PoshShowsAction
            Destination.MY_CUSTOMERS -> ClosetToolsActionSheetActions.MyShoppersAction
            // Only this page sets refreshData, so the closet reloads after the seller discounts
            // page; the MORE_SELLER_TOOLS page keeps the default of false.
            Destination.MY_SELLER_DISCOUNTS -> ClosetToolsActionSheetActions.MappAction(
                "$webUrl/mapp/users/${user.userId}/seller_tools/seller_discounts",
                refreshData = true
            )
            Destination.CLOSET_INSIGHTS -> ClosetToolsActionSheetActions.MyClosetInsightsAction
            Destination.MORE_SELLER_TOOLS -> ClosetToolsActionSheetActions.MappAction(
                "$webUrl/mapp/users/${user.userId}/seller_tools/?pageName=SELLER_TOOLS&pageType=new"
            )
            Destination.SHARE_TO_FOLLOWERS ->
                ClosetToolsActionSheetActions.BulkAction.BulkShareAction(user.userId)
            // requireNotNull means SHARE_TO_PARTY may only be the destination while the state
            // carries a partyId; a missing party name is passed on as an empty string instead.
            Destination.SHARE_TO_PARTY -> ClosetToolsActionSheetActions.BulkAction.BulkShareToPartyAction(
                BulkActionMode.ShareToPartyMode(
                    user.userId,
                    requireNotNull(state.partyId),
                    state.partyName ?: ""
                )
            )
            Destination.MAKE_OTL -> ClosetToolsActionSheetActions.BulkAction.BulkOfferAction
            Destination.EDIT_LISTING_PRICE -> ClosetToolsActionSheetActions.BulkAction.BulkEditPriceAction
            Destination.EDIT_PROFILE -> ClosetToolsActionSheetActions.EditProfileAction
            Destination.PROMOTE_MY_CLOSET,
            Destination.SHARE_THIS_CLOSET -> ClosetToolsActionSheetActions.ShareClosetAction(user.userId)
            Destination.CLOSET_QR_CODE -> ClosetToolsActionSheetActions.ClosetQRCodeAction
            Destination.MY_BUNDLE_SELLER -> ClosetToolsActionSheetActions.BundleAsSellerAction
            // The buyer's id goes first and the closet owner's userId second, matching
            // MyBundleWithSellerAction(buyerId, sellerId).
            Destination.MY_BUNDLES ->
                ClosetToolsActionSheetActions.MyBundleWithSellerAction(user.buyerId, user.userId)
            Destination.SELLER_BUNDLES ->
                ClosetToolsActionSheetActions.BundlesFromSellerAction(user.username, user.userId)
            Destination.REPORT_USER -> ClosetToolsActionSheetActions.ReportUserAction
            // true asks to block, with separate title and message strings for the confirmation.
            Destination.BLOCK_USER -> ClosetToolsActionSheetActions.BlockUserAction(
                true,
                R.string.block_user_title,
                R.string.block_user_message
            )
            // false asks to unblock, and the same string serves as both title and message.
            Destination.UNBLOCK_USER -> ClosetToolsActionSheetActions.BlockUserAction(
                false,
                R.string.unblock_user,
                R.string.unblock_user
            )
        }
    }

    /**
     * The action goes into a bundle under the sheet's result key, and that bundle into the intent
     * under RETURNED_RESULTS, so the receiver unwraps two levels; the action being Parcelable is
     * what lets bundleOf store it.
     */
    private fun returnResult(action: ClosetToolsActionSheetActions) {
        val returnIntent = Intent()
        returnIntent.putExtra(
            "RETURNED_RESULTS",
            bundleOf("CLOSET_TOOLS_ACTIONS_SHEET_RESULT" to action)
        )
        passBackResultsV2(Activity.RESULT_OK, returnIntent)
    }
}
