/*
 * Runs the face capture screen on top of ControllerFragment. onCreate forces camera job settings
 * into the activity intent. initializeController builds a FacialCaptureController, registers this
 * fragment as the camera's frame handler and adds the preview surface, and each camera frame is
 * wrapped in a Frame with display geometry and passed to the controller. The controller's LiveData
 * events drive the rest: a final result becomes a return Intent with MibiData embedded in the
 * JPEG, analyzed frames pause or resume a PausableTimer armed in onResume, and errors end in an
 * error state. The activity-scoped FacialCaptureViewModel's timeout-dialog flag is shared state:
 * while it is set, onResume and initializeController skip their setup.
 */
package com.lanlazo.facialcapture.workflow

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.lanlazo.facialcapture.controller.FacialCaptureController
import com.lanlazo.facialcapture.controller.api.FacialCaptureError
import com.lanlazo.facialcapture.controller.api.FacialCaptureFinalResult
import com.lanlazo.facialcapture.controller.api.UserAction
import com.lanlazo.facialcapture.science.api.DeviceDisplayInfo
import com.lanlazo.facialcapture.science.api.Frame
import com.lanlazo.facialcapture.workflow.api.FacialCaptureResult
import com.lanlazo.facialcapture.workflow.params.FacialCaptureWorkflowParamMgr
import com.lanlazo.imaging.JPEGProcessor
import com.lanlazo.misnap.ControllerFragment
import com.lanlazo.misnap.IFrameHandler
import com.lanlazo.misnap.events.ShutdownEvent
import com.lanlazo.misnap.mibidata.MibiData
import com.lanlazo.misnap.mibidata.MibiDataException
import com.lanlazo.misnap.params.BaseParamMgr
import com.lanlazo.misnap.params.CameraParamMgr
import com.lanlazo.misnap.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException

/**
 * Implementing IFrameHandler lets the camera deliver preview and manually captured frames straight
 * to the two handle methods below.
 */
class FacialCaptureFragment : ControllerFragment(), IFrameHandler {

    // Lifecycle variables
    private lateinit var controller: FacialCaptureController
    /**
     * Kept so the view model observer can cancel the dialog when the flag turns false, and so a
     * later show replaces the reference.
     */
    private var dialog: AlertDialog? = null

    // Activity-scoped view model shared across fragment instances
    private lateinit var facialCaptureViewModel: FacialCaptureViewModel
    @Volatile private var hasCapturedImage = false

    /**
     * The previous frame's action, compared with each new one so the timer is paused or resumed
     * only on a change into or out of a protected action.
     */
    private var lastUserAction: UserAction = UserAction.NONE

    private val sessionTimer = PausableTimer()
    /**
     * Does nothing if a final result already arrived. Otherwise it posts the shutdown event first,
     * then sets the view model flag, whose observer in onViewCreated opens the timeout dialog.
     */
    private val timeoutRunnable = Runnable {
        if (!hasCapturedImage) {
            Log.d("FacialCaptureWorkflow", "Session timed out")

            EventBus.getDefault().post(ShutdownEvent(3))

            facialCaptureViewModel.setShowTimeoutDialog(true)
        }
    }

    /**
     * Save the user's job parameters with specific params set that we know should be set for
     * FacialCapture.
     *
     * The SDK supports passing in jobParams as part of the calling Intent, but this method
     * ensures the settings are set expected for specific use case.
     *
     * Note that the MiSnapDocumentType should be set to CAMERA_ONLY.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Rewrites the job settings before the superclass reads them later in the lifecycle; the
        // two forced keys always overwrite caller values, while front camera and torch are only
        // defaults.
        super.onCreate(savedInstanceState)
        val intent = requireActivity().intent
        var jobParams = FacialCaptureWorkflowUtils.getJobParams(requireActivity())

        // Set misnap params required for FacialCaptureController to work
        jobParams.put("MiSnapDocumentType", "CAMERA_ONLY")
        jobParams.put("MiSnapOrientation", 2)

        // has() keeps a caller's explicit choice; for example, a caller passing
        // MiSnapUseFrontCamera = 0 keeps 0, and a missing key becomes 1.
        if (!jobParams.has("MiSnapUseFrontCamera")) {
            jobParams.put("MiSnapUseFrontCamera", 1)
        }

        if (!jobParams.has("MiSnapTorchMode")) {
            jobParams.put("MiSnapTorchMode", 0)
        }

        // The old extra is removed and the JSON string stored under the same key, then the intent
        // is assigned back to the activity.
        intent.removeExtra("misnap.lanlazo.com.JobSettings")
        intent.putExtra("misnap.lanlazo.com.JobSettings", jobParams.toString())
        requireActivity().intent = intent
    }

    /**
     * The view model is fetched here rather than in onCreate, so onResume, onPause and
     * initializeController all assume the view exists first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up view model to access its data down the road
        facialCaptureViewModel = ViewModelProvider(requireActivity()).get(FacialCaptureViewModel::class.java)

        // Show/hide timeout dialog
        facialCaptureViewModel.getShowTimeoutDialog().observe(viewLifecycleOwner) { showDialog ->
            if (showDialog) {
                // A true value opens a new dialog; a false value cancels any open one and drops
                // the reference, which is how the dialog buttons close it.
                showTimeoutDialog()
            } else {
                dialog?.cancel()
                dialog = null
            }
        }
    }

    /**
     * While the timeout dialog is showing, the captured flag and timer are left alone so the
     * expired session stays expired.
     */
    override fun onResume() {
        super.onResume()

        // Manage the timer for interaction with the fragment
        if (!facialCaptureViewModel.isTimeoutDialogShowing) {
            hasCapturedImage = false
            val jobParams = FacialCaptureWorkflowUtils.getJobParams(requireActivity())
            val camParamsMgr = CameraParamMgr(jobParams)

            // The timer only runs in video mode; in still mode no timeout is ever scheduled.
            if (camParamsMgr.isCurrentModeVideo) {
                val jobParamsMgr = FacialCaptureWorkflowParamMgr(jobParams)
                sessionTimer.start(timeoutRunnable, jobParamsMgr.timeoutDelay)
            }
        }

        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()

        // Cancel the timer when the fragment pauses
        sessionTimer.cancel(timeoutRunnable)

        // Guards against the view model never being assigned, since it is set only in
        // onViewCreated.
        if (::facialCaptureViewModel.isInitialized) {
            facialCaptureViewModel.resetAnalyzedFrameEvents()
        }

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * controller is only assigned when the camera exists and no timeout dialog shows, hence the
     * isInitialized check before cancelling.
     */
    override fun deinit() {
        super.deinit()
        // End internal processes if necessary
        if (::controller.isInitialized) controller.cancel()
    }

    /**
     * Initialize workflow specific behavior: set up the controller and observe its results,
     * add this fragment as a frame handler to the camera and add the camera preview to the
     * layout. Nothing is done while the timeout dialog is showing.
     */
    override fun initializeController() {
        // Skipping setup while the dialog shows means no controller, frame handler or preview
        // surface is attached for this instance.
        if (!facialCaptureViewModel.isTimeoutDialogShowing) {

            val miSnapCamera = cameraMgr.miSnapCamera

            // A null camera skips the controller entirely and reports an SDK state error; the
            // MibiData step below still runs.
            if (miSnapCamera != null) {

                val jobParams = FacialCaptureWorkflowUtils.getJobParams(requireActivity())

                controller = FacialCaptureController(jobParams).apply {

                    // A final result stops the timeout for good: the flag blocks a pending
                    // runnable and the cancel removes the scheduled one.
                    finalResultEvent.observe(this@FacialCaptureFragment) { finalResult ->
                        hasCapturedImage = true
                        sessionTimer.cancel(timeoutRunnable)

                        facialCaptureViewModel.updateReturnIntent(generateReturnIntent(finalResult))
                    }

                    // Hold still, smile and stop smile count as protected time. Tracing NONE to
                    // HOLD_STILL pauses the timer, HOLD_STILL to SMILE changes nothing, and SMILE
                    // to NONE resumes it.
                    analyzedFrameResultEvent.observe(this@FacialCaptureFragment) { analyzedFrameResult ->
                        // Logic to pause/resume timer based on action needed
                        if (!isProtectedTime(lastUserAction) && isProtectedTime(analyzedFrameResult.userAction)) {
                            sessionTimer.pause(timeoutRunnable)
                        } else if (isProtectedTime(lastUserAction) && !isProtectedTime(analyzedFrameResult.userAction)) {
                            sessionTimer.resume(timeoutRunnable)
                        }
                        lastUserAction = analyzedFrameResult.userAction

                        facialCaptureViewModel.updateAnalyzedFrameResult(analyzedFrameResult)
                    }

                    // Only the two listed error types are mapped to result codes; any other
                    // FacialCaptureError is ignored here.
                    errorResultEvent.observe(this@FacialCaptureFragment) { error ->
                        if (error is FacialCaptureError.InvalidImageFormat) {
                            handleErrorState("RESULT_ERROR_INVALID_IMAGE_FORMAT")

                        } else if (error is FacialCaptureError.AnalyzerError) {
                            handleErrorState("RESULT_ERROR_IMAGE_ANALYSIS")
                        }
                    }
                }

                // From this call on, frames reach handlePreviewFrame, which needs controller
                // already assigned above.
                miSnapCamera.addFrameHandler(this)

                // Need to add a SurfaceView to this layout to see the camera preview
                if (view != null && requireView() is ViewGroup) {
                    (requireView() as ViewGroup).addView(cameraMgr.surfaceView)
                } else {
                    // The camera keeps feeding frames even when the preview surface could not be
                    // added.
                    Log.e(LOG_TAG, "Root View is null, not adding Camera SurfaceView")
                }

            } else {
                handleErrorState("RESULT_ERROR_SDK_STATE_ERROR")
            }

            // Prepare MiBi data
            try {
                // Records the document type and "1" or "0" for video autocapture in the shared
                // MibiData singleton before any result is built.
                MibiData.getInstance()
                    .setDocument(camParamsMgr.rawDocumentType)
                    .setAutocapture(if (camParamsMgr.isCurrentModeVideo) "1" else "0")
                    .setMiSnapVersion(getString(com.lanlazo.misnap.params.R.string.misnap_versionName))
            } catch (e: JSONException) {
                Log.e(LOG_TAG, "Error preparing MibiData", e)
            }
        }
    }

    /**
     * Builds the MiBi data for the result, adding the SDK version, the changed job params,
     * the warnings of the final result and the original capture mode.
     */
    protected fun buildMibiData(resultCode: String, finalResult: FacialCaptureFinalResult): String {
        // The superclass string is the fallback: it is returned unchanged if getMibiData throws.
        var mibiDataJson = super.buildMibiData(resultCode)
        MibiData.getInstance().run {
            try {
                // A JSONException at any step skips the remaining additions, but the data is still
                // read in the second try block.
                setSDKVersion(getString(com.lanlazo.facialcapture.science.R.string.facialcapture_versionName))

                // Add the job params that were changed from their defaults
                addChangedParameters(BaseParamMgr.getChangedValues())

                // Bundle warnings of the final result
                var warningsArray = JSONArray()
                for (userAction in finalResult.warnings) {
                    warningsArray.put(userAction)
                }
                setWarnings(warningsArray)

                // Added only when the view model holds an original capture mode; a null leaves the
                // parameter out.
                facialCaptureViewModel.originalCaptureMode?.let { originalCaptureMode ->
                    addParameter("MiSnapCaptureMode", originalCaptureMode.toString())
                }

            } catch (e: JSONException) {
                Log.e(LOG_TAG, "Unable to add MIBI data", e)
            }

            try {
                mibiDataJson = getMibiData()
            } catch (e: MibiDataException) {
                Log.e(LOG_TAG, "Unable to get MIBI data", e)
            }

        }

        return mibiDataJson
    }

    /**
     * Builds the activity result from a final controller result: the result code depends on the
     * capture mode, and in video mode the inherited mWarnings list is cleared first.
     */
    private fun generateReturnIntent(result: FacialCaptureFinalResult): Intent {
        val resultCode = if (camParamsMgr.isCurrentModeVideo) {
            mWarnings.clear()
            "SuccessVideo"
        } else {
            "SuccessStillCamera"
        }
        val mibiDataStr = buildMibiData(resultCode, result)

        val jpegProcessor = JPEGProcessor()
        // The MibiData string is embedded into the JPEG bytes, and the same string is also
        // returned as an intent extra.
        val mibiDataIntoImage = jpegProcessor.addMibiData(result.finalFrame.imageBytes, mibiDataStr)

        // Save image if needed
        jpegProcessor.saveJpegIfAllowed(mibiDataIntoImage, false)

        // Warnings are passed as enum names, so a HOLD_STILL warning reaches the caller as the
        // string "HOLD_STILL".
        val success = FacialCaptureResult.Success(
            mibiDataIntoImage,
            resultCode,
            result.warnings.map { it.name }
        )

        return Intent().apply {
            putExtra("FACIAL_CAPTURE_RESULT", success)
            putExtra("com.lanlazo.misnap.MIBI_DATA", mibiDataStr)
        }
    }

    /**
     * Convert and package frame data such that it can be passed to the controller.
     */
    override fun handlePreviewFrame(imageBytes: ByteArray,
                                    width: Int,
                                    height: Int,
                                    colorSpace: Int,
                                    deviceOrientation: Int,
                                    cameraRotationDegrees: Int) {

        // Frames can arrive after the fragment detaches; requireActivity would throw then, so such
        // frames are dropped.
        if (isAdded) {
            val deviceDisplayInfo = getDeviceDisplayInfo(
                requireActivity(),
                deviceOrientation,
                cameraRotationDegrees,
                camParamsMgr.useFrontCamera
            )

            val frame = Frame(
                imageBytes,
                width,
                height,
                colorSpace,
                deviceDisplayInfo
            )

            controller.handlePreviewFrame(frame)
        }
    }

    override fun handleManuallyCapturedFrame(
        imageBytes: ByteArray,
        width: Int,
        height: Int,
        deviceOrientation: Int,
        cameraRotationDegrees: Int
    ) {
        // Manual captures are always JPEG, so the format is fixed instead of taking a color space
        // from the camera.
        val deviceDisplayInfo = getDeviceDisplayInfo(
            requireActivity(),
            deviceOrientation,
            cameraRotationDegrees,
            camParamsMgr.useFrontCamera
        )

        val frame = Frame(
            imageBytes,
            width,
            height,
            ImageFormat.JPEG,
            deviceDisplayInfo
        )

        controller.handleManuallyCapturedFrame(frame)
    }

    private fun getDeviceDisplayInfo(
        activityContext: Context,
        deviceOrientationDegrees: Int,
        cameraRotationDegrees: Int,
        useFrontCamera: Int
    ): DeviceDisplayInfo {
        // Only orientation values 1 and 9 count as portrait; every other value is treated as
        // non-portrait.
        val currOrientationIsPortrait = deviceOrientationDegrees == 1 ||
                deviceOrientationDegrees == 9
        val initOrientationIsFrontCam = useFrontCamera == 1
        val flipImage180Degrees = Utils.needToRotateFrameBy180Degrees(cameraRotationDegrees)
        // The frame rotation combines the camera's 180-degree check, the portrait flag and the
        // front camera flag; screen size comes from the activity's display metrics.
        val rotationAngle = JPEGProcessor.getRotationAngle(flipImage180Degrees, currOrientationIsPortrait, initOrientationIsFrontCam)

        val displayMetrics = activityContext.resources.displayMetrics
        return DeviceDisplayInfo(
            deviceOrientationDegrees,
            cameraRotationDegrees,
            currOrientationIsPortrait,
            initOrientationIsFrontCam,
            rotationAngle,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
    }

    /**
     * Any action not listed, including NONE, counts as unprotected time during which the timeout
     * keeps counting.
     */
    private fun isProtectedTime(userAction: UserAction): Boolean = userAction == UserAction.HOLD_STILL
                || userAction == UserAction.SMILE
                || userAction == UserAction.STOP_SMILE

    private fun showTimeoutDialog() {
        // Not cancelable, so the only way out is one of the two buttons, each of which clears the
        // flag and replaces this fragment.
        val builder = AlertDialog.Builder(activity, R.style.CustomAlertDialog)
        builder.setMessage(R.string.auto_mode_failure_message)

        builder.setPositiveButton(
            getString(R.string.manual)
        ) { _, _ ->
            facialCaptureViewModel.setShowTimeoutDialog(false)

            // Sets MiSnapCaptureMode to 1 in the same intent extra onCreate writes, before the
            // replacement fragment is created.
            val jobParams = FacialCaptureWorkflowUtils.getJobParams(requireActivity())
            jobParams.put("MiSnapCaptureMode", 1)
            requireActivity().intent = requireActivity().intent.putExtra(
                "misnap.lanlazo.com.JobSettings",
                jobParams.toString()
            )

            FragmentLoader.showScreen(
                R.id.container,
                parentFragmentManager,
                FacialCaptureFragment()
            )
        }

        builder.setNegativeButton(
            getString(R.string.retry)
        ) { _, _ ->
            facialCaptureViewModel.setShowTimeoutDialog(false)

            // Retry keeps the job settings unchanged and loads a new fragment, whose onResume
            // starts a fresh timer now that the flag is false.
            FragmentLoader.showScreen(
                R.id.container,
                parentFragmentManager,
                FacialCaptureFragment()
            )
        }

        builder.setCancelable(false)

        dialog = builder.create()
        dialog?.show()
    }

    companion object {
        private const val LOG_TAG = "FacialCaptureFragment"
    }

}
