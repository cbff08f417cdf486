/*
 * The payment methods screen of a commerce flow (managing, or picking one at checkout or for an
 * outside caller, as its MyPaymentsMode under "MODE" says): lists the saved methods and the ones
 * that can be added, through MyPaymentMethodsViewModel. Adding or editing a card opens the card
 * form, whose result goes back to the view model; a pick at checkout goes back to the caller
 * under KEY_SELECTED_PAYMENT, and back asks the view model (which may close the flow).
 */
package com.dravador.my.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.databinding.FragmentMyPaymentMethodsBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.payment.v2.ui.card.CardFormFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.show
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyPaymentMethodsFragment : PMFragment() {

    private val binding by viewBinding(FragmentMyPaymentMethodsBinding::bind)

    private val viewModel: MyPaymentMethodsViewModel by viewModels { MyPaymentMethodsViewModel.Factory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return FragmentMyPaymentMethodsBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyPaymentMethodsAdapter(viewModel::onInteraction)
        binding.myPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.myPaymentMethods.adapter = adapter

        viewModel.uiModels
            .onEach { models ->
                adapter.submitList(models.orEmpty())
                val noSaved = models != null && models.none { it is MyPaymentUiModel.Info }
                binding.noSavedPayments.root.visibility = if (noSaved) View.VISIBLE else View.GONE
            }
            .observeOnStartIn(viewLifecycleOwner)
        viewModel.paymentEvents.observeOnStartIn(viewLifecycleOwner)

        val errorDialog = PoshStatelessDialog(this)
        viewModel.errorDialog
            .onEach { if (it != null) errorDialog.show(this, it) { viewModel.clearError() } else errorDialog.hide() }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents
            .onEach { event ->
                when (event) {
                    is MyPaymentUiEvent.Launch.Card -> parentActivity?.launchFragmentForResult(
                        bundleOf(KEY_MODE to event.mode), CardFormFragment::class.java, null, this, REQUEST_CARD
                    )
                    is MyPaymentUiEvent.Success ->
                        passBackResultsV2(Activity.RESULT_OK, Intent().putExtra(KEY_SELECTED_PAYMENT, event.payment))
                    MyPaymentUiEvent.Cancel -> passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                    is MyPaymentUiEvent.AffirmPromo -> viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.setAffirmPromo(fragmentComponent.affirmPromoHelper.fetchPromo(event.input))
                    }
                    else -> handleDefaults(event)
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        toolbar.title = getString(viewModel.getTitle())
        viewModel.refreshPayments()
    }

    override fun handleBack(): Boolean {
        viewModel.onBackPress()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CARD) {
            viewModel.onResult(resultCode == Activity.RESULT_OK, data?.getParcelableExtra<PaymentMethod>("payment_method"))
        }
    }

    override fun getTrackingScreenName() = "payment_methods"

    companion object {
        const val KEY_MODE = "MODE"
        const val KEY_SELECTED_PAYMENT = "selected_payment"
        private const val REQUEST_CARD = 4101
    }
}
