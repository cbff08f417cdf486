/*
 * Shows a sheet of seller tool rows, records each tap for analytics, passes the tap to the view
 * model by view id, and sends the chosen action back to the caller as an activity result. The view
 * model is created in onCreate, so it already exists when onViewCreated sets up click listeners
 * and starts collecting its streams. Ui events from the view model either return a
 * SellerToolsAction or show an alert. The party and shows streams show, hide and label their rows,
 * and click tracking reads the current party to add its id.
 */
package com.dravador.ui.fragments.sellertools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetSellerToolsBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.sellertools.SellerToolsActionSheetViewModel.SellerToolsUiEvent
import com.dravador.utils.domain.getOtlIcon
import com.dravador.utils.domain.getPriceDropIcon
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class SellerToolsActionSheet : PMFragment() {

    private val binding: ActionSheetSellerToolsBinding by viewBinding(ActionSheetSellerToolsBinding::bind)

    private lateinit var viewModel: SellerToolsActionSheetViewModel

    override fun getTrackingScreenName(): String = "seller_tools_options"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
        // The factory is given fragmentComponent so the view model can get its dependencies.
        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes.
        val viewModelFactory = SellerToolsActionSheetViewModelFactory(fragmentComponent)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(SellerToolsActionSheetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding delegate binds to this inflated view through ::bind, so binding can only be
        // used once this view exists.
        return inflater.inflate(R.layout.action_sheet_seller_tools, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All nine rows share one handler that branches on view id. A row added here also needs a
        // case in trackClick, or tapping it throws.
        binding.myShoppers.setOnClickListener(::handleOnActionClicked)
        binding.shareMyCloset.setOnClickListener(::handleOnActionClicked)
        binding.myPoshShows.setOnClickListener(::handleOnActionClicked)
        binding.mySellerDiscounts.setOnClickListener(::handleOnActionClicked)
        binding.moreSellerTools.setOnClickListener(::handleOnActionClicked)
        binding.shareToFollowers.setOnClickListener(::handleOnActionClicked)
        binding.shareToParty.setOnClickListener(::handleOnActionClicked)
        binding.makeOfferToLikers.setOnClickListener(::handleOnActionClicked)
        binding.editListingPrice.setOnClickListener(::handleOnActionClicked)

        // Icons are replaced only when a home domain is set and the getter returns a resource.
        // Otherwise the layout's default icons stay.
        homeDomain?.toNew()?.let { domain ->
            domain.getPriceDropIcon()?.let { price -> binding.editListingPriceIcon.setImageResource(price) }
            domain.getOtlIcon()?.let { otlIcon -> binding.makeOfferToLikersIcon.setImageResource(otlIcon) }
        }

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is SellerToolsUiEvent -> when (event) {
                    is SellerToolsUiEvent.ReturnResult -> returnResult(event.action)
                    is SellerToolsUiEvent.ShowAlert -> {
                        // The popup view is tracked only when the event carries a screen name, and
                        // always before the alert is shown.
                        event.trackingScreenName?.let {
                            eventTrackingManager.track(
                                "view",
                                Event.getScreenObject("popup", it),
                                eventScreenInfo,
                                eventScreenProperties
                            )
                        }

                        // A null title stays null. The message and button label are always
                        // resolved from resource ids.
                        showAlertMessage(
                            event.title?.let { getString(it) },
                            event.message.let { getString(it) },
                            true,
                            event.buttonPositiveLabel.let { getString(it) },
                            null
                        )
                    }
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // The party row is hidden while there is no party. Its text changes only when the party
        // has a name, so a party without a name keeps the earlier text.
        viewModel.party.observe(viewLifecycleOwner) { party ->
            binding.shareToParty.isVisible = party != null

            party?.name?.let { name ->
                binding.shareToPartyText.text =
                    getString(com.dravador.resources.R.string.share_to_format, name)
            }
        }

        // The shows row is visible whenever the ui data is non-null. Its badge appears only when
        // the nested badgeData is also present, and it is tinted from a color resource.
        viewModel.myPoshShowsUiData.onEach { badgeData ->
            binding.myPoshShows.isVisible = badgeData != null
            binding.myPoshShowsBadge.badge.apply {
                isVisible = badgeData?.badgeData != null

                badgeData?.badgeData?.let { data ->
                    text = data.message.let { getString(it) }
                    background.setTint(ContextCompat.getColor(requireContext(), data.bgColor))
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    private fun handleOnActionClicked(view: View) {
        // Tracking runs before the view model handles the click, so the click is recorded even
        // when the action ends in an alert rather than a result.
        trackClick(view)
        viewModel.handleOnActionClicked(view.id)
    }

    private fun trackClick(view: View) {
        // Maps each row id to its analytics element name. Any other id reaches error, which throws
        // IllegalStateException.
        val event = when (view.id) {
            R.id.my_shoppers -> "my_customers"
            R.id.share_my_closet -> "promote_my_closet"
            R.id.my_posh_shows -> "my_shows"
            R.id.my_seller_discounts -> "my_seller_discounts"
            R.id.more_seller_tools -> "more_seller_tools"
            R.id.share_to_followers -> "share_to_followers"
            R.id.share_to_party -> "share_to_party"
            R.id.make_offer_to_likers -> "make_otl"
            R.id.edit_listing_price -> "edit_listing_price"
            else -> error("Unknown view for respective element name")
        }

        val additionalProperties = eventPropertiesOf()

        // Reads the party as it is at tap time. party_id is added only for the share to party row,
        // and only when a party is loaded.
        val party = viewModel.party.value
        if (view.id == R.id.share_to_party && party != null) {
            additionalProperties["party_id"] = party.id
        }

        // The party id is merged into the screen's properties for this one event.
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", event),
            eventScreenInfo,
            eventScreenProperties.mergeWith(additionalProperties)
        )
    }

    private fun returnResult(action: SellerToolsAction) {
        // The action is nested twice: under SELLER_TOOLS_ACTION_RESULT in a bundle, and that
        // bundle under RETURNED_RESULTS in the intent. The caller must unwrap both keys, and
        // bundleOf throws if the action's type cannot be stored in a Bundle.
        val selectedItem = bundleOf("SELLER_TOOLS_ACTION_RESULT" to action)

        val returnIntent = Intent()
        returnIntent.putExtra("RETURNED_RESULTS", selectedItem)
        passBackResultsV2(Activity.RESULT_OK, returnIntent)
    }
}
