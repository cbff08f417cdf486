/*
 * Shows a screen that reads an identity-verification state from its arguments and shows either a
 * "start" panel or an "in progress" panel. The view model is built in onCreate from the argument
 * bundle, and its LiveData is observed once the view exists. Each emission re-binds the verify
 * button with the current flow type. Verify opens the intro screen in a new activity and reports
 * RESULT_OK, while ok and cancel both report RESULT_CANCELED.
 */
package com.dravador.ui.fragments.identityverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentIdentityVerificationStateDialogBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.IdentityVerificationFlowFragment
import com.dravador.utils.IdentityVerificationIntroFragment
import com.dravador.utils.view.viewBinding

class IdentityVerificationUserStateDialog : PMFragment() {

    private lateinit var viewModel: IdentityVerificationUserStateViewModel
    private val binding by viewBinding(FragmentIdentityVerificationStateDialogBinding::bind)

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        hideActionBar(true)
        // The arguments must hold IDENTITY_VERIFICATION_STATE, or the view model's constructor
        // throws during onCreate; requireArguments itself throws if no arguments were set.
        val factory = IdentityVerificationUserStateViewModel.Factory(this, requireArguments())
        viewModel = ViewModelProvider(this, factory).get(IdentityVerificationUserStateViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent; the viewBinding delegate later binds to this root, so the
        // layout must contain the ok, cancel, verify, start and inProgress views.
        return inflater.inflate(R.layout.fragment_identity_verification_state_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ok.setOnClickListener { returnResult() }
        binding.cancel.setOnClickListener { returnResult() }
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed; the view
        // model emits once, and the value is redelivered when a new view is created.
        viewModel.idVerificationUserDialogUi.observe(viewLifecycleOwner, { ui ->
            binding.verify.setOnClickListener { handleVerifyClick(ui.idVerificationFlowType) }
            // Any state other than START and SUBMITTED leaves both panels as the layout defines
            // them.
            when (ui.idVerificationState) {
                IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.START -> {
                    binding.start.visibility = View.VISIBLE
                    binding.inProgress.visibility = View.GONE
                }
                IdentityVerificationFlowFragment.ID_VERIFICATION_STATE.SUBMITTED -> {
                    binding.start.visibility = View.GONE
                    binding.inProgress.visibility = View.VISIBLE
                }
                else -> {}
            }
        })
    }

    private fun handleVerifyClick(idVerificationFlowType: String) {
        val bundle = bundleOf("flow_type" to idVerificationFlowType)
        // The flow type is passed under "flow_type", the same key the view model reads, with no
        // request code.
        parentActivity.launchFragmentInNewActivity(bundle, IdentityVerificationIntroFragment::class.java, null)
        // The OK result is sent right after the new activity is launched, not when verification
        // finishes.
        passBackResultsV2(Activity.RESULT_OK, Intent())
    }

    private fun returnResult() {
        // Used by both ok and cancel, so only the verify path reports RESULT_OK.
        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
    }
}
