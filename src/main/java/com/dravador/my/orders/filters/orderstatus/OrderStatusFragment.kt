/*
 * Shows the order status filters as a vertical list and returns the one the user taps as this
 * screen's result. The status read from the "order_status" argument goes through the factory into
 * the view model, which builds the rows. The rows reach the adapter through LiveData. A tap goes
 * from the adapter to the view model, which emits a PassBackResults event that this fragment turns
 * into a RESULT_OK Intent.
 */
package com.dravador.my.orders.filters.orderstatus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentOrderStatusBinding
import com.dravador.application.di.FragmentComponent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.orders.models.OrderStatus
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OrderStatusFragment : PMFragment() {

    private val binding: FragmentOrderStatusBinding by viewBinding(FragmentOrderStatusBinding::bind)

    private lateinit var adapter: OrdersStatusAdapter
    private lateinit var viewModel: OrderStatusViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching it to the container, and the binding delegate
        // binds to this returned view.
        return inflater.inflate(R.layout.fragment_order_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments; a missing "order_status" entry
        // gives null, which the view model treats as no selection.
        val orderStatus = requireArguments().getParcelable<OrderStatus>("order_status")
        val fragmentComponent: FragmentComponent = getFragmentComponent()
        viewModel = ViewModelProvider(
            this,
            OrderStatusViewModelFactory(
                fragmentComponent,
                orderStatus
            )
        ).get(OrderStatusViewModel::class.java)
        // The adapter is created after the view model because its click callback is a reference to
        // the view model's onOrderStatusClicked.
        adapter = OrdersStatusAdapter(
            onOrderStatusClicked = viewModel::onOrderStatusClicked,
        )

        binding.orderStatusRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.orderStatusRv.adapter = adapter
        // Observing with viewLifecycleOwner ties list updates to the view's lifetime rather than
        // the fragment's.
        viewModel.orderStatuses.observe(viewLifecycleOwner) { orderStatuses ->
            adapter.updateList(orderStatuses)
        }
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is OrderStatusViewModel.PassBackResults -> passBackResultsV2(
                    Activity.RESULT_OK,
                    Intent().apply {
                        // The result uses the same "order_status" key as the incoming argument, so
                        // the returned status can be passed back in to reopen the screen with it
                        // selected.
                        putExtra("order_status", event.orderStatus)
                    }
                )
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.select_order_status)
    }

    override fun getRecyclerView(): RecyclerView = binding.orderStatusRv

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> = adapter
}
