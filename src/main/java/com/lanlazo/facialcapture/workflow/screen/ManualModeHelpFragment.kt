/*
 * Shows the manual-mode help screen. View setup reads job parameters from the hosting activity and
 * wires Continue to load a fresh capture screen into the container. Each resume posts the help
 * prompt for text-to-speech on the default EventBus.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lanlazo.facialcapture.workflow.FacialCaptureFragment
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.FragmentLoader
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.databinding.FacialcaptureFragmentManualModeHelpBinding
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import com.dravador.utils.view.viewBinding

import org.greenrobot.eventbus.EventBus

class ManualModeHelpFragment : Fragment(R.layout.facialcapture_fragment_manual_mode_help) {
    private val binding by viewBinding(FacialcaptureFragmentManualModeHelpBinding::bind)
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().run {
            // Read from the activity, so the parameters are fetched again whenever the view is
            // recreated.
            workflowParamMgr = FacialCaptureWorkflowParamMgr(FacialCaptureWorkflowUtils.getJobParams(this))

            binding.buttonContinue.setOnClickListener {
                // A new FacialCaptureFragment is created on each tap and handed to FragmentLoader
                // with the parent fragment manager.
                FragmentLoader.showScreen(R.id.container, parentFragmentManager, FacialCaptureFragment())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so the prompt repeats when the user returns here.
        EventBus.getDefault().post(TextToSpeechEvent(R.string.facialcapture_manual_mode_help_tts))
    }
}
