/*
 * Stand-in for the facial-capture workflow activity (the SDK is not served): hosts the workflow's
 * screens in its container: the manual-mode help or the tutorial first (as the job settings ask),
 * then the capture screen; a capture result goes to the review screen, whose choice either returns
 * the result to the caller or starts the capture again. The screens are the app's own classes and
 * are made by name, so the SDK does not depend on them at compile time.
 */
package com.lanlazo.facialcapture.workflow

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.facialcapture.workflow.api.ManualReviewFragmentResult
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr

class FacialCaptureWorkflowActivity : AppCompatActivity() {
    private lateinit var viewModel: FacialCaptureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.facialcapture_activity_facialcaptureworkflow)
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0).id = R.id.container
        viewModel = ViewModelProvider(this).get(FacialCaptureViewModel::class.java)
        val jobParams = FacialCaptureWorkflowUtils.getJobParams(this)
        if (viewModel.originalCaptureMode == null && jobParams.has("MiSnapCaptureMode")) {
            viewModel.originalCaptureMode = jobParams.optInt("MiSnapCaptureMode")
        }
        if (savedInstanceState == null) {
            show(
                when {
                    jobParams.optInt("MiSnapCaptureMode", 0) == 1 -> MANUAL_MODE_HELP
                    FacialCaptureWorkflowParamMgr(jobParams).showTutorialScreen -> AUTO_MODE_TUTORIAL
                    else -> CAPTURE
                }
            )
        }
        viewModel.returnIntent.observe(this) { intent ->
            if (intent != null) show(MANUAL_REVIEW)
        }
        viewModel.manualReviewFragmentEvents.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                ManualReviewFragmentResult.ACCEPTED -> {
                    setResult(Activity.RESULT_OK, viewModel.returnIntent.value)
                    finish()
                }
                ManualReviewFragmentResult.RETAKE -> {
                    viewModel.returnIntent.value = null
                    show(CAPTURE)
                }
                null -> Unit
            }
        }
    }

    private fun show(screen: String) {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, screen)
        FragmentLoader.showScreen(R.id.container, supportFragmentManager, fragment)
    }

    private companion object {
        const val CAPTURE = "com.lanlazo.facialcapture.workflow.FacialCaptureFragment"
        const val AUTO_MODE_TUTORIAL = "com.lanlazo.facialcapture.workflow.screen.AutoModeTutorialFragment"
        const val MANUAL_MODE_HELP = "com.lanlazo.facialcapture.workflow.screen.ManualModeHelpFragment"
        const val MANUAL_REVIEW = "com.lanlazo.facialcapture.workflow.screen.FacialCaptureManualReviewFragment"
    }
}
