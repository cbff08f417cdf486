/*
 * Shows the automatic-mode tutorial: view setup reads job parameters from the hosting activity,
 * plays the illustration if it is frame-animated, and wires Continue to load the capture screen.
 * Each resume posts a spoken tutorial prompt on the default EventBus.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lanlazo.facialcapture.workflow.FacialCaptureFragment
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.FragmentLoader
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.databinding.FacialcaptureFragmentAutoModeTutorialBinding
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import com.dravador.utils.view.viewBinding

import org.greenrobot.eventbus.EventBus

class AutoModeTutorialFragment : Fragment(R.layout.facialcapture_fragment_auto_mode_tutorial) {
    private val binding by viewBinding(FacialcaptureFragmentAutoModeTutorialBinding::bind)
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().run {
            workflowParamMgr = FacialCaptureWorkflowParamMgr(FacialCaptureWorkflowUtils.getJobParams(this))

            val animation = binding.image.drawable
            // A drawable of any other type just stays as a still image.
            if (animation is AnimationDrawable) animation.start()

            binding.buttonContinue.setOnClickListener {
                // A new FacialCaptureFragment is built on every tap and handed to FragmentLoader
                // with the container id and the parent fragment manager.
                FragmentLoader.showScreen(R.id.container, parentFragmentManager, FacialCaptureFragment())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so coming back to this screen repeats the prompt.
        EventBus.getDefault().post(TextToSpeechEvent(R.string.facialcapture_auto_mode_tutorial_tts))
    }
}
