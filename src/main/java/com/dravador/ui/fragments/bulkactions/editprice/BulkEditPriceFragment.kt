/*
 * Lets the user choose a percentage and a drop or raise direction for changing prices across a set
 * of listings, then opens the bulk action screen. In onCreate the fragment passes its search info
 * to BulkEditPriceViewModel as JSON. When the toolbar Next button is tapped, it gathers the form
 * values and leaves the view model to judge them. The view model replies through uiEvents:
 * InvalidForm becomes an alert, and LaunchBulkAction opens BulkActionFragment for a result, which
 * is handed back to this fragment's caller.
 */
package com.dravador.ui.fragments.bulkactions.editprice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dravador.app.R as AppR
import com.dravador.app.databinding.FragmentBulkEditPriceBinding
import com.dravador.core.string.Format
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.resources.R
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.bulkactions.BulkActionFragment
import com.dravador.ui.fragments.bulkactions.BulkActionMode
import com.dravador.ui.fragments.bulkactions.BulkActionSearchInfo
import com.dravador.ui.watchers.PercentSuffixTextWatcher
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class BulkEditPriceFragment : PMFragment() {
    private val binding by viewBinding(FragmentBulkEditPriceBinding::bind)
    private lateinit var viewModel: BulkEditPriceViewModel
    /**
     * Set to true when Next is tapped and cleared once either outcome is handled, so a
     * LaunchBulkAction event that arrives without a preceding tap in this fragment opens nothing.
     */
    private var handlingUserTap = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // convert bundle of search info object
        val bundle = Bundle().apply {
            // The search info is serialized with the fragment's Gson so the factory receives it as
            // a string under "FRAGMENT_DATA". launchBulkAction later reads it back through
            // getSearchInfo and parses it with the same Gson.
            putString("FRAGMENT_DATA", fragmentComponent.gson.toJson(getFragmentDataOfType(BulkActionSearchInfo::class.java)))
        }
        // The view model is scoped to this fragment through ViewModelProvider. It must exist
        // before onViewCreated, which observes selectedChip and uiEvents.
        viewModel = ViewModelProvider(this, BulkEditPriceViewModelFactory(this, bundle))[BulkEditPriceViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(AppR.layout.fragment_bulk_edit_price, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.percentageChipGroup.setOnCheckedChangeListener { chipGroup, checkedId ->
            onChipSelected(chipGroup, checkedId)
        }
        // validateForm strips every non-digit character from this field, so the percent suffix
        // added by the watcher never reaches the view model.
        binding.otherInput.addTextChangedListener(PercentSuffixTextWatcher(binding.otherInput))
        binding.otherInput.setMaxLength(3)
        binding.dropRaiseButtonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            onButtonSelected(group, checkedId, isChecked)
        }

        // addOnButtonCheckedListener reacts only to later changes, so the button checked at
        // inflation gets its semibold face here.
        binding.dropRaiseButtonGroup.findViewById<MaterialButton>(
            binding.dropRaiseButtonGroup.checkedButtonId
        ).typeface = fragmentComponent.fonts.quasimoda.semiBold

        binding.learnMoreLabel.setLinkString(
            R.string.learn_more_link,
            listOf(getString(R.string.learn_more_link_template))
        ) { _, _ ->
            launchLearnMore()
        }

        // Chip fonts and the Other input follow the view model's selectedChip rather than the
        // ChipGroup callback directly. A null value leaves the views unchanged.
        viewModel.selectedChip.observe(viewLifecycleOwner) {
            if (it != null) {
                updateChipViews(it.id)
            }
        }
        viewModel.uiEvents.onEach {
            when (it) {
                is BulkEditPriceViewModel.BulkEditPriceUiEvent.InvalidForm -> {
                    handleInvalidForm(it.copy, it.isDropPriceChecked)
                }

                is BulkEditPriceViewModel.BulkEditPriceUiEvent.LaunchBulkAction -> {
                    if (handlingUserTap) launchBulkAction(it.mode)
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)

    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.edit_listing_price)
        // Next only starts validation; navigation happens only when the view model emits
        // LaunchBulkAction.
        toolbar.setNextActionButton(getString(R.string.next)) {
            validateForm()
        }
    }

    /**
     * Any checked id other than drop_button, including none, is reported as "raise".
     */
    override fun getTrackingTabName(): String? =
        if (binding.dropRaiseButtonGroup.checkedButtonId == AppR.id.drop_button) "drop" else "raise"


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results carrying data are forwarded. Request code 214 matches the one
        // passed to launchFragmentForResult in launchBulkAction, and other codes are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                214 -> passBackResultsV2(
                    Activity.RESULT_OK,
                    data
                )
            }
        }

    }

    private fun updateChipViews(
        checkedId: Int
    ) {
        // if other chip, show input box
        val chip = binding.percentageChipGroup.findViewById<Chip>(checkedId)
        with(binding.otherInput) {
            if (chip?.text == getString(R.string.other)) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // update fonts based on checked chip
        binding.percentageChipGroup.children.forEach { child ->
            with(child as Chip) {
                if (child.id == checkedId) {
                    // Typeface changes are posted to the chip's message queue, so they run after
                    // the current check-change callback returns.
                    post {
                        (child as Chip).typeface = fragmentComponent.fonts.quasimoda.semiBold
                    }
                } else {
                    post {
                        (child as Chip).typeface = fragmentComponent.fonts.quasimoda.regular
                    }
                }
            }
        }
    }

    private fun validateForm() {
        handlingUserTap = true
        // checkedChipId is View.NO_ID when nothing is selected, so chip and chipValue become null
        // and the view model gets null. A chip whose text is "10%" yields chipValue "10", and
        // Other text "25%" yields otherText "25".
        val chipId = binding.percentageChipGroup.checkedChipId
        val chip = binding.percentageChipGroup.findViewById<Chip>(chipId)
        // The Other chip is recognized by comparing its label with the localized Other string, not
        // by its id.
        val isOthersChipSelected = chip?.text == getString(R.string.other)
        val otherText = binding.otherInput.text.toString()
            .replace("[^0-9]".toRegex(), "")
        val chipValue = chip?.text?.toString()
            ?.replace("[^0-9]".toRegex(), "")
        val isDropPriceChecked = binding.dropRaiseButtonGroup.checkedButtonId == AppR.id.drop_button

        viewModel.validateForm(
            isDropPriceChecked,
            chipValue,
            isOthersChipSelected,
            otherText
        )
    }

    private fun handleInvalidForm(copy: Format, isDropPriceChecked: Boolean) {
        trackClick(
            null, isDropPriceChecked
        )
        // A failed validation is tracked with a null percentage, so the event carries no
        // percentage property. The flag is cleared before the alert is shown.
        handlingUserTap = false
        showAlertMessage(getString(R.string.oops), getString(copy))
    }

    private fun onButtonSelected(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // update fonts based on checked button
        group.children.forEach { child ->
            if ((child as MaterialButton).id == checkedId) {
                child.typeface = fragmentComponent.fonts.quasimoda.semiBold
            } else {
                child.typeface = fragmentComponent.fonts.quasimoda.regular
            }
        }
        // update label based on checked button
        val isDrop = group.checkedButtonId == AppR.id.drop_button
        binding.dropRaiseByText.text =
            if (isDrop) {
                getString(R.string.drop_by)
            } else {
                getString(R.string.raise_by)
            }
        binding.priceDropFooter.visibility = if (isDrop) View.VISIBLE else View.GONE
        binding.learnMoreLabel.visibility = if (isDrop) View.VISIBLE else View.GONE
    }

    private fun onChipSelected(
        group: ChipGroup,
        checkedId: Int
    ) {
        // The group's own id is forwarded as-is, and view updates return through selectedChip.
        viewModel.onChipSelected(checkedId)
    }

    private fun launchBulkAction(mode: BulkActionMode.EditPriceMode) {
        // The tracked percentage and direction come from the mode the view model built, not from
        // the form fields.
        trackClick(
            mode.percentageChangeDisplayValue.toString(),
            mode.priceChangeType == BulkActionMode.EditPriceMode.PriceChangeType.DROP
        )
        handlingUserTap = false
        // pass a copy of the filter model on to the bulk action screen
        viewModel.searchInfo?.let { searchInfoString ->
            val fromJson = fragmentComponent.gson.fromJson(
                searchInfoString,
                BulkActionSearchInfo::class.java
            )
            if (fromJson != null) {
                val argumentBundle = bundleOf(
                    "MODE" to mode
                )
                // copy is given a new SearchFilterModel built from the parsed filter model, so
                // BulkActionFragment receives its own filter instance along with the rest of the
                // search info.
                val updatedFragmentData = fromJson.copy(SearchFilterModel(fromJson.filterModel))
                parentActivity.launchFragmentForResult(
                    argumentBundle,
                    BulkActionFragment::class.java,
                    updatedFragmentData,
                    this,
                    214
                )
            } else {
                parentActivity.finishFragment(this)
            }
        } ?: parentActivity.finishFragment(this)
    }

    private fun launchLearnMore() {
        val data = bundleOf(
            "URL" to "https://support.example/articles/price-drop-tool"
        )
        parentActivity.launchFragment(data, MappPageFragment::class.java, null)
    }

    private fun trackClick(percentage: String?, isDropPriceChecked: Boolean) {
        val properties = eventPropertiesOf()
        // A null or empty percentage adds no property. A drop is recorded as a negative value:
        // "15" with drop checked gives "-15", and with raise it gives "15".
        if (!percentage.isNullOrEmpty()) {
            properties["percentage"] =
                when (isDropPriceChecked) {
                    true -> (-percentage.toInt()).toString()
                    false -> "${(percentage.toInt())}"
                }
        }

        // The screen's own properties are merged with the percentage map, so the Next click
        // carries both.
        fragmentComponent.eventTrackingManager.track(
            "click",
            Event.getActionObject("button", "next"),
            getEventScreenInfo(),
            getEventScreenProperties().mergeWith(properties)
        )
    }

    override fun getTrackingScreenName(): String = "bulk_edit_listing"
}
