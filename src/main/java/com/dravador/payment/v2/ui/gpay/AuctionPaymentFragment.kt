/*
 * Shows a full-screen auction payment screen whose work is done by AuctionPaymentViewModel, while
 * the fragment only wires the view model's flows to the view lifecycle. Generic UI events go to
 * the shared default handler, payment events are collected while the view is started, and a
 * nullable error stream drives one reusable dialog. Back presses and error dismissal both hand
 * control back to the view model to leave the screen.
 */
package com.dravador.payment.v2.ui.gpay

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.domains.Domain
import com.dravador.models.i18n.Currency
import com.dravador.models.payment.method.summary.GooglePaySummary
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.show
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class AuctionPaymentFragment : PMFragment() {
    @Parcelize
    data class PageInfo(
        val domain: Domain,
        val currency: Currency,
        val googlePaySummary: GooglePaySummary,
        val requireShippingAddress: Boolean,
        val auctionPaymentEcho: AuctionPaymentEcho,
        val showId: String,
        val fromScreenName: String
    ) : Parcelable

    /**
     * Scoped to this fragment, and the factory receives the fragment itself.
     */
    private val viewModel: AuctionPaymentViewModel by viewModels { AuctionPaymentViewModel.Factory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment system adds the returned view to the
        // container.
        return inflater.inflate(com.dravador.app.R.layout.fragment_auction_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiEvents.onEach { event ->
            handleDefaults(event)
        }.observeUiEventIn(viewLifecycleOwner)

        // No handler is attached here, so collection alone triggers whatever the flow does.
        viewModel.paymentEvents.observeOnStartIn(viewLifecycleOwner)

        // One dialog instance serves every error: a non-null value shows it and null hides it.
        val dialog = PoshStatelessDialog(this)
        viewModel.errorDialog.onEach {
            if (it != null) {
                // Dismissing the dialog clears the error and leaves the screen in a single view
                // model call.
                dialog.show(this, it) { viewModel.clearErrorAndExit() }
            } else {
                dialog.hide()
            }
        }.observeOnStartIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar.hide()
    }

    override fun handleBack(): Boolean {
        // Always returns true, so the default back handling never runs and the view model decides
        // how to exit.
        viewModel.exit()
        return true
    }

    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler {
        return object : StatusBarColorHandler {
            /**
             * Resolved once when the handler is built, then returned unchanged by getColor.
             */
            private val barColor = ContextCompat.getColor(activity, R.color.bgBlackTransparent)

            fun getColor(): Int = barColor

            // Tints the status bar and switches its icons back to light.
            override fun setStatusBarColor() {
                val window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = getColor()

                val view = window.decorView
                var flags = view.systemUiVisibility
                // Masking with the inverted flag clears only the light-status-bar bit and keeps
                // every other visibility bit.
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                view.systemUiVisibility = flags
            }
        }
    }
}
