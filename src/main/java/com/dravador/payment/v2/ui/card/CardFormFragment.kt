/*
 * Shows a card entry or edit form whose fields are driven by CardFormViewModel and whose edits are
 * sent back to it. State flows set each field's visibility, hint, icon, enabled state and text,
 * and are collected while the view is started, or resumed for the toolbar. Text watchers pass user
 * edits back after running them through blankToNull. One-shot UI events go to the billing-address
 * intermediary, the card handler or the default handler. The screen's result is sent through
 * passBackResultsV2 once, guarded by resultPassed.
 */
package com.dravador.payment.v2.ui.card

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.dravador.address.form.AddressFormIntermediary
import com.dravador.address.form.AddressLaunch
import com.dravador.app.databinding.FragmentCardFormBinding
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.payment.promo.AffirmPromoHelper
import com.dravador.payment.v2.ui.card.info.handleInfo
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.show
import com.dravador.ui.watchers.SimpleTextWatcher
import com.dravador.utils.CustomLinkMovementMethod
import com.dravador.utils.blankToNull
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.track
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.updateText
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CardFormFragment : PMFragment() {
    /**
     * The binding comes from the view inflated in onCreateView, so binding is only usable between
     * onViewCreated and onDestroyView.
     */
    private val bindingDelegate = viewBinding(FragmentCardFormBinding::bind)
    private val binding: FragmentCardFormBinding by bindingDelegate

    /**
     * The factory receives this fragment, and the view model is scoped to the fragment rather than
     * to its view.
     */
    private val viewModel: CardFormViewModel by viewModels {
        CardFormViewModel.Factory(this)
    }

    /**
     * Assigned in onCreate from fragmentComponent and read only by the FetchAffirm event, which
     * can only arrive after the view exists.
     */
    private lateinit var affirmPromoHelper: AffirmPromoHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        affirmPromoHelper = fragmentComponent.affirmPromoHelper
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_card_form, container, false)
    }

    /**
     * Lives only as long as the view: it is created in onViewCreated and cleared in onDestroyView.
     * Callers use ?. so address events that arrive without a view are dropped.
     */
    private var intermediary: AddressFormIntermediary? = null
    /**
     * A picker's result that came while the picker still stood in this page's place (no view, so
     * no intermediary); the next view's intermediary takes it.
     */
    private var pendingPickerResult: Triple<Int, Int, Intent?>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connects the billing-address sub-form to viewModel.handler so address edits and launches
        // go through the view model.
        intermediary = AddressFormIntermediary(binding.billingAddress, viewModel.handler, this)
        pendingPickerResult?.let { (code, result, data) -> intermediary?.onActivityResult(code, result, data) }
        pendingPickerResult = null

        // This listener also fires when the sameAsShipping flow sets isChecked below, so the view
        // model receives the value it pushed.
        binding.sameAsShipping.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSameAsShipping(isChecked)
        }
        binding.affirmContainer.details.movementMethod = CustomLinkMovementMethod.getInstance()
        binding.affirmContainer.icon.setImageResource(R.drawable.icon_payment_affirm)

        binding.affirmContainer.root.setOnClickListener {
            viewModel.onAffirmClick()
        }

        binding.delete.setOnClickListener { viewModel.delete() }

        // Kept as a single instance so the number flow can attach or detach this exact watcher
        // when the number's editability changes.
        val numberTextWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setNumber(s.blankToNull())
            }
        }

        viewModel.paymentEvents.observeOnStartIn(viewLifecycleOwner)
        // A null value hides the field. Otherwise a required field gets a suffixed hint, for
        // example hint "Name" becomes "Name" followed by the hint_required string. The mapped name
        // text is then written into the field.
        viewModel.name
            .onEach {
                binding.name.run {
                    if (it != null) {
                        hint = it.hint
                        suffixedHint =
                            if (it.isRequired) it.hint + getString(R.string.hint_required) else null
                        setVisibility(VISIBLE)
                        isEnabled = it.isEditable
                    } else setVisibility(GONE)
                }
            }
            .map { it?.name }
            .updateText(binding.name)
            .observeOnStartIn(viewLifecycleOwner)

        // The same pattern as name, plus a custom end icon from iconRes. The watcher is removed
        // when the number is not editable, so text written by the flow is not echoed back through
        // setNumber.
        viewModel.number
            .onEach {
                binding.number.run {
                    if (it != null) {
                        hint = it.hint
                        suffixedHint =
                            if (it.isRequired) it.hint + getString(R.string.hint_required) else null
                        setVisibility(VISIBLE)
                        setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
                        setEndIconDrawable(it.iconRes)
                        isEnabled = it.isEditable
                        when {
                            it.isEditable -> requireEditText().run {
                                removeTextChangedListener(numberTextWatcher)
                                addTextChangedListener(numberTextWatcher)
                            }
                            else -> requireEditText().removeTextChangedListener(numberTextWatcher)
                        }
                    } else setVisibility(GONE)
                }
            }
            .map { getString(it?.number) }
            .updateText(binding.number)
            .observeOnStartIn(viewLifecycleOwner)

        // handleInfo applies the shared info-to-field binding to expiration and cvv.
        viewModel.expiration.handleInfo(binding.expiration).observeOnStartIn(viewLifecycleOwner)
        viewModel.cvv.handleInfo(binding.cvv).observeOnStartIn(viewLifecycleOwner)
        // A null promo hides the whole promo group and clears the details text.
        viewModel.affirmPromo
            .onEach {
                binding.promoGroup.setVisibility(
                    if (it != null) VISIBLE else GONE
                )
                binding.affirmContainer.details.text = it
            }
            .observeOnStartIn(viewLifecycleOwner)

        // One dialog is reused for every error. Dismissing it calls clearError, and a null value
        // from the flow hides the dialog.
        val errorDialog = PoshStatelessDialog(this)
        viewModel.errorDialog
            .onEach {
                if (it != null) {
                    errorDialog.show(this, it) { viewModel.clearError() }
                } else {
                    errorDialog.hide()
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Address launches go to the intermediary, card events to handleCardUiEvent, and anything
        // else to the shared default handler.
        viewModel.uiEvents
            .onEach {
                when (it) {
                    is AddressLaunch -> intermediary?.onAddressLaunchEvent(it)
                    is CardUiEvent -> {
                        handleCardUiEvent(it)
                    }
                    else -> handleDefaults(it)
                }
            }
            .observeUiEventIn(viewLifecycleOwner)

        viewModel.showDelete
            .onEach {
                binding.delete.setVisibility(if (it) VISIBLE else GONE)
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Collected on resume rather than on start, so the toolbar is reapplied each time the
        // screen resumes. requireNotNull throws if setNextActionButton left no button.
        viewModel.toolbar.onEach {
            toolbar.title = getString(it.title)
            toolbar.setNextActionButton(getString(it.next)) { viewModel.handleNextClick() }
            requireNotNull(toolbar.nextActionButton).setVisibility(if (it.showNext) VISIBLE else GONE)
        }.observeOnResumeIn(viewLifecycleOwner)

        // A null isChecked hides the checkbox. The billing address and its label are shown or
        // hidden independently by their own flags.
        viewModel.sameAsShipping
            .onEach {
                binding.sameAsShipping.run {
                    it.isChecked?.let { checked ->
                        setVisibility(VISIBLE)
                        isChecked = checked
                    } ?: setVisibility(GONE)
                }
                binding.billingAddress.root.setVisibility(if (it.showBillingAddress) VISIBLE else GONE)
                binding.billingAddressLabel.setVisibility(if (it.showBillingAddressLabel) VISIBLE else GONE)
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Name, expiration and cvv are always editable from here, so their watchers stay attached
        // for the whole view lifetime.
        binding.name.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setName(s.blankToNull())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })

        binding.expiration.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setExpiration(s.blankToNull())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })

        binding.cvv.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setCvv(s.blankToNull())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })
    }

    override fun onDestroyView() {
        // Cleared before super so the intermediary does not outlive the binding it wraps.
        intermediary = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results from the address screen launched by the intermediary.
        intermediary?.onActivityResult(requestCode, resultCode, data)
            ?: run { pendingPickerResult = Triple(requestCode, resultCode, data) }
    }

    /**
     * Ensures only one result is passed back. The first back press tracks a back click, sends
     * RESULT_CANCELED and consumes the press. Once Close or Successful has already sent a result,
     * back presses fall through to the default handling.
     */
    private var resultPassed = false
    override fun handleBack(): Boolean {
        return if (resultPassed.not()) {
            resultPassed = true
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "back"),
                eventScreenInfo,
                eventScreenProperties
            )
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
            true
        } else super.handleBack()
    }

    /**
     * The tracking name is supplied by the view model.
     */
    override fun getTrackingScreenName() = viewModel.trackingScreenName

    /**
     * Handles card-specific events emitted by the view model. Close and Successful each set
     * resultPassed before sending RESULT_OK, so a later back press does not also send a cancel.
     */
    private fun handleCardUiEvent(event: CardUiEvent) {
        when (event) {
            is CardUiEvent.Close -> {
                resultPassed = true
                passBackResultsV2(Activity.RESULT_OK, Intent())
            }
            is CardUiEvent.Error -> {
                // errorFormat is resolved to text and shown under the incomplete_data title.
                val message = getString(event.errorFormat)
                showAlertMessage(getString(R.string.incomplete_data), message)
            }
            is CardUiEvent.Successful -> {
                resultPassed = true

                val intent = Intent()
                // The saved payment method is returned under the "payment_method" extra.
                intent.putExtra("payment_method", event.paymentMethod)

                passBackResultsV2(Activity.RESULT_OK, intent)
            }
            is CardUiEvent.TrackErrors -> event.trackingData.forEach {
                // Each tracking entry is sent as a separate event with this screen's info and
                // properties.
                eventTrackingManager.track(it, eventScreenInfo, eventScreenProperties)
            }
            is CardUiEvent.DeleteConfirmation -> showConfirmationMessage(
                    getString(event.title),
                    getString(event.message)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) event.onPositiveClick()
                }

            is CardUiEvent.FetchAffirm -> {
                // Runs in the view lifecycle scope, so the fetch is cancelled if the view is
                // destroyed. The fetched promo is handed to setAffirmPromo.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.setAffirmPromo(affirmPromoHelper.fetchPromo(event.input))
                }
            }
        }
    }
}
