/*
 * Drives a delete screen by sending the delete click and dialog answers to PaymentDeleteViewModel
 * and redrawing from each UI state it emits. Every state resets the icon, info text, dialog,
 * progress HUD and toolbar title as a whole. One-off UI events either pass a successful result
 * back to the caller or get default handling. The resultPassed flag links the success event with
 * back handling, so a result is passed back only once.
 */
package com.dravador.payment.v2.ui.delete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravador.app.R
import com.dravador.app.databinding.FragmentPaymentDeleteBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.ui.fragments.base.show
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class PaymentDeleteFragment : PMFragment() {
    /**
     * Set once any result has been passed back; after that, back presses go to the default
     * handling.
     */
    private var resultPassed = false
    private val binding: FragmentPaymentDeleteBinding by viewBinding(FragmentPaymentDeleteBinding::bind)
    internal val viewModel: PaymentDeleteViewModel by viewModels { PaymentDeleteViewModel.Factory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_payment_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.delete.setOnClickListener { viewModel.userInput(PaymentDeleteInput.UserInput.Delete) }

        viewModel.paymentEvents.observeOnStartIn(viewLifecycleOwner)

        val dialogs = PoshStatelessDialog(this)
        val statelessHud = PoshStatelessHud(this)
        viewModel.uiData.onEach { ui ->
            binding.icon.apply {
                // The image reloads only when the URL changes, so repeated states with the same
                // image don't reset it to the default.
                if (imageURL != ui.imageUrl) {
                    setDefaultImage(ui.iconRes)
                    loadImage(ui.imageUrl)
                }
            }
            val info = binding.info
            // A null info resource clears the text instead of keeping the previous state's text.
            info.text = ui.info?.let { info.context.getString(it) } ?: ""
            // A null dialog type hides any showing dialog, so each state alone decides what is
            // visible; the HUD below works the same way.
            ui.dialogType?.let { type ->
                dialogs.show(this@PaymentDeleteFragment, type) { input ->
                    viewModel.userInput(PaymentDeleteInput.UserInput.OnDialogInteraction(input))
                }
            } ?: dialogs.hide()
            ui.loadingText?.let { loadingText ->
                statelessHud.show(loadingText)
            } ?: statelessHud.hide()
            // Each state launches its own coroutine, which sets the title only once the view
            // lifecycle is resumed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                toolbar.title = getString(ui.toolbarTitleRes)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { uiEvent ->
            when (uiEvent) {
                is PaymentDeleteViewModel.PaymentDeleteSuccessfulUiEvent -> {
                    // Marks the result as sent, so a later back press can't replace success with a
                    // cancelled result.
                    resultPassed = true
                    passBackResultsV2(Activity.RESULT_OK, Intent())
                }
                else -> handleDefaults(uiEvent)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String {
        return viewModel.trackingScreenName
    }

    // The first back press reports a cancelled result instead of navigating back.
    override fun handleBack(): Boolean {
        return if (!resultPassed) {
            resultPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            // Returning true consumes the back press.
            true
        } else super.handleBack()
    }
}
