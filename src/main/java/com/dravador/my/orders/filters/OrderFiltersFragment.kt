/*
 * Shows two order filters, order status and sold date, highlights the ones that are set and
 * returns the edited filters to the caller. onCreate reads an OrderRequestFilters from the
 * arguments and hands it to OrderFiltersViewModel, which holds the filter state from then on. Taps
 * on the two rows and on the toolbar Apply button go to the view model. The view model answers
 * with UI data that restyles the rows, and with UI events that either open a picker fragment for a
 * result or pass the filters back. Picker results arrive in onActivityResult, are matched by
 * request code and fed back into the view model, which then emits new UI data.
 */
package com.dravador.my.orders.filters

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.dravador.app.databinding.FragmentOrderFiltersBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.orders.filters.orderstatus.OrderStatusFragment
import com.dravador.my.orders.models.OrderRequestFilters
import com.dravador.my.orders.models.OrderStatus
import com.dravador.my.orders.models.SoldDate
import com.dravador.my.orders.filters.solddate.SoldDateSelectorFragment
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class OrderFiltersFragment : PMFragment() {

    companion object {
        /**
         * Request code for the order status picker; the sold date picker uses the literal 205 both
         * where it is launched and where its result is matched, so those two must stay equal.
         */
        const val ORDER_STATUS_REQUEST_CODE = 204
        /**
         * The same key is used for the incoming arguments bundle and the outgoing result intent,
         * so the caller must read and write the filters under it.
         */
        const val FILTERS_KEY = "filters"
        const val ORDER_STATUS_KEY = "order_status"
        const val SOLD_DATE_KEY = "sold_date"
    }

    private val binding by viewBinding(FragmentOrderFiltersBinding::bind)

    override fun getTrackingScreenName(): String = "my_sales_filters"

    /**
     * Assigned in onCreate, which runs before onViewCreated and setupToolbar, the only places that
     * read it.
     */
    private lateinit var viewModel: OrderFiltersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // API 33 and later use the typed getParcelable overload; older versions fall back to the
        // generic one.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments.getParcelable(FILTERS_KEY, OrderRequestFilters::class.java)
        } else {
            arguments.getParcelable<OrderRequestFilters>(FILTERS_KEY)
        }
        // Opening the screen without a filters payload throws IllegalArgumentException with this
        // message.
        val filtersPayload = requireNotNull(parcelable) { "Parcelable for \"filters\" not found." }
        val factory = OrderFiltersViewModelFactory(fragmentComponent, filtersPayload)
        // ViewModelProvider keeps the view model across configuration changes, so the factory and
        // its payload are used only when none exists yet; later arguments do not reset the edited
        // state.
        viewModel = ViewModelProvider(this, factory).get(OrderFiltersViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            com.dravador.app.R.layout.fragment_order_filters,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderStatusContainer.setOnClickListener {
            viewModel.onOrderStatusClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "order_status"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
        binding.soldDateContainer.setOnClickListener {
            viewModel.onSoldDateClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "sold_date"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
        // Null values are dropped, so the rows are not styled until the view model has produced
        // data.
        viewModel
            .orderFiltersUiData
            .asFlow()
            .filterNotNull()
            .onEach {
                val context = requireContext()
                val selectedColor = R.color.burgundy
                val unselectedColor = R.color.gray700

                // Selected filters are highlighted
                val orderStatusColorRes = if (it.orderStatusFilterUiData.isSelected) selectedColor else unselectedColor
                binding.orderStatus.setTextColor(ContextCompat.getColor(context, orderStatusColorRes))

                val soldDateColorRes = if (it.soldDateFilterUiData.isSelected) selectedColor else unselectedColor
                binding.soldDate.setTextColor(ContextCompat.getColor(context, soldDateColorRes))

                binding.orderStatus.text = context.getString(it.orderStatusFilterUiData.displayString)
                binding.soldDate.text = context.getString(it.soldDateFilterUiData.displayString)
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel
            .uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is OrderFiltersViewModel.OrderFiltersUiEvent.PassBackResults -> {
                        val intent = Intent()
                        // The filters are cast to Parcelable, so their type must implement it or
                        // this cast throws at runtime.
                        intent.putExtra(FILTERS_KEY, uiEvent.filters as Parcelable)
                        // RESULT_OK together with this intent is what the caller receives, holding
                        // the filters under FILTERS_KEY.
                        passBackResultsV2(Activity.RESULT_OK, intent)
                    }

                    is OrderFiltersViewModel.OrderFiltersUiEvent.LaunchOrderStatusFragmentForResult -> {
                        val args = Bundle()
                        args.putParcelable(ORDER_STATUS_KEY, uiEvent.orderStatus as Parcelable?)
                        (requireActivity() as PMActivity).launchFragmentForResult(
                            args,
                            OrderStatusFragment::class.java,
                            null,
                            this,
                            ORDER_STATUS_REQUEST_CODE
                        )
                    }

                    is OrderFiltersViewModel.OrderFiltersUiEvent.LaunchSoldDateFragmentForResult -> {
                        val args = Bundle()
                        args.putParcelable(SOLD_DATE_KEY, uiEvent.soldDate as Parcelable?)
                        (requireActivity() as PMActivity).launchFragmentForResult(
                            args,
                            SoldDateSelectorFragment::class.java,
                            null,
                            this,
                            205
                        )
                    }
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.filters)
        // Throws if the toolbar has no next-action button; that button is reused as Apply.
        val nextActionButton = requireNotNull(toolbar.nextActionButton)
        nextActionButton.visibility = View.VISIBLE
        // The Apply label is upper-cased with the device's default locale.
        nextActionButton.text = getString(R.string.apply).uppercase(
            Locale.getDefault()
        )
        nextActionButton.setOnClickListener {
            viewModel.onApplyClicked()
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "apply"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, for example a cancelled picker, is ignored and leaves
        // the filters unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ORDER_STATUS_REQUEST_CODE -> {
                    // For order status, a missing intent or a missing extra throws instead of
                    // being ignored.
                    val resultData = requireNotNull(data)
                    val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                        resultData.getParcelableExtra(ORDER_STATUS_KEY, OrderStatus::class.java)
                    } else {
                        resultData.getParcelableExtra<OrderStatus>(ORDER_STATUS_KEY)
                    }
                    val orderStatus = requireNotNull(parcelable) { "Parcelable for \"order_status\" not found." }
                    viewModel.updateOrderStatus(orderStatus)
                }

                // Unlike the order status branch, a null intent or a missing extra here passes
                // null to updateSoldDate rather than throwing.
                205 -> {
                    val soldDate = data?.let {
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra(SOLD_DATE_KEY, SoldDate::class.java)
                        } else {
                            it.getParcelableExtra<SoldDate>(SOLD_DATE_KEY)
                        }
                    }
                    viewModel.updateSoldDate(soldDate)
                }
            }
        }
    }
}
