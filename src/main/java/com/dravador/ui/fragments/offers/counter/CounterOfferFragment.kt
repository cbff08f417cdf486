/*
 * Runs the screen where a user counters an offer or, in the revert flow, matches the last offer at
 * a fixed amount. onCreate reads the required arguments from the fragment bundle and builds a
 * CounterOfferViewModel from them. onViewCreated wires the amount field, the retry button and the
 * learn-more link, then observes the view model's earnings state and its UI events. Typed amounts
 * go to updateOfferAmount, which drives the earnings readout, and the toolbar's Submit calls
 * submit. The view model answers with loading, validation, error, finish, checkout or
 * revert-counter events, and results reach the caller through passBackResultsV2, either directly
 * or after checkout returns.
 */
package com.dravador.ui.fragments.offers.counter

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentCounterOfferBinding
import com.dravador.core.EventObserver
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.toNew
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.offerResultContract
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.earnings.EarningsUiModel
import com.dravador.ui.fragments.offers.details.models.data.OfferInfo
import com.dravador.ui.fragments.offers.details.models.data.OfferInteraction
import com.dravador.ui.watchers.PricePrefixTextWatcher
import com.dravador.utils.PriceCalculationUtils
import com.dravador.utils.getFormattedDisplay
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import java.math.BigDecimal

class CounterOfferFragment : PMFragment() {

    /**
     * Uses the same two names as trackingPrefix in onViewCreated, so analytics and content
     * descriptions agree on which flow is showing.
     */
    override fun getTrackingScreenName(): String =
        if (!isRevertCounterFlow) "counter_offer" else "match_last_offer"

    lateinit var viewModel: CounterOfferViewModel
    /**
     * Upper bound handed to the view model; its currency symbol also prefixes the typed amount.
     * Like the other lateinit fields it is set in onCreate, and reading it earlier throws.
     */
    lateinit var maxCounterofferAmount: Money
    private lateinit var minCounterOfferAmount: Money
    private lateinit var lastInteraction: OfferInteraction
    private var imageUrl: String = ""
    private var offerId: String = ""
    private var isBuyer: Boolean = false
    private var action: String = ""
    private var checkoutTrigger: Boolean = false
    private var isRevertCounterFlow: Boolean = false
    /**
     * Stays null when the argument is absent and is passed on to the view model as is.
     */
    private var lastBuyerOffer: OfferInfo? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches the created state. A null result is ignored and the screen stays open; a
     * non-null result is put under the RESULT extra and returned with RESULT_OK.
     */
    private val offerLauncher: ActivityResultLauncher<CommerceMode> =
        registerForActivityResult(offerResultContract) { purchaseResult ->
            purchaseResult?.let {
                val intent = Intent()
                intent.putExtra("RESULT", it)
                passBackResultsV2(RESULT_OK, intent)
            }
        }

    val binding: FragmentCounterOfferBinding by viewBinding(FragmentCounterOfferBinding::bind)

    /**
     * Any missing required argument fails fast with IllegalArgumentException before the view model
     * is built, while the boolean flags default to false when absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {

            // The class-typed getParcelable exists from API 33; older releases fall back to the
            // untyped overload, and the same split repeats for the other required parcelables.
            minCounterOfferAmount = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(
                    "MIN_OFFER_AMOUNT",
                    Money::class.java
                )
            } else {
                getParcelable("MIN_OFFER_AMOUNT")
            } ?: throw IllegalArgumentException("Parcelable for \"MIN_OFFER_AMOUNT\" not found.")

            maxCounterofferAmount = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(
                    "MAX_OFFER_AMOUNT",
                    Money::class.java
                )
            } else {
                getParcelable("MAX_OFFER_AMOUNT")
            }
                ?: throw IllegalArgumentException("Parcelable for \"MAX_OFFER_AMOUNT\" not found.")

            lastInteraction = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("LAST_OFFER_INTERACTIOn", OfferInteraction::class.java)
            } else {
                getParcelable("LAST_OFFER_INTERACTIOn")
            }
                ?: throw IllegalArgumentException("Parcelable for \"LAST_OFFER_INTERACTIOn\" not found.")


            imageUrl = getString("IMAGE_URI")
                ?: throw IllegalArgumentException("String for \"IMAGE_URI\" not found.")
            isBuyer = getBoolean("BUYER")
            action = getString("ACTION")
                ?: throw IllegalArgumentException("String for \"ACTION\" not found.")

            offerId = getString("OFFER_ID")
                ?: throw IllegalArgumentException("String for \"OFFER_ID\" not found.")
            checkoutTrigger = getBoolean("CHECKOUT_TRIGGER")
            isRevertCounterFlow =
                getBoolean("IS_REVERT_COUNTER_FLOW")
            // Read with the untyped overload on every API level and left nullable, so its absence
            // throws nothing.
            lastBuyerOffer =
                getParcelable("LAST_BUYER_OFFER")

            // Scoped to this fragment, so the same view model instance survives configuration
            // changes and the factory is used only when none exists yet. homeDomain must be
            // non-null here or requireNotNull throws.
            viewModel = ViewModelProvider(
                this@CounterOfferFragment, CounterOfferViewModelFactory(
                    requireNotNull(homeDomain), offerId,
                    minCounterOfferAmount, maxCounterofferAmount, checkoutTrigger, action,
                    isRevertCounterFlow, lastBuyerOffer, fragmentComponent
                )
            )[CounterOfferViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            com.dravador.app.R.layout.fragment_counter_offer,
            container, false
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trackingPrefix = if (!isRevertCounterFlow) "counter_offer" else "match_last_offer"

        binding.offerAmount.editText?.contentDescription = "${trackingPrefix}_counter_offer_text_field"
        binding.avatarImage.loadImage(imageUrl)
        binding.infoText.setTitleWithHtmlString(lastInteraction.message)
        binding.infoText.contentDescription = "${trackingPrefix}_offer_interaction"
        // No watcher is attached in the revert flow, so setting the fixed amount never reaches
        // updateOfferAmount through typing; the RevertCounter event requests earnings itself.
        if (!isRevertCounterFlow) {
            binding.offerAmount.addTextChangedListener(object :
                PricePrefixTextWatcher(binding.offerAmount) {
                override val prefix: String get() = maxCounterofferAmount.currency.symbol
                // Each change shows the spinner and hides retry at once, before the view model
                // reports Loading, so an older earnings figure never looks current.
                override fun textVal(value: String) {
                    binding.earningsProgress.visibility = View.VISIBLE
                    binding.earningsRetry.visibility = View.GONE
                    viewModel.updateOfferAmount(value)
                }
            })
        }

        binding.earningsRetry.setOnClickListener {
            binding.earningsProgress.visibility = View.VISIBLE
            binding.earningsRetry.visibility = View.GONE
            // The field text carries the currency prefix, so it goes through sanitizePriceString
            // before being re-sent for the same amount.
            val sanitized = PriceCalculationUtils.sanitizePriceString(binding.offerAmount.text.toString())
            viewModel.updateOfferAmount(sanitized)
        }

        viewModel.earningsUiModel.observe(viewLifecycleOwner) {
            when (it) {
                EarningsUiModel.Loading -> {
                    binding.earningsProgress.visibility = View.VISIBLE
                    binding.earningsRetry.visibility = View.GONE
                }
                is EarningsUiModel.Success -> {
                    binding.earningsProgress.visibility = View.GONE
                    binding.earningsRetry.visibility = View.GONE
                    // Only negative net earnings turn red: -1.50 shows in red, while 0 and 4.20
                    // stay gray.
                    if (it.earnings.amount.value < BigDecimal.ZERO) {
                        binding.netEarningsIfAccepted.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.textColorLightRed)
                        )
                    } else {
                        binding.netEarningsIfAccepted.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.textColorGray)
                        )
                    }
                    binding.netEarningsIfAccepted.text =
                        it.earnings.amount.getFormattedDisplay(homeDomain?.toNew())
                }
                is EarningsUiModel.Error -> {
                    // On failure the retry button takes the spinner's place and the error model's
                    // default amount replaces the earlier value.
                    binding.earningsProgress.visibility = View.GONE
                    binding.earningsRetry.visibility = View.VISIBLE
                    binding.netEarningsIfAccepted.text =
                        it.default.getFormattedDisplay(homeDomain)
                }
            }
        }

        // Buyers never see the earnings section, though the observer above keeps updating its
        // hidden views.
        binding.sellerEarningsContainer.visibility = if (isBuyer) View.GONE else View.VISIBLE

        // The warning text differs by role, and its learn-more link is routed to
        // onLearnMoreClicked.
        val warningMessageRes =
            if (isBuyer) R.string.buyer_side_offer_details_warning else R.string.seller_offer_details_warning
        binding.learnMoreLabel.setLinkString(
            warningMessageRes,
            listOf(getString(R.string.learn_more_link_template)),
            ::onLearnMoreClicked
        )
        binding.learnMoreLabel.contentDescription = "${trackingPrefix}_learn_more"

        // Maps each view model event to a progress dialog, alert, error, result or checkout
        // launch; any other event type falls into the empty else branch.
        viewModel.uiEvent.observe(
            viewLifecycleOwner, EventObserver { uiEvent ->
                when (uiEvent) {
                    is CounterOfferViewModel.UIEvent.Loading ->
                        showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading))
                    is CounterOfferViewModel.UIEvent.HideLoading -> hideProgressDialog()
                    is CounterOfferViewModel.UIEvent.ValidationError -> showAlertMessage(
                        "",
                        getString(R.string.min_max_offer_error_message_format, uiEvent.min, uiEvent.max)
                    )
                    is CounterOfferViewModel.UIEvent.ApiError -> showError(uiEvent.error)
                    is CounterOfferViewModel.UIEvent.Finish -> passBackResultsV2(RESULT_OK, Intent())
                    is CounterOfferViewModel.UIEvent.LaunchCheckout -> offerLauncher.launch(uiEvent.mode)
                    is CounterOfferViewModel.UIEvent.RevertCounter -> {
                        // The amount is fixed to the last offer and can't be edited
                        binding.offerAmount.setText(uiEvent.offerDisplayString)
                        // Disabling the edit text keeps the matched amount fixed and the gray
                        // color signals that. updateOfferAmount is then called directly because
                        // this flow has no text watcher to trigger it.
                        binding.offerAmount.editText?.isEnabled = false
                        val color = ContextCompat.getColor(requireContext(), R.color.textColorGray)
                        binding.offerAmount.editText?.setTextColor(color)
                        viewModel.updateOfferAmount(uiEvent.offerValueString)
                    }
                    else -> {
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()

        // Posting defers focus and the keyboard to a later turn of the main thread's message
        // queue. It runs on every resume, so returning to the screen reopens the keyboard.
        val offerAmount = binding.offerAmount
        offerAmount.post {
            offerAmount.requestFocus()
            showKeyboard(offerAmount)
        }

        // Runs on every resume in the revert flow, so each return to the screen asks the view
        // model to start that flow again.
        if (isRevertCounterFlow) {
            viewModel.launchRevertCounteredFlow()
        }
    }

    /**
     * Opens the offers help page in MappPageFragment, building the URL from the environment's web
     * base URL and tagging it with its own analytics page name.
     */
    private fun onLearnMoreClicked(view: View, link: String) {
        val bundle = Bundle()
        bundle.putString("URL", fragmentComponent.environment.baseUrls.web + "/mapp/offers_help")
        bundle.putString("ANALYTICS_PAGE_NAME", "offers_help_screen")
        (requireActivity() as PMActivity).launchFragment(bundle, MappPageFragment::class.java, null)
    }

    override fun handleBack(): Boolean {
        // The back click is tracked before delegating, so it is logged whether or not the base
        // class consumes the press.
        EventTrackingManager.getInstance().track(
            "click", Event.getActionObject("button", "back"),
            eventScreenInfo, trackingProperties as Map<*, *>?
        )
        return super.handleBack()
    }

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY = TAB_BAR_VISIBILITY.HIDE

    override fun setupToolbar() {
        super.setupToolbar()

        // The title follows the same flow flag as the tracking screen name.
        if (!isRevertCounterFlow) {
            setTitle(R.string.counter_offer)
        } else {
            setTitle(R.string.match_last_offer)
        }

        // Submit only tracks the click and calls submit; validation, loading and the outcome
        // arrive later as uiEvent values handled in onViewCreated.
        toolbar.setNextActionButton(getString(R.string.submit)) {
            EventTrackingManager.getInstance().track(
                "click", Event.getActionObject("button", "submit"),
                eventScreenInfo, trackingProperties as Map<*, *>?
            )
            viewModel.submit()
        }
    }
}
