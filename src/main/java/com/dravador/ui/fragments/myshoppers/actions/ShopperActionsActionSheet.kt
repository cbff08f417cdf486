/*
 * Shows an action sheet with three rows (add likes, send offer, send comment) and hands the chosen
 * ShopperActionType back to the caller. The selected-item count arrives as the QUANTITY_SELECTED
 * argument in onCreate and is attached to the click tracking event. Each row carries its action
 * type in its view tag, so the one shared handler, returnResults, reads the tag, tracks the click
 * and then passes back an OK result with the type under ACTION_VALUE.
 */
package com.dravador.ui.fragments.myshoppers.actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetShopperActionsBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.myshoppers.model.ShopperActionType
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding

class ShopperActionsActionSheet : PMFragment() {

    override fun getTrackingScreenName(): String {
        return "actions"
    }

    /**
     * Defaults to 0 when QUANTITY_SELECTED is absent from the arguments.
     */
    private var totalItemsSelected: Int = 0
    private val binding by viewBinding(ActionSheetShopperActionsBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        totalItemsSelected = requireArguments().getInt("QUANTITY_SELECTED", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.action_sheet_shopper_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            addLikesToBundleRow.tag = ShopperActionType.ADD_LIKES_TO_BUNDLE
            addLikesToBundleRow.setOnClickListener(::returnResults)

            sendOfferToBundleRow.tag = ShopperActionType.BUNDLE_OFFER
            sendOfferToBundleRow.setOnClickListener(::returnResults)

            sendCommentToBundleRow.tag = ShopperActionType.BUNDLE_COMMENT
            sendCommentToBundleRow.setOnClickListener(::returnResults)
        }
    }


    private fun returnResults(view: View) {
        // The cast depends on every row wired to this handler having been given a
        // ShopperActionType tag in onViewCreated.
        val selectedViewTag = view.tag as ShopperActionType

        //Track action
        val property = when(selectedViewTag) {
            ShopperActionType.ADD_LIKES_TO_BUNDLE -> "add_likes"
            ShopperActionType.BUNDLE_COMMENT -> "send_comment"
            ShopperActionType.BUNDLE_OFFER -> "send_offer"
            // No row is tagged NONE here, but the branch keeps the when expression exhaustive over
            // the enum.
            ShopperActionType.NONE -> "view_all"
        }
        trackClick(property)

        val resultIntent = Intent().apply {
            putExtra("ACTION_VALUE", selectedViewTag)
        }
        // The click is tracked before the result goes back, so the event is recorded even if the
        // sheet closes.
        passBackResultsV2(Activity.RESULT_OK, resultIntent)
    }

    private fun trackClick(elementName : String){
        // Screen properties are merged with the count, so three selected items send count 3.
        val properties = eventPropertiesOf("count" to totalItemsSelected)
        fragmentComponent.eventTrackingManager.apply {
            track(
                "click",
                Event.getActionObject("button", elementName),
                eventScreenInfo,
                eventScreenProperties.mergeWith(properties)
            )
        }
    }
}
