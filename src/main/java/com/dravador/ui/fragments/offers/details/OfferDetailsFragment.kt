/*
 * The details of one offer (argument OFFER_ID): its listings, the offers and replies in turn, and
 * the actions open to the user as buttons at the bottom. OfferDetailsViewModel loads the offer
 * and runs the actions; this screen draws the rows, asks for confirmations, and opens the screens
 * an action needs (checkout, counter offer, size picker, a closet, a listing, a bundle, a link).
 * The offer is loaded again when checkout or a counter offer comes back.
 */
package com.dravador.ui.fragments.offers.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.OfferDetailsFragmentBinding
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.offerResultContract
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.offers.counter.CounterOfferFragment
import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper
import com.dravador.ui.fragments.offers.details.models.ui.UIEvent
import com.dravador.ui.fragments.offers.details.models.ui.UiModel
import com.dravador.ui.fragments.sizeselector.SizeSelectorDialogFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import com.google.gson.Gson

class OfferDetailsFragment : PMFragment() {

    private val binding by viewBinding(OfferDetailsFragmentBinding::bind)
    /**
     * Set in onCreate, and read by the checkout result callback and every listener and observer
     * below, so none of them may run before onCreate.
     */
    private lateinit var viewModel: OfferDetailsViewModel
    /**
     * Holds the adapter only while a view exists; the observers use the local offersAdapter, and
     * onDestroyView clears this field.
     */
    private var adapter: OfferDetailsRecyclerAdapter? = null

    /** Checkout of the offer; whatever it ends with, the offer is shown as it is now. */
    private val checkoutLauncher: ActivityResultLauncher<CommerceMode> =
        registerForActivityResult(offerResultContract) { viewModel.loadOffer() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and requireNotNull throws
        // with this message when OFFER_ID is absent, so the screen never opens without an offer
        // id.
        val offerId = requireNotNull(requireArguments().getString("OFFER_ID")) { "String for \"OFFER_ID\" not found." }
        // The provider is scoped to this fragment, so a recreated fragment gets the same view
        // model and the offer it already loaded; the factory is only used the first time.
        viewModel = ViewModelProvider(this, OfferDetailsViewModelFactory(offerId, fragmentComponent))[OfferDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.offer_details_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // homeDomain must be set before the view is created; viewingDomain falls back to it here
        // and in the observer below.
        val domain = requireNotNull(homeDomain)
        // Size, action, help and toggle taps go to the view model, which decides what happens;
        // link, bundle, listing image and user taps open their screens straight from here.
        val offersAdapter = OfferDetailsRecyclerAdapter(
            context = requireContext(),
            domain = domain,
            viewingDomain = viewingDomain ?: domain,
            adapterHelper = null,
            sizeSelectionListener = { viewModel.onSelectSizeClicked(it) },
            actionListener = { action ->
                trackClick(action.trackingLabel ?: action.action)
                viewModel.onActionClicked(action)
            },
            helpListener = { viewModel.onHelpClicked(it) },
            linkTextClickListener = { link, eventDetails, properties -> openLink(link, eventDetails, properties) },
            bundleClickListener = { bundleId -> openBundle(bundleId) },
            listingImageClickListener = { listingId ->
                parentActivity.launchFragment(bundleOf("ID" to listingId), ListingDetailsFragment::class.java, null)
            },
            userClickListener = { userId ->
                parentActivity.launchFragment(bundleOf("USER_ID" to userId), ClosetContainerFragment::class.java, null)
            },
            toggleClickListener = { viewModel.onToggleClicked(it) },
        )
        // Kept until onDestroyView clears it.
        adapter = offersAdapter
        binding.offerDetailsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.offerDetailsRecyclerview.adapter = offersAdapter

        // Only a Success model draws anything; this when is a statement, so any other UiModel
        // leaves the screen as it was.
        viewModel.uiModel.observe(viewLifecycleOwner) { model ->
            when (model) {
                is UiModel.Success -> {
                    binding.errorMessage.isVisible = false
                    // The banner saying Buy Now is unavailable follows the flag in each new model.
                    binding.buyNowUnavailableContainer.isVisible = model.isBuyNowDisabled
                    // The whole list is rebuilt from the offer, with the user's id, both domains
                    // and the expand flag that decides whether a bundle offer shows all its
                    // listings.
                    offersAdapter.setContent(
                        model.data.toAdapterData(viewModel.userId, domain, viewingDomain ?: domain, model.expand)
                    )
                    // Every row is redrawn because setContent hands over a whole new list.
                    offersAdapter.notifyDataSetChanged()
                }
            }
        }
        // Events arrive wrapped in Event; handleUiEvent receives the event inside.
        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver { handleUiEvent(it) })
    }

    override fun onDestroyView() {
        // Cleared before super so the adapter is not kept past the view it belongs to.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Turns each one-off event from the view model into a spinner, a dialog, an error or a
     * launched screen.
     */
    private fun handleUiEvent(event: UIEvent) {
        when (event) {
            is UIEvent.Loading -> if (event.show) showLoadingSpinner() else hideLoadingSpinner()
            is UIEvent.Error -> showError(event.uiErrorData) {
                // The inline message replaces the content only when the failed call was a load of
                // the offer and no offer has been shown yet; a failed action over an offer already
                // shown leaves the offer on screen.
                if (event.refresh && viewModel.uiModel.value == null) {
                    // The text comes from the shared resources module, not the app's own R.
                    binding.errorMessage.text = getString(com.dravador.resources.R.string.something_went_wrong_please_try_again_later)
                    binding.errorMessage.isVisible = true
                }
            }
            is UIEvent.LaunchCheckout -> checkoutLauncher.launch(event.mode)
            is UIEvent.LaunchCounter -> launchCounter(event.offerDetailsWrapper, event.actionChain, event.isRevertCounterFlow)
            is UIEvent.LaunchSize -> parentActivity.launchFragmentForResult(
                bundleOf(
                    "LISTING_ID" to event.listingId,
                    "SIZE_QUANTITIES" to Gson().toJson(event.inventory.size_quantities),
                    "SIZE_SELECTOR_HEADER_INFO" to event.headerInfo
                ),
                SizeSelectorDialogFragment::class.java,
                null,
                this,
                REQUEST_CODE_SIZE
            )
            is UIEvent.ConfirmationDialog -> showConfirmationMessage(
                "",
                event.option.confirmationMessage,
                event.option.label,
                getString(android.R.string.cancel)
            ) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) viewModel.onActionConfirmed(event.option)
            }
            is UIEvent.NeedHelpDialog -> AlertDialog.Builder(requireContext())
                .setItems(event.options.map { it.label }.toTypedArray()) { _, index ->
                    viewModel.onActionClicked(event.options[index])
                }
                .show()
            // Opens the help page under the environment's web base URL in the in-app page screen,
            // without tracking, because no event details are passed.
            UIEvent.LaunchHelp -> openLink(fragmentComponent.environment.baseUrls.web + "/mapp/help", null, null)
            is UIEvent.InventoryError -> showAlertMessage("", requireContext().getString(event.message))
        }
    }

    /**
     * The counter offer screen gets the offer's allowed range, the last offer and the role of the
     * user; it comes back with RESULT_OK once the counter offer is sent.
     */
    private fun launchCounter(details: OfferDetailsWrapper, action: String?, isRevertCounterFlow: Boolean) {
        // The offer's amounts, interactions, first listing picture and buyer and seller info all
        // come from this wrapper; interactions must hold at least one entry, as last() throws on
        // an empty list.
        val data = details.data
        // The buyer's minimum is minCounterOfferAmount and the seller's is minSellerOfferAmount;
        // the maximum is the same for both.
        val isBuyer = details.isBuyer(viewModel.userId)
        // With a null action both ACTION and CHECKOUT_TRIGGER use ACTION_COUNTER, so the counter
        // screen and its checkout flag always agree on the action.
        parentActivity.launchFragmentForResult(
            bundleOf(
                "OFFER_ID" to viewModel.offerId,
                "MIN_OFFER_AMOUNT" to if (isBuyer) data.minCounterOfferAmount else data.minSellerOfferAmount,
                "MAX_OFFER_AMOUNT" to data.maxCounterOfferAmount,
                "LAST_OFFER_INTERACTIOn" to data.interactions.last(),
                "IMAGE_URI" to data.firstInfo().pictureUrl,
                "BUYER" to isBuyer,
                "ACTION" to (action ?: OfferDetailsViewModel.ACTION_COUNTER),
                "CHECKOUT_TRIGGER" to details.checkoutTrigger(action ?: OfferDetailsViewModel.ACTION_COUNTER),
                "IS_REVERT_COUNTER_FLOW" to isRevertCounterFlow,
                "LAST_BUYER_OFFER" to data.lastBuyerOffer
            ),
            CounterOfferFragment::class.java,
            null,
            this,
            REQUEST_CODE_COUNTER
        )
    }

    private fun openBundle(bundleId: String) {
        // Does nothing until a Success model is shown, because the bundle screen needs that
        // offer's buyer and seller ids.
        val data = (viewModel.uiModel.value as? UiModel.Success)?.data?.data ?: return
        parentActivity.launchFragment(
            bundleOf(
                "BUYER_ID" to data.buyerInfo.userId,
                "SELLER_ID" to data.sellerInfo.userId,
                "BUNDLE_ID" to bundleId,
                "MODE" to PoshBundleFragment.Mode.MODULE
            ),
            PoshBundleFragment::class.java,
            null
        )
    }

    private fun openLink(link: String, eventDetails: Event.EventDetails?, properties: EventProperties<String, Any>?) {
        // The click is tracked only when the link carries event details, and the screen's own
        // properties are used when the link brings none.
        if (eventDetails != null) {
            fragmentComponent.eventTrackingManager.track("click", eventDetails, eventScreenInfo, properties ?: eventScreenProperties)
        }
        // Every link opens in the in-app page screen, whether or not it was tracked.
        parentActivity.launchFragment(bundleOf("URL" to link), MappPageFragment::class.java, null)
    }

    /**
     * Tracked as a button click named by the action's trackingLabel or, failing that, by the
     * action name.
     */
    private fun trackClick(name: String) {
        fragmentComponent.eventTrackingManager.track(
            "click", Event.getActionObject("button", name), eventScreenInfo, eventScreenProperties
        )
    }

    /**
     * Only the counter offer and size picker results arrive here; checkout comes back through
     * checkoutLauncher instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled counter offer or size pick leaves the offer as it is; checkout, by contrast,
        // reloads whatever its result.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The counter offer was sent, so the offer is fetched again to show the new round.
            REQUEST_CODE_COUNTER -> viewModel.loadOffer()
            REQUEST_CODE_SIZE -> {
                // If the results bundle, its listing id or its size id is missing, nothing is
                // saved and no error is shown.
                val results = data?.getBundleExtra("RETURNED_RESULTS") ?: return
                val listingId = results.getString("LISTING_ID") ?: return
                val sizeId = results.getString("SIZE_ID") ?: return
                viewModel.onSizeSelected(listingId, sizeId)
            }
        }
    }

    /**
     * The name under which this screen's clicks and links are tracked.
     */
    override fun getTrackingScreenName(): String = "offer_details"

    override fun setupToolbar() {
        super.setupToolbar()
        // The title comes from the shared resources module.
        setTitle(getString(com.dravador.resources.R.string.offer_details))
    }

    private companion object {
        /**
         * The two request codes tell the results apart in onActivityResult, so they must stay
         * different from each other.
         */
        const val REQUEST_CODE_COUNTER = 231
        const val REQUEST_CODE_SIZE = 232
    }
}
