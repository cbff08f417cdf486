/*
 * Holds a set of android feature names used to check whether a named feature is on. A missing
 * android object or feature list counts as off.
 */
package com.dravador.data_model.models.inner_models

import kotlin.jvm.JvmStatic

class NewArchitecture(private val android: AndroidFeatures?) : Feature() {
    companion object {
        @JvmStatic
        fun getDefault(): NewArchitecture =
            NewArchitecture(AndroidFeatures())
    }

    private fun isEnabled(feature: String): Boolean {
        var isEnabled = false
        android?.let {
            // contains on a null list yields null, so comparing with true turns that into false.
            isEnabled = android.features?.contains(feature) == true
        }

        return isEnabled
    }
}
