/*
 * Stand-in for the MiSnap capture SDK's controller fragment (the SDK is not served): the base of a
 * capture screen. Its view is a frame for the camera preview; once started it reads the job
 * settings from the activity intent and calls initializeController, and deinit when the view goes.
 * A failed capture ends the activity as cancelled with the result code and MiBi data; no capture
 * is ever claimed here.
 */
package com.lanlazo.misnap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lanlazo.misnap.mibidata.MibiData
import com.lanlazo.misnap.mibidata.MibiDataException
import com.lanlazo.misnap.params.CameraParamMgr
import com.lanlazo.misnap.utils.Utils
import org.json.JSONException

open class ControllerFragment : Fragment() {
    protected lateinit var camParamsMgr: CameraParamMgr
    protected lateinit var cameraMgr: CameraMgr
    /** Warnings gathered during the capture, reported with the result. */
    protected val mWarnings: MutableList<String> = mutableListOf()
    private var initialized = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onStart() {
        super.onStart()
        if (!initialized) {
            initialized = true
            camParamsMgr = CameraParamMgr(Utils.getJobParams(requireActivity().intent))
            cameraMgr = CameraMgr(requireContext())
            initializeController()
        }
    }

    override fun onDestroyView() {
        if (initialized) deinit()
        initialized = false
        super.onDestroyView()
    }

    open fun initializeController() {
        if (cameraMgr.miSnapCamera == null) handleErrorState("RESULT_ERROR_SDK_STATE_ERROR")
    }

    open fun deinit() {
        mWarnings.clear()
    }

    /** The MiBi data of a result, with its result code and warnings. */
    protected open fun buildMibiData(resultCode: String): String {
        return try {
            MibiData.getInstance().addParameter("ResultCode", resultCode)
            MibiData.getInstance().addParameter("Warnings", mWarnings.joinToString(","))
            MibiData.getInstance().getMibiData()
        } catch (e: JSONException) {
            "{}"
        } catch (e: MibiDataException) {
            "{}"
        }
    }

    /** Ends the capture as cancelled, telling the caller why. */
    fun handleErrorState(resultCode: String) {
        val activity = activity ?: return
        activity.setResult(
            Activity.RESULT_CANCELED,
            Intent()
                .putExtra("com.lanlazo.misnap.ResultCode", resultCode)
                .putExtra("com.lanlazo.misnap.MIBI_DATA", buildMibiData(resultCode))
        )
        activity.finish()
    }
}
