/*
 * Shows the captured face from the activity-scoped FacialCaptureViewModel and reports the user's
 * choice back through that same ViewModel. The image comes from the Intent held in returnIntent.
 * The two buttons push a one-shot ACCEPTED or RETAKE value into manualReviewFragmentEvents for
 * whichever observer drives the workflow. A spoken prompt is posted, with a delay, each time the
 * screen resumes.
 */
package com.lanlazo.facialcapture.workflow.screen

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lanlazo.facialcapture.workflow.FacialCaptureViewModel
import com.lanlazo.facialcapture.workflow.FacialCaptureWorkflowUtils
import com.lanlazo.facialcapture.workflow.R
import com.lanlazo.facialcapture.workflow.api.FacialCaptureResult
import com.lanlazo.facialcapture.workflow.api.ManualReviewFragmentResult
import com.lanlazo.facialcapture.workflow.databinding.FacialcaptureFragmentManualReviewBinding
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.misnap.events.TextToSpeechEvent
import com.lanlazo.misnap.mibidata.MibiData
import com.dravador.utils.view.viewBinding

import org.greenrobot.eventbus.EventBus

/**
 * Displays captured facial image allowing user to confirm and continue or retake image.
 */
class FacialCaptureManualReviewFragment : Fragment(R.layout.facialcapture_fragment_manual_review) {
    internal val binding by viewBinding(FacialcaptureFragmentManualReviewBinding::bind)
    private lateinit var workflowParamMgr: FacialCaptureWorkflowParamMgr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().run {
            // Scoped to the activity rather than this fragment, so every fragment in the same
            // activity gets this instance, including the one that stored the capture result.
            val facialCaptureViewModel = ViewModelProvider(this).get(
                FacialCaptureViewModel::class.java
            )
            val intent = facialCaptureViewModel.returnIntent.value
            // With no return intent the preview stays empty, but both buttons are still wired
            // below.
            if (intent != null) {
                val extras = intent.extras
                val captureResult = extras?.get("FACIAL_CAPTURE_RESULT")
                // The cast needs a FacialCaptureResult.Success under this key. Its image bytes are
                // then decoded whole, from offset 0 through their full length.
                val result = captureResult as FacialCaptureResult.Success
                val imageBytes = result.image
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                binding.imagePreview.setImageBitmap(bitmap)
            }

            binding.buttonConfirmImage.setOnClickListener {
                facialCaptureViewModel.manualReviewFragmentEvents.setValue(
                    FacialCaptureViewModel.SingleEvent(ManualReviewFragmentResult.ACCEPTED))
            }
            binding.buttonRetake.setOnClickListener {
                facialCaptureViewModel.manualReviewFragmentEvents.setValue(
                    FacialCaptureViewModel.SingleEvent(ManualReviewFragmentResult.RETAKE))
                // Only the retake path records a UX event with MibiData.
                MibiData.getInstance().addUXPEvent("FRE")
            }
            workflowParamMgr = FacialCaptureWorkflowParamMgr(FacialCaptureWorkflowUtils.getJobParams(this))
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(TextToSpeechEvent(R.string.facialcapture_capture_review_tts, TTS_DELAY))
    }

    companion object {
        /**
         * Passed as the delay argument of the review prompt posted in onResume.
         */
        const val TTS_DELAY = 500
    }
}
