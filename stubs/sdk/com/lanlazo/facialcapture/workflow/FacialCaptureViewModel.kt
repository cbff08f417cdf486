/*
 * Stand-in for the facial-capture workflow's shared view model (the SDK is not served): the state
 * its screens share through the activity: the timeout dialog flag, the latest frame analysis, the
 * result intent of a capture, the review choice and the capture mode the job started in.
 */
package com.lanlazo.facialcapture.workflow

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlazo.facialcapture.controller.api.AnalyzedFrameResult
import com.lanlazo.facialcapture.workflow.api.ManualReviewFragmentResult

class FacialCaptureViewModel : ViewModel() {
    private val showTimeoutDialog = MutableLiveData(false)
    private val analyzedFrameResult = MutableLiveData<AnalyzedFrameResult?>()

    val returnIntent = MutableLiveData<Intent?>()
    val manualReviewFragmentEvents = MutableLiveData<SingleEvent<ManualReviewFragmentResult>>()
    var originalCaptureMode: Int? = null

    val isTimeoutDialogShowing: Boolean
        get() = showTimeoutDialog.value == true

    fun getShowTimeoutDialog(): LiveData<Boolean> = showTimeoutDialog

    fun setShowTimeoutDialog(show: Boolean) {
        showTimeoutDialog.value = show
    }

    fun getAnalyzedFrameResult(): LiveData<AnalyzedFrameResult?> = analyzedFrameResult

    fun updateAnalyzedFrameResult(result: AnalyzedFrameResult) {
        analyzedFrameResult.value = result
    }

    fun resetAnalyzedFrameEvents() {
        analyzedFrameResult.value = null
    }

    fun updateReturnIntent(intent: Intent) {
        returnIntent.value = intent
    }

    /** A value to be handled once, however often it is observed. */
    class SingleEvent<T>(private val content: T) {
        private var handled = false

        fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
    }
}
