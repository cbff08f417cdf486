/*
 * Firebase Performance traces by name: a screen's load trace (started when the screen is first
 * created, stopped with whether its content failed to load) and the upload workers' traces, with
 * the size of the data sent, its media type and gallery origin, and whether it went through. Where Firebase is not set up on the
 * device (no FirebaseApp), no trace is made.
 */
package com.dravador.utils

import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

class FirebasePerformanceMonitoringHelper(private val application: Application) {

    private val traces = ConcurrentHashMap<String, Trace>()

    /**
     * A screen restored from saved state is not loading from scratch, so it is not traced.
     */
    fun startTrace(savedInstanceState: Bundle?, name: String) {
        if (savedInstanceState == null) {
            start(name)
        }
    }

    fun stopTrace(name: String, isError: Boolean) {
        traces.remove(name)?.run {
            putAttribute(ATTRIBUTE_ERROR, isError.toString())
            stop()
        }
    }

    fun startTestTrace(name: String) = start(name)

    fun stopTestTrace(name: String) {
        traces.remove(name)?.stop()
    }

    fun addDataSizeAttribute(name: String, size: Long) {
        traces[name]?.putMetric(METRIC_DATA_SIZE, size)
    }

    fun addSuccessAttribute(name: String, success: Boolean) {
        traces[name]?.putAttribute(ATTRIBUTE_SUCCESS, success.toString())
    }

    fun addMediaTypeAttribute(name: String, mediaType: String) {
        traces[name]?.putAttribute(ATTRIBUTE_MEDIA_TYPE, mediaType)
    }

    fun addFromGalleryAttribute(name: String, fromGallery: Boolean) {
        traces[name]?.putAttribute(ATTRIBUTE_FROM_GALLERY, fromGallery.toString())
    }

    private fun start(name: String) {
        if (FirebaseApp.getApps(application).isEmpty()) return
        val trace = FirebasePerformance.getInstance().newTrace(name)
        traces.put(name, trace)?.stop()
        trace.start()
    }

    private companion object {
        const val ATTRIBUTE_ERROR = "error"
        const val ATTRIBUTE_SUCCESS = "success"
        const val ATTRIBUTE_MEDIA_TYPE = "media_type"
        const val ATTRIBUTE_FROM_GALLERY = "from_gallery"
        const val METRIC_DATA_SIZE = "data_size"
    }
}
