/*
 * The my shoppers dashboard: a row for each kind of shopper (likers, bundlers, past buyers, all)
 * with how many there are and the bulk actions offered for them. A row's action opens the shopper
 * list for that kind of shopper (MyShoppersFragment, arguments FILTER_TYPE and ACTION_TYPE). The
 * counts load again when the user comes back from the list.
 */
package com.dravador.ui.fragments.myshoppers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentMyShoppersDashboardBinding
import com.dravador.app.databinding.ShopperDashboardListItemBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.myshoppers.adapter.MyShoppersDashboardViewHolder
import com.dravador.ui.fragments.myshoppers.model.MyShoppersDashboardInteraction
import com.dravador.ui.fragments.myshoppers.model.MyShoppersDashboardItem
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Creates the view model in onCreate and, in onViewCreated, connects a private list adapter to its
 * items and handles its UI events: LaunchShoppers opens the list, and every other event goes to
 * handleDefaults. A flag set when the list is opened makes onResume reload the counts only after
 * coming back, never on the first resume. The adapter compares each new list with the old one by
 * filter type, so a count that finishes loading updates its row through a payload.
 */
class MyShoppersDashboardFragment : PMFragment() {

    private val binding by viewBinding(FragmentMyShoppersDashboardBinding::bind)
    private lateinit var viewModel: MyShoppersDashboardViewModel
    /**
     * Stays false until a list is opened, so the first onResume does not load again after the view
     * model's init has already started a load.
     */
    private var returningFromList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to this fragment rather than to its view, so it outlives view
        // recreation, and its init starts the first count load.
        viewModel = ViewModelProvider(this, MyShoppersDashboardViewModel.Factory(fragmentComponent))[MyShoppersDashboardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_shoppers_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps go straight to the view model, which sends a tracking event and then a
        // LaunchShoppers event back to the handler below.
        val adapter = DashboardAdapter { viewModel.onInteraction(it) }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Every emission passes through submit, which picks either a partial or a full refresh.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submit(it) }
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is MyShoppersDashboardViewModel.LaunchShoppers -> {
                    // Set before the list is launched, so the onResume after coming back sees it.
                    returningFromList = true
                    parentActivity.launchFragment(
                        bundleOf("FILTER_TYPE" to event.filterType, "ACTION_TYPE" to event.actionType),
                        MyShoppersFragment::class.java,
                        null
                    )
                }
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Example: the user opens the likers list and comes back; onResume finds true, clears it
        // and calls loadCounts, which sets all rows to loading and later fills in the new counts.
        if (returningFromList) {
            returningFromList = false
            viewModel.loadCounts()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.my_shoppers)
    }

    override fun getTrackingScreenName(): String = "my_customers_dashboard"

    /**
     * Rows keep their holder while only their state changes, so a finished count updates the
     * small print and buttons without binding the row's buttons again.
     */
    private class DashboardAdapter(
        private val interactionCallback: (MyShoppersDashboardInteraction) -> Unit
    ) : RecyclerView.Adapter<MyShoppersDashboardViewHolder>() {
        private var items: List<MyShoppersDashboardItem> = emptyList()

        fun submit(newItems: List<MyShoppersDashboardItem>) {
            // Rows match only when the filter types are the same and in the same order; the first
            // submit against the empty list never matches, so it does a full refresh.
            val sameRows = newItems.map { it.filterType } == items.map { it.filterType }
            // The previous list is kept so that each row's new state can be compared with its old
            // one after the field is replaced.
            val old = items
            items = newItems
            if (sameRows) {
                // The same list index is safe here because sameRows guarantees equal sizes; only
                // rows whose state is not equal are notified, and their new state is the payload.
                newItems.forEachIndexed { index, item ->
                    if (item.itemState != old[index].itemState) notifyItemChanged(index, item.itemState)
                }
            } else {
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyShoppersDashboardViewHolder(
            ShopperDashboardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            interactionCallback
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: MyShoppersDashboardViewHolder, position: Int) {
            // The second argument tells the holder whether this is the last row.
            holder.bind(items[position], position == items.lastIndex)
        }

        override fun onBindViewHolder(holder: MyShoppersDashboardViewHolder, position: Int, payloads: MutableList<Any>) {
            // An empty payload list means a full bind, such as for a new holder or after
            // notifyDataSetChanged. Otherwise only the state is pushed, read from the current item
            // rather than the payload, so the latest state wins even if several payloads were
            // merged.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.updateState(items[position].itemState)
            }
        }
    }
}
