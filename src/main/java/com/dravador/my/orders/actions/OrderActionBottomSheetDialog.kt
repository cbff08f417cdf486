/*
 * Shows a bottom sheet of order actions and reports which one the user tapped. The view model is
 * built in onCreate from the fragment arguments, so they must be set before the fragment is
 * created. A button tap goes to the view model, which emits a PassBackResults event. The fragment
 * wraps that event's OrderAction in an Intent under "order_action" and passes it back with
 * RESULT_OK. The view model's LiveData decides which buttons are shown.
 */
package com.dravador.my.orders.actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentOrderActionBottomSheetBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class OrderActionBottomSheetDialog : PMFragment() {

    private lateinit var viewModel: OrderActionBottomSheetViewModel
    private val binding by viewBinding(FragmentOrderActionBottomSheetBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no Bundle was set; the factory reads both visibility flags
        // from it.
        val factory = OrderActionBottomSheetViewModelFactory(requireArguments())
        // Scoped to this fragment, so the view model is kept across configuration changes and the
        // factory runs only when it is first created.
        viewModel = ViewModelProvider(this, factory)[OrderActionBottomSheetViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_order_action_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the view is there the sheet's own tool bar is found and hidden (before it, the page's tool bar was).
        hideActionBar(true)
        binding.downloadShippingLabels.setOnClickListener {
            viewModel.onDownloadShippingLabelsClicked()
        }

        binding.markSoldOrdersShipped.setOnClickListener {
            viewModel.onMarkSoldOrdersShipClicked()
        }

        viewModel.uiEvents
            .onEach {
                // Any other UiEvent is ignored here.
                if (it is OrderActionBottomSheetViewModel.PassBackResults) {
                    Intent().apply {
                        putExtra("order_action", it.action)
                        passBackResultsV2(Activity.RESULT_OK, this)
                    }
                }
            }.observeUiEventIn(viewLifecycleOwner)

        viewModel.orderActionSheetUiData.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the sheet.
            binding.downloadShippingLabels.visibility =
                if (it.isDownloadShippingLabelsVisible) View.VISIBLE else View.GONE
            binding.markSoldOrdersShipped.visibility =
                if (it.isMarkAsShippedVisible) View.VISIBLE else View.GONE
        }
    }
}
