/*
 * Searches colleges by name as the user types (the field sits in the screen's tool bar) and lists
 * the matches, ticking the one the user has now. What a tap does depends on the Mode under
 * "MODE": hand the college back (Backward), save it to the profile and hand it back
 * (UpdateAndBackward), or save it and open the next page with people of that college
 * (UpdateAndForward).
 */
package com.dravador.ui.fragments.college

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.CollegeSearchListItemBinding
import com.dravador.app.databinding.FragmentCollegeSearchBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.college.College
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.college.CollegeSearchViewModel.CollegeItemUiModel
import com.dravador.ui.fragments.college.CollegeSearchViewModel.CollegeSearchUiEvents
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class CollegeSearchFragment : PMFragment() {

    /** What picking a college leads to. */
    sealed class Mode : Parcelable {
        /** Hands the college back, with the user's present college ticked and searched for. */
        @Parcelize
        data class Backward(val selectedCollege: College? = null) : Mode() {
            val currentSelectedCollege: College?
                get() = selectedCollege
        }

        @Parcelize
        object UpdateAndBackward : Mode()

        @Parcelize
        data class UpdateAndForward(val nextPage: Class<out PMFragment>) : Mode()
    }

    private lateinit var viewModel: CollegeSearchViewModel
    private var binding: FragmentCollegeSearchBinding? = null
    private var resultPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, CollegeSearchViewModel.Factory(this)).get(CollegeSearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentCollegeSearchBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        val searchField = EditText(requireContext()).apply {
            isSingleLine = true
            setText(viewModel.searchQuery.value)
            doAfterTextChanged { viewModel.setSearchQuery(it?.toString().orEmpty()) }
        }
        binding.pmToolBar.addView(searchField)
        val adapter = CollegeSearchAdapter(viewModel::onSearchItemClicked)
        binding.collegesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.collegesRecyclerView.adapter = adapter

        viewModel.uiData.onEach { adapter.submitList(it.list) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is CollegeSearchUiEvents.ShowKeyboard -> showKeyboard(searchField)
                is CollegeSearchUiEvents.HideKeyboard -> hideKeyboard()
                is CollegeSearchUiEvents.ReturnData -> {
                    resultPassed = true
                    passBackResultsV2(Activity.RESULT_OK, Intent().putExtra(MyCollegeFragment.PARAM_SELECTED_COLLEGE, event.college))
                    parentActivity.finishFragment(this)
                }
                // The next page gets the people filter for the college as its data.
                is CollegeSearchUiEvents.LaunchNextPage -> {
                    parentActivity.launchFragment(null, event.nextPage, event.model)
                    parentActivity.finishFragment(this)
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getTrackingScreenName(): String = "college_search"

    /** Leaving without a pick tells a caller waiting for a college that none was chosen. */
    override fun handleBack(): Boolean {
        if (viewModel.shouldPassback() && !resultPassed) {
            resultPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
        return super.handleBack()
    }

    /** One row a college, ticked when it is the user's college. */
    private class CollegeSearchAdapter(
        private val onClick: (College) -> Unit
    ) : ListAdapter<CollegeItemUiModel, CollegeSearchAdapter.Holder>(
        object : DiffUtil.ItemCallback<CollegeItemUiModel>() {
            override fun areItemsTheSame(old: CollegeItemUiModel, new: CollegeItemUiModel) = old.college.id == new.college.id
            override fun areContentsTheSame(old: CollegeItemUiModel, new: CollegeItemUiModel) = old == new
        }
    ) {
        class Holder(val binding: CollegeSearchListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CollegeSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.binding.collegeName.text = item.college.name
            holder.binding.checkMark.isVisible = item.college.id == item.selectedCollege?.id
            holder.binding.root.setOnClickListener { onClick(item.college) }
        }
    }
}
