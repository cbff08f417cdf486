/*
 * Shows a list of domains from DomainSwitcherViewModel, marks the selected one, and returns the
 * tapped domain's code as the fragment result. onCreate reads the arguments and builds the view
 * model. onViewCreated sets up the recycler, the adapter and an observer that switches between a
 * loading spinner, the filled list and a hidden list. A tap logs a click event, updates the
 * adapter's current domain, and passes back RESULT_OK with the code nested inside a bundle.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.R
import com.dravador.core.error.DravadorException
import com.dravador.data_model.adapters.DomainListAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.Domain
import com.dravador.http.resource.ResourceObserver
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.domain.DomainSwitcherViewModel
import com.dravador.ui.fragments.domain.DomainSwitcherViewModelFactory
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager

class DomainPickerFragment : PMFragment() {

    /**
     * Argument keys that callers put in the fragment's arguments. The domain code is required, and
     * FILTER_INDUS is read as a boolean that is false when absent.
     */
    companion object {
        const val ARGUMENT_SELECTED_DOMAIN_CODE = "ARGUMENT_SELECTED_DOMAIN_CODE"
        const val FILTER_INDUS = "FILTER_INDUS"
    }
    /**
     * Maps each adapter section to a view type. Content rows use domain_item, the footer uses
     * select_domain_footer_item, and headers and empty views return 0.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getContentViewType(contentPosition: Int) = R.layout.domain_item
        override fun getHeaderViewType(headerPosition: Int) = 0
        override fun getFooterViewType(footerPosition: Int) = R.layout.select_domain_footer_item
        override fun getEmptyViewType(position: Int) = 0
    }

    private lateinit var viewModel: DomainSwitcherViewModel
    private lateinit var selectedDomainCode: String
    private lateinit var domainListAdapter: DomainListAdapter
    private lateinit var domainList: PMRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException if the arguments or the domain code are missing, so
        // callers must supply both before the fragment is created.
        val args = requireNotNull(arguments) { "You need a selected domain" }
        selectedDomainCode = requireNotNull(args.getString(ARGUMENT_SELECTED_DOMAIN_CODE))
        val filterIndus = args.getBoolean(FILTER_INDUS)
        // The factory receives the selected code and the filter flag, and ViewModelProvider reuses
        // the same view model for this fragment across configuration changes.
        viewModel = ViewModelProvider(this, DomainSwitcherViewModelFactory(fragmentComponent, selectedDomainCode, filterIndus))
            .get(DomainSwitcherViewModel::class.java)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        this.setTitle(R.string.select_country)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_domain_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        domainList = view.findViewById(R.id.domain_list)
        domainList.layoutManager = LinearLayoutManager(requireContext())
        domainListAdapter = DomainListAdapter(
            requireContext(),
            fragmentComponent.fonts,
            adapterHelper) { domain, i ->
            val (code) = domain
            EventTrackingManager.getInstance()
                .track(
                    "click",
                    Event.getActionObject("button", "domain_$code"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            // Records the tapped code as the adapter's current domain and redraws row i, which
            // comes from the adapter's click callback.
            domainListAdapter.currentDomain = code
            domainListAdapter.notifyItemChanged(i)
            // The code sits under SELECTED_DOMAIN_CODE inside a bundle stored as the
            // SELECTED_DOMAIN_RESULT extra, so the receiver has to unwrap both keys.
            val bundle = Bundle()
            bundle.putString("SELECTED_DOMAIN_CODE", code)
            val intent = Intent()
            intent.putExtra("SELECTED_DOMAIN_RESULT", bundle)
            passBackResultsV2(Activity.RESULT_OK, intent)
        }.apply {
            // One placeholder footer item is added so the footer layout appears after the domain
            // rows.
            addFooterItemAndNotify(Any())
        }
        // Seeds the selection from the arguments before any data arrives, so the first loaded list
        // already shows the right row as current.
        domainListAdapter.currentDomain = selectedDomainCode
        domainList.adapter = domainListAdapter
        domainList.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callbacks never touch domainList after that.
        viewModel.domainsList.observe(viewLifecycleOwner, object : ResourceObserver<List<Domain>> {
            override fun onLoad(data: List<Domain>?) {
                showLoadingSpinner()
            }

            override fun onSuccess(data: List<Domain>) {
                hideLoadingSpinner()
                domainList.visibility = View.VISIBLE
                // setContent replaces the rows, and notifyDataSetChanged redraws the whole list,
                // footer included.
                domainListAdapter.setContent(data)
                domainListAdapter.notifyDataSetChanged()
            }

            override fun onError(error: DravadorException, data: List<Domain>?) {
                hideLoadingSpinner()
                // On error the list is hidden and the spinner removed, and nothing here retries
                // the load.
                domainList.visibility = View.GONE
            }

        })
    }

}
