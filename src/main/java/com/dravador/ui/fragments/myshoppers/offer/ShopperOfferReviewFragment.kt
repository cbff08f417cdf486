/*
 * Shows the shopper's per-bundle offer earnings so the user can choose which bundles get an offer,
 * then hands the choice back to the caller. The form and bundle ids are read from the arguments
 * and passed into a view model that is scoped to the fragment. The view model's bundle data picks
 * one of three layouts: list, error or empty. Its UI state drives the action button, the
 * select-all checkbox and the message. Its one-off events open a bundle or closet screen or return
 * the results. `viewModel` is set in onCreate, before onViewCreated registers the observers that
 * read it.
 */
package com.dravador.ui.fragments.myshoppers.offer

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.R
import com.dravador.app.databinding.FragmentShopperOfferReviewBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.myshoppers.model.BaseShopperOfferReviewUiModel
import com.dravador.ui.fragments.myshoppers.offer.ShopperOfferReviewViewModel.ShopperBundleOfferData
import com.dravador.ui.fragments.myshoppers.offer.ShopperOfferReviewViewModel.ShopperOfferReviewUiEvent
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding


import kotlinx.coroutines.flow.onEach

class ShopperOfferReviewFragment : PMFragment() {
    private val binding by viewBinding { FragmentShopperOfferReviewBinding.bind(it) }
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ShopperOfferReviewViewModel
    /**
     * Created in onViewCreated before any observer is registered, so setData can always submit to
     * it.
     */
    private lateinit var adapter: ShopperOfferReviewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the fragment was started without arguments.
        val args = requireArguments()
        // A missing form or id list throws IllegalArgumentException, so the screen cannot open
        // without both.
        val form =
            args.getParcelable<ShopperBundleOfferFormInfo>("BUNDLE_OFFER_FORM_INFO")
                ?: throw IllegalArgumentException("Parcelable for \"BUNDLE_OFFER_FORM_INFO\" not found.")
        val bundleIds =
            args.getStringArrayList("LISTING_DATA")
                ?: throw IllegalArgumentException("Bundle ids are required for batch potential earnings calls")

        // ViewModelProvider returns the existing instance when the view is recreated, so the
        // factory and its arguments only matter on first creation. A null homeDomain throws here.
        viewModel =
            ViewModelProvider(
                this,
                ShopperOfferReviewViewModelFactory(
                    fragmentComponent = fragmentComponent,
                    bundleOfferFormInfo = form,
                    bundleIds = bundleIds,
                    homeDomain = homeDomain?.toNew()
                        ?: throw IllegalArgumentException("Required value was null."),
                ),
            )[ShopperOfferReviewViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The `binding` delegate binds to this inflated view, so this layout must be the one
        // behind FragmentShopperOfferReviewBinding.
        return inflater.inflate(R.layout.fragment_shopper_offer_review, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Row interactions from the adapter go to handleInteraction, which forwards them unchanged
        // to the view model.
        adapter =
            ShopperOfferReviewAdapter(
                ::handleInteraction
            )
        binding.shopperOfferEarningsList.adapter = adapter
        binding.shopperOfferEarningsList.layoutManager = LinearLayoutManager(requireContext())

        binding.actionButton.setOnClickListener {
            viewModel.onActionButtonClicked()
        }

        binding.selectionCheckBox.setOnClickListener {
            // isChecked is read after the click has toggled it, so the view model receives the new
            // checked state.
            viewModel.updateAllSelections(binding.selectionCheckBox.isChecked)
        }

        // Each state shows its own container and hides the others; only Data fills the list.
        viewModel.shopperBundleOfferData.observe(viewLifecycleOwner) {
            when (it) {
                is ShopperBundleOfferData.Data -> setData(it.list)
                is ShopperBundleOfferData.ErrorData -> setErrorView()
                is ShopperBundleOfferData.NoData -> setEmptyView()
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            binding.actionButton.isEnabled = it.isActionButtonEnabled
            // Setting isChecked in code does not fire the click listener, so this update does not
            // call updateAllSelections again.
            binding.selectionCheckBox.isChecked = it.isDeselectAllEnabled
            binding.selectionMessage.text = getString(it.selectionMessage)
        }

        // Collection is tied to the view lifecycle, so events are not handled while the view is
        // gone. Event types not matched below go to handleDefaults.
        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is ShopperOfferReviewUiEvent.LaunchPoshBundle -> launchPoshBundleFragment(bundleId = event.bundleId)
                    is ShopperOfferReviewUiEvent.LaunchUserCloset -> launchClosetContainerFragment(username = event.username)
                    is ShopperOfferReviewUiEvent.ReturnResults -> {
                        // The caller reads the chosen shipping discount and the selected offers
                        // from this intent under these two keys.
                        val intent =
                            Intent().apply {
                                putExtra(
                                    "SHIPPING_DISCOUNT_ID",
                                    event.shippingDiscountId
                                )
                                putParcelableArrayListExtra(
                                    "SELECTED_BUNDLE_OFFERS",
                                    event.bundleOfferInfos
                                )
                            }
                        passBackResultsV2(RESULT_OK, intent)
                    }
                    else -> handleDefaults(event)
                }
            }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.send_offer_to_bundle)
    }

    private fun setData(list: List<BaseShopperOfferReviewUiModel>) {
        adapter.submitList(list)
        binding.emptyContentContainer.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.shopperOfferEarningsList.visibility = View.VISIBLE
        binding.actionButtonContainer.visibility = View.VISIBLE
        binding.deselectContainer.visibility = View.VISIBLE
        // Replaces the click listener set in onViewCreated with one that makes the same call.
        binding.actionButton.setOnClickListener {
            viewModel.onActionButtonClicked()
        }
    }

    private fun setEmptyView() {
        binding.shopperOfferEarningsList.visibility = View.GONE
        binding.actionButtonContainer.visibility = View.GONE
        binding.deselectContainer.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
        binding.emptyContentContainer.visibility = View.VISIBLE
        // The empty view's link closes the screen with RESULT_CANCELED and an intent with no
        // extras.
        binding.returnToListMessage.setOnClickListener {
            passBackResultsV2(RESULT_CANCELED, Intent())
        }
    }

    private fun setErrorView() {
        binding.shopperOfferEarningsList.visibility = View.GONE
        binding.actionButtonContainer.visibility = View.GONE
        binding.deselectContainer.visibility = View.GONE
        binding.emptyContentContainer.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
    }

    /**
     * Passed to the adapter as a method reference, so every row interaction reaches the view model
     * through here.
     */
    private fun handleInteraction(interaction: ShopperOfferEarningsInteraction) {
        viewModel.handleInteraction(interaction)
    }

    private fun launchPoshBundleFragment(bundleId: String) {
        val bundle =
            bundleOf(
                "BUNDLE_ID" to bundleId,
                "MODE" to PoshBundleFragment.Mode.MODULE
            )
        // Opens the bundle in MODULE mode, keyed by BUNDLE_ID.
        parentActivity.launchFragment(bundle, PoshBundleFragment::class.java, null)
    }

    private fun launchClosetContainerFragment(username: String) {
        val bundle =
            bundleOf(
                "NAME" to username,
            )
        // The closet screen is given the username under the NAME key.
        parentActivity.launchFragment(bundle, ClosetContainerFragment::class.java, null)
    }
}
