/*
 * Shows a searchable list of one country's states and returns the tapped state to the caller as a
 * result. onCreate reads the country and any preselected code from the arguments and builds the
 * view model. onViewCreated feeds the view model's list into the adapter. The toolbar search
 * widget drives the view model's filter, and the adapter diffs each new list by state code. A tap
 * packs the state into an Intent and hands it to passBackResultsV2 with RESULT_OK.
 */
package com.dravador.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.R as AppR
import com.dravador.app.databinding.FragmentStatesPickerBinding
import com.dravador.models.i18n.State
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMSearchWidgetV2
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.view.viewBinding

class StatesPickerFragment : PMFragment() {

    companion object {
        /**
         * Argument key for the country whose states are listed; "us" is used when it is absent.
         */
        const val ARGUMENT_COUNTRY_CODE = "ARGUMENT_COUNTRY_CODE"
    }

    private val binding: FragmentStatesPickerBinding by viewBinding(FragmentStatesPickerBinding::bind)

    /**
     * Assigned in onCreate; setupToolbar and onViewCreated read it, so they rely on onCreate
     * having run first.
     */
    private lateinit var statesViewModel: StatesViewModel

    // States are identified by their code
    private val itemCallback = object : DiffUtil.ItemCallback<State>() {
        override fun areItemsTheSame(oldItem: State, newItem: State): Boolean =
            oldItem.code == newItem.code

        // Full equality, so a state with the same code but changed fields is rebound in place
        // rather than treated as a new row.
        override fun areContentsTheSame(oldItem: State, newItem: State): Boolean =
            oldItem == newItem
    }

    /**
     * The position argument is ignored; the result depends only on the tapped state.
     */
    private val adapter = StatesRecyclerViewAdapter(itemCallback) { state, _ ->
        val intent = Intent()
        intent.putExtra("SELECTED_STATE_CODE", state.code)
        // The cast selects the Parcelable overload of putExtra. Receivers get the whole state
        // under SELECTED_STATE and just its code under SELECTED_STATE_CODE.
        intent.putExtra("SELECTED_STATE", state as Parcelable)
        passBackResultsV2(Activity.RESULT_OK, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are mandatory; a fragment created without them throws here.
        val argsBundle = requireNotNull(arguments)
        val countryCode = argsBundle.getString(ARGUMENT_COUNTRY_CODE, "us")
        // The same key as the result extra, so a caller can pass the previous pick back in. Null
        // leaves every row unchecked.
        val selectedStateCode = argsBundle.getString("SELECTED_STATE_CODE")
        // Set before any list is submitted, so the first bind already shows the check mark.
        adapter.selectedStateCode = selectedStateCode
        val statesViewModelFactory =
            StatesViewModelFactory(fragmentComponent, countryCode)
        // A fragment-scoped provider reuses an existing view model across configuration changes,
        // so the factory and its country code only matter on first creation.
        statesViewModel =
            ViewModelProvider(this, statesViewModelFactory)
                .get(StatesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(AppR.layout.fragment_states_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statesPickerStateList.layoutManager = LinearLayoutManager(requireContext())
        binding.statesPickerStateList.adapter = adapter
        // Tied to the view lifecycle, so a recreated view does not stack observers. A null list
        // throws instead of clearing the rows.
        statesViewModel.stateLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(requireNotNull(it))
        }
    }

    override fun setupToolbar() {
        setupToolbar(AppR.layout.actionbar_search_v2)

        val searchBar: PMSearchWidgetV2 = toolbar.findViewById(AppR.id.searchWidget)
        // Throws if the country has no state address label, because getTitleLabel requires one.
        val template = getString(R.string.search_state_template, statesViewModel.getTitleLabel())
        searchBar.setHint(template.format())
        searchBar.setFocus()
        // Typing and submitting both run the same prefix filter, so results update with each
        // keystroke.
        searchBar.setParentListener(object : PMSearchWidgetListener {
            override fun fireSearch(searchString: String) {
                statesViewModel.filter(searchString)
            }

            override fun clearSearchString() {
                statesViewModel.clearSearch()
            }

            override fun searchTextUpdated(searchString: String) {
                statesViewModel.filter(searchString)
            }

            // If the host is not a PMActivity, the back arrow does nothing.
            override fun backArrowClicked() {
                (activity as? PMActivity)?.onBackPressed()
            }
        })
    }

    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY {
        return TAB_BAR_VISIBILITY.HIDE
    }
}
