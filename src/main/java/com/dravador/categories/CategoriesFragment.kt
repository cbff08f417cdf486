/*
 * Shows the category selection screen as a list and routes its results. onCreate builds a
 * CategoriesViewModel from a copy of the fragment arguments, choosing the domain by mode.
 * onViewCreated then observes categoriesData to rebuild the list adapter. It also collects
 * uiEvents to refresh the toolbar, open a channel search, return the selection to the caller or
 * send click tracking. Row clicks, the toolbar's done button and back presses are all forwarded to
 * the view model, which answers through those same event streams.
 */
package com.dravador.categories

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentCategoryListBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.meta_data.Market
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class CategoriesFragment : PMFragment() {

    override fun getTrackingScreenName(): String = "category_selection"
    private lateinit var viewModel: CategoriesViewModel
    /**
     * Guards handleBack so the view model hears about the first back press only. The flag is never
     * reset, so later presses on this instance go straight to the superclass.
     */
    private var sentBackEvent = false
    private val binding by viewBinding {
        FragmentCategoryListBinding.bind(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Works on a copy so the serialized container info added below does not change the
        // fragment's own arguments. The copy is handed to the factory as its final argument.
        requireArguments().let { bundle ->
            Bundle(bundle).apply {
                val isBuyerMode = !Market.isWholesaleMarket(localExperience)
                putString(
                    "CATEGORY_CONTAINER_INFO",
                    fragmentComponent.gson.toJson(getFragmentDataOfType(CategoryContainerInfo::class.java))
                )

                // A missing MODE counts as SEARCH. LISTING builds the view model against
                // homeDomain and every other mode against viewingDomain. requireNotNull throws
                // IllegalArgumentException if the chosen domain is null.
                val factory = when (get("MODE") ?: CategoriesViewModel.MODE.SEARCH) {
                    CategoriesViewModel.MODE.LISTING -> CategoriesViewModelFactory(
                        fragmentComponent,
                        requireNotNull(homeDomain),
                        localExperience,
                        this@CategoriesFragment,
                        this
                    )
                    else -> CategoriesViewModelFactory(
                        fragmentComponent,
                        requireNotNull(viewingDomain),
                        localExperience,
                        this@CategoriesFragment,
                        this
                    )
                }

                // Scoped to this fragment, so after a configuration change the existing view model
                // is returned and the factory, with its arguments, is not used again.
                viewModel =
                    ViewModelProvider(this@CategoriesFragment, factory).get(
                        CategoriesViewModel::class.java
                    )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_category_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.categoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.categoryList.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        // Each emission replaces the adapter with a new one over the full list rather than
        // updating the old one.
        viewModel.categoriesData.observe(viewLifecycleOwner) { categories ->
            val listAdapter = CategoriesListAdapter(
                categories,
                fragmentComponent.fonts,
                this::handleClickAction
            )
            binding.categoryList.adapter = listAdapter
            listAdapter.notifyDataSetChanged()
        }

        viewModel.uiEvents.onEach { event ->
            when (event) {
                is UiActions.UpdateToolBar -> {
                    setupToolbar()
                }
                is UiActions.TriggerSearch -> {
                    //Search
                    val result = event.result
                    val intent = Bundle()
                    (activity as PMContainerActivity?)?.let {
                        intent.putString("DEPARTMENT_ID", result["DEPARTMENT_ID"])
                        intent.putString("CHANNEL_GROUP", result["CHANNEL_GROUP"])
                        intent.putString("CHANNEL_TYPE", result["CHANNEL_TYPE"])
                        it.launchFragmentDelayed(
                            intent,
                            ChannelContainerFragment::class.java,
                            event.searchModel
                        )
                    }
                }
                is UiActions.PassBackResult -> {
                    val result = event.result
                    // Any code other than RESULT_OK is reported to the caller as RESULT_CANCELED
                    // with an empty Intent, dropping the result map.
                    if (event.resultCode == Activity.RESULT_OK) {
                        val passBackIntent = Bundle()
                        passBackIntent.putString(
                            "DATA_SELECTED",
                            result["DATA_SELECTED"]
                        )
                        passBackIntent.putString(
                            "SELECTED_DEPARTMENT",
                            result["SELECTED_DEPARTMENT"]
                        )
                        passBackIntent.putString("TAGS_LIST", result["TAGS_LIST"])
                        // Copied only when present, so the caller can tell a market switch from no
                        // switch by whether the key exists.
                        if (result.containsKey("MARKET_TO_SWITCH_TO")) {
                            passBackIntent.putString(
                                "MARKET_TO_SWITCH_TO",
                                result["MARKET_TO_SWITCH_TO"]
                            )
                        }
                        passBackIntent.putParcelable(
                            "SELECTED_DEPARTMENT_OBJ",
                            event.department
                        )
                        passBackIntent.putParcelable(
                            "SELECTED_CATEGORY",
                            event.category
                        )
                        passBackIntent.putParcelableArrayList(
                            "SELECTED_SUBCATEGORIES",
                            event.subCategory
                        )

                        // Everything travels as one Bundle under RETURNED_RESULTS rather than as
                        // separate extras.
                        passBackResultsV2(
                            Activity.RESULT_OK, Intent().putExtra("RETURNED_RESULTS", passBackIntent)
                        )
                    } else {
                        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                    }
                }

                is UiActions.TrackSelection -> {
                    // Event-specific properties are merged onto the screen's base properties
                    // before the click is tracked as a button action.
                    val props = mergeWith(eventScreenProperties, EventProperties(event.properties))
                    fragmentComponent.eventTrackingManager.track(
                        "click",
                        Event.getActionObject("button", event.action),
                        eventScreenInfo,
                        props
                    )
                }

                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    private fun handleClickAction(categoryData: CategoryViewHolderItem) {
        viewModel.handleClickAction(categoryData)
    }

    override fun setupToolbar(layoutResourceId: Int) {
        // The passed layout id is ignored; this screen always uses actionbar_common.
        super.setupToolbar(R.layout.actionbar_common)
        toolbar.removeElevation()
        setTitle(requireContext().getString(viewModel.getToolBarTitle()))
        val doneLabel = requireContext().getString(viewModel.getDoneButtonText())
        // Tapping done asks the view model to apply the selection. The button's text and
        // visibility are both set from the view model each time the toolbar is rebuilt.
        toolbar.setNextActionButton(doneLabel) {
            viewModel.handleApply()
        }.apply {
            text = doneLabel
            isVisible = viewModel.showApply()
        }
    }

    override fun handleBack(): Boolean {
        // The view model is notified only on the first back press, but super.handleBack still runs
        // every time and decides the return value.
        if (!sentBackEvent) {
            viewModel.handleBackClick()
            sentBackEvent = true
        }

        return super.handleBack()
    }

}
