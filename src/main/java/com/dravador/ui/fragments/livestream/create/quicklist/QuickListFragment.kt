/*
 * Quick listing from a show: the host lists an item in a few fields (title, category, size) and it
 * is created, published and tagged to the show ("show_id") in one go (QuickListViewModel). The
 * fragment binds the form, hands the category, size and certification screens' answers back to
 * the view model and lets QuickListLaunchHandler carry out its launches; it answers the show with
 * RESULT_OK once the listing is in. Back asks the view model first, which confirms leaving a form
 * with content and deletes the draft listing of an empty one.
 */
package com.dravador.ui.fragments.livestream.create.quicklist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.FragmentQuickListBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.toNew
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.onEach

class QuickListFragment : PMFragment() {

    private val binding by viewBinding(FragmentQuickListBinding::bind)

    private val viewModel: QuickListViewModel by viewModels { QuickListViewModelFactory(this) }

    /** Set once the view model has dealt with leaving, so back then simply closes the page. */
    private var backHandled = false

    private val launchHandler by lazy {
        QuickListLaunchHandler(this, viewModel, fragmentComponent.eventTrackingManager) { backHandled = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_quick_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(com.dravador.resources.R.string.quick_list_an_item)
        with(binding) {
            title.requireEditText().doAfterTextChanged { viewModel.setTitle(it?.toString()) }
            catalog.requireEditText().isFocusable = false
            catalog.requireEditText().setOnClickListener { viewModel.onCatalogClick() }
            size.requireEditText().isFocusable = false
            size.requireEditText().setOnClickListener { viewModel.onSizeClick() }
            sellerPolicy.setOnClickListener { viewModel.onSellerPolicyClick() }
            listButton.setOnClickListener { viewModel.onListClick() }
        }

        viewModel.title.onEach { title ->
            if (binding.title.text != title) binding.title.text = title
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.catalogUi.onEach { catalog ->
            binding.catalog.text = catalog?.let { binding.root.context.getString(it) }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.sizeUi.onEach { size ->
            binding.size.text = size?.let { binding.root.context.getString(it) }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.isListButtonEnabled.onEach { enabled ->
            binding.listButton.isEnabled = enabled
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is Launch -> launchHandler.handle(event)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CATALOG_SELECTION -> if (resultCode == Activity.RESULT_OK) {
                val results = data?.getBundleExtra("RETURNED_RESULTS") ?: return
                val department = results.getParcelable<Department>("SELECTED_DEPARTMENT_OBJ") ?: return
                val category = results.getParcelable<Category>("SELECTED_CATEGORY") ?: return
                viewModel.onCatalogResult(department, category, results.getParcelableArrayList("SELECTED_SUBCATEGORIES"))
            }

            SIZE_SELECTION -> if (resultCode == Activity.RESULT_OK) {
                val sizes = data?.getBundleExtra("RETURNED_RESULTS")?.getString("DATA_SELECTED")
                val sizeQuantities: List<SizeQuantity>? = fragmentComponent.gson.fromJson(
                    sizes,
                    object : TypeToken<List<SizeQuantity>>() {}.type
                )
                viewModel.onSizeResult(sizeQuantities?.map { it.toNew() })
            }

            CERTIFY_LISTING -> viewModel.onCertifyListingsResult(resultCode == Activity.RESULT_OK)
        }
    }

    override fun handleBack(): Boolean {
        if (!backHandled && viewModel.onBackClick()) return true
        return super.handleBack()
    }

    override fun getTrackingScreenName(): String = "quick_list"

    private companion object {
        // Request codes QuickListLaunchHandler starts the category, size and certify screens with.
        const val CATALOG_SELECTION = 1618813333
        const val SIZE_SELECTION = 1618813344
        const val CERTIFY_LISTING = 2
    }
}
