/*
 * Shows a success screen after checkout that cannot be cancelled, embeds a Rokt placement and
 * returns a positive result when the user taps continue shopping. onCreate builds the view model
 * from the fragment's arguments and home domain. onViewCreated then collects the view model's
 * RoktInfo flow. For each new value it writes the success message, runs Rokt once with that
 * value's page name and attributes, and flags it as shown so later emissions skip the call.
 */
package com.dravador.payment.v2.ui.checkout.success

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPaymentSuccessWithAdBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding
import com.raltetia.roktsdk.Rokt
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class PaymentSuccessWithAdFragment : PMFragment() {

    private val binding by viewBinding(FragmentPaymentSuccessWithAdBinding::bind)

    private lateinit var viewModel: PaymentSuccessWithAdViewModel

    /**
     * Rokt.execute receives this callback. Every event is only logged, so load or unload events
     * never change this screen's own views.
     */
    private val roktCallback = object : Rokt.RoktCallback {
        override fun onLoad() {
            Timber.d("onLoad")
        }

        override fun onShouldShowLoadingIndicator() {
            Timber.d("onShouldShowLoading")
        }

        override fun onShouldHideLoadingIndicator() {
            Timber.d("onShouldHideLoading")
        }

        override fun onUnload(reason: Rokt.UnloadReasons) {
            Timber.d("onUnload $reason")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkNotNull throws IllegalStateException if homeDomain is null, so the fragment must
        // have a home domain before onCreate runs.
        val viewModelFactory = PaymentSuccessWithAdViewModel.Factory(
            this,
            checkNotNull(homeDomain)
        )
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PaymentSuccessWithAdViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated without being attached. The binding delegate binds to it lazily, so
        // binding is usable from onViewCreated on.
        return inflater.inflate(R.layout.fragment_payment_success_with_ad, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, which leaves continue
        // shopping as the exit shown here.
        dialog.setCancelable(false)
        return dialog
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueShopping.setOnClickListener {
            // Sends a positive result with no data to whoever opened this dialog.
            passBackDialogResults(null, DialogInterface.BUTTON_POSITIVE)
        }
        binding.adContainer.visibility = View.VISIBLE
        binding.roktWidget.visibility = View.VISIBLE
        // The flow starts as null until the view model has loaded the user, so null emissions are
        // ignored. A StateFlow hands its latest value to each new collector, so the same RoktInfo
        // arrives again on every restart. The per-view flag keeps Rokt from executing twice in
        // the same view, while a recreated view still gets its message and placement.
        var shownInView = false
        viewModel.userInfoRokt.onEach {
            it?.let {
                Timber.d("userInfoRokt update")
                if (shownInView.not()) {
                    shownInView = true
                    binding.offerSuccessDesc.text = it.successMessage
                    Rokt.execute(
                        it.pageName,
                        it.attributes,
                        roktCallback,
                        mapOf("RoktEmbedded1" to WeakReference(binding.roktWidget))
                    )
                    // This must come after execute. It emits a copy with dialogShown true, which
                    // this same collector then receives and skips.
                    viewModel.setDialogShown()
                }
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String =
        "order_confirmation"
}
