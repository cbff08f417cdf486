/*
 * Collects a markdown percentage and an optional shipping discount, then hands them to a view
 * model that validates them and answers with UI events. In listing mode a valid form opens the
 * bulk action screen. In bundle mode it opens an offer review screen instead. The chips, the
 * "Other" percent field and the shipping discount picker feed user input into the view model. Its
 * LiveData and event flow drive the views back. Results from child screens come back through
 * request codes and are forwarded to this screen's caller, with resultsPassed making sure the
 * bundle flow reports at most one result.
 */
package com.dravador.ui.fragments.bulkactions.otl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dravador.app.databinding.FragmentBulkMakeOfferToLikersBinding
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.OffersToLikers
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.SellerShippingDiscounts
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.bulkactions.BulkActionFragment
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.bulkactions.BulkActionSearchInfo
import com.dravador.ui.fragments.myshoppers.offer.ShopperBundleOfferFormInfo
import com.dravador.ui.fragments.myshoppers.offer.ShopperOfferReviewFragment
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountFragment
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel
import com.dravador.ui.watchers.PercentSuffixTextWatcher
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.hideBlockingLoader
import com.dravador.utils.view.showBlockingLoader
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class BulkMakeOfferToLikersFragment : PMFragment() {

    /**
     * Chooses which flow the screen runs; read from the "MODE" argument and handed to the view
     * model factory, which exposes it again as viewModel.mode.
     */
    sealed class Mode: Parcelable {
        @Parcelize
        object ListingOfferMode : Mode()

        @Parcelize
        data class BundleOfferMode(val bundleIds: List<String>) : Mode()
    }

    private val binding by viewBinding(FragmentBulkMakeOfferToLikersBinding::bind)
    private lateinit var viewModel: BulkMakeOffersToLikersViewModel

    private lateinit var offersToLikers: OffersToLikers
    /**
     * Set only by a tap on the shipping discount row and cleared as soon as the discount page
     * launches, so data that arrives without a fresh tap never opens the page.
     */
    private var handlingUserTap = false
    /**
     * Bundle mode only: becomes true once a result has gone back to the caller, after which back
     * presses fall through to the default handling.
     */
    private var resultsPassed = false

    /**
     * The view model must exist before onViewCreated and setupToolbar, which both read its mode
     * and title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offersToLikers = fragmentComponent.featureManager.offersToLikersOptions
        // The bulk action search info is serialized to JSON and given to the factory as initial
        // saved state.
        val savedState = Bundle().apply {
            putString(
                "FRAGMENT_DATA",
                fragmentComponent.gson.toJson(
                    getFragmentDataOfType(BulkActionSearchInfo::class.java)
                )
            )
        }
        // With no "MODE" argument the screen falls back to the listing flow.
        val mode: Mode = arguments?.getParcelable<Mode>("MODE") ?: Mode.ListingOfferMode
        val factory = BulkMakeOffersToLikersViewModelFactory(this, mode, savedState)
        viewModel = ViewModelProvider(this, factory)[BulkMakeOffersToLikersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            com.dravador.app.R.layout.fragment_bulk_make_offer_to_likers,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shippingDiscountLabel.setOnSelectListener { onShippingDiscountSelected() }
        // The watcher and the three-character limit keep the Other field to a short percentage;
        // validateForm strips any non-digits before use.
        binding.otherInput.addTextChangedListener(PercentSuffixTextWatcher(binding.otherInput))
        binding.otherInput.setMaxLength(3)
        binding.learnMoreLabel.setLinkString(
            com.dravador.resources.R.string.learn_more_link,
            listOf(
                getString(
                    com.dravador.resources.R.string.learn_more_link_template
                )
            )
        ) { _, _ ->
            launchLearnMore()
        }
        // Chips are built before the observers below attach, so a selectedChip value delivered at
        // once still finds a chip whose tag matches.
        when (viewModel.mode) {
            is Mode.ListingOfferMode -> setupListingModeViews()
            is Mode.BundleOfferMode -> setupBundleOfferModeViews()
        }
        // Loading, error and navigation events come through one flow and are dispatched by type;
        // both shipping discount and offer-form events share it.
        viewModel.uiEvents.onEach {
            when {
                it is ShippingDiscountsUiEvent.Loading -> onShippingDiscountsLoading(
                    it.show,
                    it.asBlocker
                )
                it is ShippingDiscountsUiEvent.LaunchDiscountPage -> launchShippingDiscountsFragment(
                    it.discounts
                )
                it is ShippingDiscountsUiEvent.Error -> handleShippingDiscountsError(it.showDialog)
                it is BulkMakeOffersToLikersViewModel.BulkOtlUiEvent.InvalidForm -> handleInvalidForm(
                    it.copy
                )
                it is BulkMakeOffersToLikersViewModel.BulkOtlUiEvent.LaunchBulkAction -> launchListingBulkAction(
                    it.mode
                )
                it is BulkMakeOffersToLikersViewModel.BulkOtlUiEvent.LaunchBundleOfferReview -> launchBundleOfferEarningReview(
                    it.bundleOfferFormInfo,
                    it.bundleIds
                )
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // A null discount leaves the label and footer as they were.
        viewModel.shippingDiscount.observe(viewLifecycleOwner) { it ->
            it?.let {
                updateShippingDiscountViews(
                    shippingDiscountLabel = it.label,
                    shippingDiscountFooter = it.footerMessage
                )
            }
        }

        viewModel.selectedChip.observe(viewLifecycleOwner) {
            it?.let { updateChipViews(it.tag) }
        }

        // Only a Success model can open the discount page, and handleShippingDiscountsData still
        // requires a user tap first.
        viewModel.shippingDiscountsUiModel.observe(viewLifecycleOwner) {
            (it as? ShippingDiscountsUiModel.Success)?.let { model ->
                handleShippingDiscountsData(
                    sellerShippingDiscounts = model.shippingDiscounts,
                    userSelected = model.userSelected
                )
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(getString(viewModel.getTitle()))
        // The Next action never navigates directly; it gathers the form values and lets the view
        // model answer with InvalidForm or a launch event.
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.next)) {
            validateForm()
        }
    }

    override fun handleBack(): Boolean {
        // In bundle mode the first back press sends RESULT_CANCELED with an empty Intent and
        // consumes the press. Any later press, or one after a review result was forwarded, returns
        // false.
        return if (viewModel.mode is Mode.BundleOfferMode) {
            if (!resultsPassed) {
                resultsPassed = true
                passBackResultsV2(
                    Activity.RESULT_CANCELED,
                    Intent()
                )
                true
            } else false
        } else super.handleBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored for every request code.
        when (resultCode) {
            Activity.RESULT_OK -> data?.let {
                when (requestCode) {
                    // Result of the shipping discount page: its "RETURNED_RESULTS" bundle goes to
                    // the view model, which updates shippingDiscount.
                    209 -> {
                        it.getBundleExtra("RETURNED_RESULTS")
                            ?.let { it1 -> viewModel.handleSellerShippingDiscountResult(it1) }
                    }

                    // Result of the listing bulk action, forwarded unchanged; resultsPassed is
                    // left alone because back handling only checks it in bundle mode.
                    214 -> {
                        passBackResultsV2(Activity.RESULT_OK, it)
                    }

                    // Result of the bundle offer review; marking resultsPassed stops handleBack
                    // from sending a second, cancelled result.
                    234 -> {
                        resultsPassed = true
                        passBackResultsV2(Activity.RESULT_OK, it)
                    }
                }
            }

            Activity.RESULT_CANCELED -> data?.let {
                // Only a cancelled review is forwarded; cancelling the discount page or the bulk
                // action changes nothing here.
                if (requestCode == 234) {
                    resultsPassed = true
                    passBackResultsV2(Activity.RESULT_CANCELED, it)
                }
            }
        }
    }

    override fun getTrackingScreenName(): String {
        return when (viewModel.mode) {
            Mode.ListingOfferMode -> "bulk_otl"
            is Mode.BundleOfferMode -> "bulk_bundle_discount_selection"
        }
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Bundle mode reports cause "send_offer" and adds "location" only when the caller passed
        // that argument; listing mode keeps the default properties.
        return if (viewModel.mode is Mode.BundleOfferMode) {
            val eventProperties = eventPropertiesOf("cause" to "send_offer")
            val location: String? = arguments?.getString("location")
            if (location != null) {
                eventProperties["location"] = location
            }
            eventProperties
        } else {
            super.getTrackingProperties()
        }
    }

    private fun setupListingModeViews() {
        // The configured minimum discount is shown in the warning text, truncated to an Int.
        val minPerct: Int = offersToLikers.minimumSellerOfferDiscountPercentOrDefault.toInt()
        binding.otlMinimumPercentageMessage.visibility = View.VISIBLE
        binding.otlMinimumPercentageMessage.text = getString(
            com.dravador.resources.R.string.offer_to_likers_warning_text,
            minPerct
        )
        binding.shippingDiscountLabel.hint = getString(
            com.dravador.resources.R.string.discounted_shipping_required
        )
        // Throws if the feature options carry no percentage list, so listing mode cannot render
        // without it.
        val offerDiscountPercentages = requireNotNull(offersToLikers.offerDiscountPercentages)

        val chips = offerDiscountPercentages.map {
            // The content description is built from the option value, for example value 10 gives
            // "dropBy10Button", while the label becomes the chip's tag.
            ChipOption(it.label, "dropBy${it.value}Button")
        }

        addChipViews(chips)
    }

    private fun setupBundleOfferModeViews() {
        binding.otlMinimumPercentageMessage.visibility = View.GONE
        binding.shippingDiscountLabel.hint = getString(
            com.dravador.resources.R.string.discounted_shipping_optional
        )
        // Options come from a string array; removing "%" builds the description, so "15%" gives
        // "dropBy15Button" and the tag stays "15%".
        val options =
            resources.getStringArray(com.dravador.resources.R.array.bundle_offer_options).map { str ->
                ChipOption(str, "dropBy${str.replace("%", "")}Button")
            }

        addChipViews(options)
    }

    /**
     * Label doubles as the chip tag that the view model stores and updateChipViews matches
     * against.
     */
    data class ChipOption(val label: String, val contentDescription: String)

    private fun addChipViews(chipOptions: List<ChipOption>) {
        /**
         * Each chip's tag holds the raw label, not its displayed text, so the selection survives
         * any change in the display format.
         */
        chipOptions.forEach { (label, contentDescription) ->
            val chip =
                layoutInflater.inflate(
                    com.dravador.app.R.layout.single_chip_choice_layout,
                    binding.percentageChipGroup,
                    false
                ) as Chip
            chip.text = getString(
                com.dravador.resources.R.string.percent_off,
                label
            )
            chip.tag = label
            chip.contentDescription = contentDescription
            binding.percentageChipGroup.addView(chip)
        }

        // Add "Other" option
        val chip =
            layoutInflater.inflate(
                com.dravador.app.R.layout.single_chip_choice_layout,
                binding.percentageChipGroup,
                false
            ) as Chip
        chip.text = getString(com.dravador.resources.R.string.other)
        /**
         * The Other chip's tag and text are both the localized "other" string, which is what
         * updateChipViews and validateForm compare against.
         */
        chip.tag = getString(com.dravador.resources.R.string.other)
        chip.contentDescription = "dropByOtherButton"
        binding.percentageChipGroup.addView(chip)

        /**
         * The listener is attached only after all chips are added, so building the group reports
         * no selection to the view model.
         */
        binding.percentageChipGroup.setOnCheckedChangeListener(::onChipSelected)
    }

    /**
     * Marks the chip whose tag equals checkedTag and bolds it, resetting all others to the regular
     * weight; a null tag leaves every chip unbolded.
     */
    private fun updateChipViews(checkedTag: String?) {
        binding.percentageChipGroup.children.forEach { item ->
            val chip = item as Chip
            if (chip.tag == checkedTag) {
                // The check and font change are posted to the chip's message queue rather than
                // applied inline.
                chip.post {
                    chip.isChecked = true
                    chip.typeface = fragmentComponent.fonts.quasimoda.semiBold
                }
            } else {
                chip.post {
                    chip.typeface = fragmentComponent.fonts.quasimoda.regular
                }
            }
        }

        val checkedChipId =
            binding.percentageChipGroup.checkedChipId
        val checkedChip = binding.percentageChipGroup.findViewById<Chip>(checkedChipId)
        // The Other field is shown only while the group's checked chip displays the "other" text;
        // no checked chip hides it.
        if (checkedChip?.text == getString(com.dravador.resources.R.string.other)) {
            binding.otherInput.visibility = View.VISIBLE
        } else {
            binding.otherInput.visibility = View.GONE
        }
    }

    private fun updateShippingDiscountViews(
        shippingDiscountLabel: String?,
        shippingDiscountFooter: String?
    ) {
        // Once a discount is chosen the label switches to semi-bold and the footer, hidden until
        // now, becomes visible.
        binding.shippingDiscountLabel.editText.typeface = fragmentComponent.fonts.quasimoda.semiBold
        binding.shippingDiscountLabel.text = shippingDiscountLabel
        binding.shippingDiscountFooter.visibility = View.VISIBLE
        binding.shippingDiscountFooter.text = shippingDiscountFooter
    }

    /**
     * Only digits are kept from each source. A chip text such as "20% off" becomes "20", the Other
     * chip yields an empty string, and Other input "35%" becomes "35". The view model decides
     * which value applies.
     */
    private fun validateForm() {
        val checkedChipId = binding.percentageChipGroup.checkedChipId
        val checkedChip = binding.percentageChipGroup.findViewById<Chip>(checkedChipId)
        val isOtherChipSelected = checkedChip?.text ==
            getString(com.dravador.resources.R.string.other)
        val otherPercentText = binding.otherInput.text.toString()
        val nonNumericRegex = Regex("[^0-9]")
        val percentageValue = checkedChip?.text?.replace(nonNumericRegex, "")
        val otherPercentValue = otherPercentText.replace(nonNumericRegex, "")
        viewModel.validateForm(percentageValue, isOtherChipSelected, otherPercentValue)
    }

    private fun onShippingDiscountsLoading(show: Boolean, asBlocker: Boolean) {
        if (show) {
            binding.shippingDiscountProgressBar.visibility = View.VISIBLE
            // Only a blocking request shows the full-screen loader; the inline progress bar shows
            // either way.
            if (asBlocker) showBlockingLoader(
                StringResOnly(com.raltetia.roktsdk.R.string.loading)
            )
        } else {
            binding.shippingDiscountProgressBar.visibility = View.GONE
            // Hiding always clears the blocking loader, whether or not this load showed it.
            hideBlockingLoader()
        }
    }

    private fun onShippingDiscountSelected() {
        handlingUserTap = true
        // The view model is told the selection came from the user, which is how a later Success
        // model carries userSelected.
        viewModel.onShippingDiscountSelected(true)
    }

    private fun onChipSelected(group: ChipGroup, checkedId: Int) {
        val chip = group.findViewById<Chip>(checkedId)
        // The tag is the option label, or the "other" string for the Other chip.
        viewModel.onChipSelected(chip.tag as String)
    }

    private fun handleShippingDiscountsData(
        sellerShippingDiscounts: SellerShippingDiscounts,
        userSelected: Boolean
    ) {
        // Opens the picker only when the data was requested by a tap and a tap is still pending.
        if (handlingUserTap && userSelected) {
            launchShippingDiscountsFragment(sellerShippingDiscounts)
        }
    }

    private fun handleShippingDiscountsError(showDialog: Boolean) {
        if (showDialog) {
            // On a reported error the label text is cleared before the auto-hiding message
            // appears.
            binding.shippingDiscountLabel.text = null
            showAutoHideProgressDialogWithMessage(getString(com.dravador.resources.R.string.error_shipping_discounts))
        }
    }

    private fun handleInvalidForm(copy: Format) {
        // The Next tap is still tracked when validation fails.
        trackClick()
        showAlertMessage(getString(com.dravador.resources.R.string.oops), getString(copy))
    }

    private fun launchShippingDiscountsFragment(sellerShippingDiscounts: SellerShippingDiscounts) {
        // Checking and clearing the flag first means a LaunchDiscountPage event and a Success
        // model for the same tap open the page only once.
        if (handlingUserTap) {
            handlingUserTap = false
            val bundle = Bundle()
            // The current discount id, when one exists, is passed along with the options to the
            // picker.
            viewModel.shippingDiscount.value?.let { discount ->
                bundle.putString("SHIPPING_DISCOUNT_ID", discount.id)
            }
            // Launched with request code 209, which onActivityResult routes back to the view
            // model.
            bundle.putParcelable("SHIPPING_OPTIONS", sellerShippingDiscounts)
            parentActivity.launchFragmentForResult(
                bundle,
                ShippingDiscountFragment::class.java,
                null,
                this,
                209
            )
        }
    }

    private fun launchListingBulkAction(mode: BulkActionMode.MakeOffersMode) {
        // Tracked before navigation, with the chosen discount and the displayed percentage.
        trackClick(
            sellerShippingDiscount = mode.sellerShippingDiscount,
            percentage = mode.percentageChangeDisplayValue.toString()
        )
        viewModel.searchInfo?.let {
            // The JSON search info is parsed back, and the copy gets a new SearchFilterModel built
            // from the parsed filter model.
            val info = fragmentComponent.gson.fromJson(it, BulkActionSearchInfo::class.java)
                ?.let { searchInfo -> searchInfo.copy(SearchFilterModel(searchInfo.filterModel)) }
            // With no search info, or JSON that parses to null, the screen closes instead of
            // launching the bulk action.
            if (info != null) {
                parentActivity.launchFragmentForResult(
                    bundleOf("MODE" to mode),
                    BulkActionFragment::class.java,
                    info,
                    this,
                    214
                )
            } else {
                parentActivity.finishFragment(this)
            }
        } ?: run {
            parentActivity.finishFragment(this)
        }
    }

    private fun launchBundleOfferEarningReview(
        bundleOfferFormInfo: ShopperBundleOfferFormInfo,
        bundleIds: List<String>
    ) {
        // The bundle ids are copied into an ArrayList for the argument bundle, and this fragment's
        // own arguments, including any "location", are merged on top.
        val data = bundleOf(
            "BUNDLE_OFFER_FORM_INFO" to bundleOfferFormInfo,
            "LISTING_DATA" to ArrayList(bundleIds)
        )
        trackClick()
        data.putAll(arguments)
        // Request code 234 ties the review's result to the forwarding branch in onActivityResult.
        parentActivity.launchFragmentForResult(
            data,
            ShopperOfferReviewFragment::class.java,
            null,
            this,
            234
        )
    }

    private fun launchLearnMore() {
        val args = bundleOf(
            "URL" to (fragmentComponent.environment.baseUrls.web + "/mapp/offers_help")
        )
        parentActivity.launchFragment(args, MappPageFragment::class.java, null)
    }

    private fun trackClick(
        sellerShippingDiscount: SellerShippingDiscount? = null,
        percentage: String? = null
    ) {
        val additionalProperties = eventPropertiesOf()
        if (percentage.isNullOrEmpty().not()) {
            // The percentage is sent negated, so "20" is tracked as "-20"; a null or empty value
            // adds no property.
            additionalProperties.put("percentage", (-(percentage?.toInt() ?: 0)).toString())
        }
        sellerShippingDiscount?.let {
            additionalProperties.put("shipping_discount", it.id)
        }
        // The extra properties are merged with the screen's own properties, so bundle mode clicks
        // also carry cause and location.
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "next"),
            eventScreenInfo,
            eventScreenProperties.mergeWith(additionalProperties)
        )
    }
}
