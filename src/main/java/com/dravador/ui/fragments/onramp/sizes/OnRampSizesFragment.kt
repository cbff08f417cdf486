/*
 * The onboarding sizes step that follows signup when the sizes redesign is on: the user may pick a
 * clothing size and a shoe size (a shirt and men's shoe for men, a dress and shoe otherwise) and
 * give a postal code, then goes on to the brands step. OnRampSizesViewModel holds the picks, checks
 * the code and saves them; this screen opens the size picker for a tapped field, hands the picked
 * size back, and follows the view model's events.
 */
package com.dravador.ui.fragments.onramp.sizes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentOnrampSizesBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.db.DbApi
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.SizeTabsContainerFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.onramp.brands.OnRampBrandsFragment
import com.dravador.ui.fragments.onramp.sizes.OnRampSizesViewModel.SizeSelectionFormUiEvents
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OnRampSizesFragment : PMFragment() {

    private val binding: FragmentOnrampSizesBinding by viewBinding(FragmentOnrampSizesBinding::bind)
    private lateinit var viewModel: OnRampSizesViewModel
    private lateinit var errorDialog: PoshStatelessDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, OnRampSizesViewModelFactory(this))[OnRampSizesViewModel::class.java]
        errorDialog = PoshStatelessDialog(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_onramp_sizes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(com.dravador.resources.R.string.complete_profile_info)
        binding.clothingSize.hint = getString(viewModel.genderSizeDisplayInfo.topHint)
        binding.clothingSize.setOnClickListener { viewModel.onClothingClicked() }
        binding.shoeSize.setOnClickListener { viewModel.onShoeClicked() }
        binding.continueButton.setOnClickListener {
            // A blank code counts as none given: the step saves only what was chosen.
            val zipCode = binding.zipCodeEditText.text?.takeIf { it.isNotBlank() }
            viewModel.onContinueClicked(zipCode, binding.caslCheckbox.isChecked)
        }

        viewModel.zipCodeData.onEach { data ->
            // Without a country for the home domain the field keeps its layout defaults.
            data ?: return@onEach
            binding.zipCodeEditText.hint = getString(data.hint)
            binding.zipCodeEditText.requireEditText().inputType = data.inputType
            binding.zipCodeEditText.setMaxLength(data.maxLength)
            binding.caslContainer.isVisible = data.isCanadaConsentVisible
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.clothingSize.onEach { binding.clothingSize.text = it?.display }.observeOnStartIn(viewLifecycleOwner)
        viewModel.shoeSize.onEach { binding.shoeSize.text = it?.display }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is SizeSelectionFormUiEvents.ZipCodeError ->
                    binding.zipCodeEditText.error = event.format?.let { getString(it) }
                is SizeSelectionFormUiEvents.ShowApiError ->
                    errorDialog.show(event.dialogType) { errorDialog.hide() }
                is SizeSelectionFormUiEvents.LaunchSizeTabs -> parentActivity.launchAsDialog(
                    bundleOf(
                        "CATEGORY_ID" to event.categoryId,
                        "SELECTION_MODE" to false,
                        "SHOW_CUSTOM_OPTION" to false,
                        "CATEGORY_LABEL" to event.label,
                        "SIZE_SYSTEM" to event.sizeSystem,
                        "IS_ONRAMP_REDESIGN" to true,
                    ),
                    SizeTabsContainerFragment::class.java,
                    null,
                    this,
                    event.requestCode,
                    FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET,
                )
                is SizeSelectionFormUiEvents.LaunchBrands ->
                    parentActivity.launchFragment(bundleOf("GENDER" to event.gender), OnRampBrandsFragment::class.java, null)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * The size picker answers the request code the view model gave it (149 clothing, 150 shoe) with
     * the picked size under DATA_SELECTED in RETURNED_RESULTS; a cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || (requestCode != 149 && requestCode != 150)) return
        val size = data?.getBundleExtra("RETURNED_RESULTS")?.getParcelable<SizeInfo>("DATA_SELECTED") ?: return
        viewModel.handleSizeSelectionResult(size, requestCode)
    }

    override fun getTrackingScreenName(): String = "on_ramp_set_profile"

    /**
     * Builds the view model from the fragment's component: the home domain, the four size
     * categories of the catalog, and whether the brands step is the redesigned one.
     */
    private class OnRampSizesViewModelFactory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val fragmentComponent = fragment.fragmentComponent
            return OnRampSizesViewModel(
                domain = requireNotNull(fragment.homeDomain).toNew(),
                userRepository = fragmentComponent.userRepositoryV2,
                sessionStore = fragmentComponent.sessionStore,
                i18nStore = fragmentComponent.i18nStore,
                mensShirtsId = DbApi.MENS_SHIRTS_ID,
                mensShoesId = DbApi.MENS_SHOES_ID,
                dressesId = DbApi.DRESSES_ID,
                shoesId = DbApi.SHOES_ID,
                handle = handle,
                isBrandsRedesignEnabled = fragmentComponent.visitorFeatureStore.visitorFeatures.value
                    .features.isAppOnRampBrandsScreenRedesignEnabled(),
            ) as T
        }
    }
}
