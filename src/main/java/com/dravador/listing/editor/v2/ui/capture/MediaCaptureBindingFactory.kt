/*
 * Binds an inflated view to FragmentMediaCaptureBinding as a function object, for use wherever a
 * View-to-binding function is taken.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.view.View
import com.dravador.app.databinding.FragmentMediaCaptureBinding

object MediaCaptureBindingFactory: (View) -> FragmentMediaCaptureBinding {
    override fun invoke(p1: View): FragmentMediaCaptureBinding {
        return FragmentMediaCaptureBinding.bind(p1)
    }
}
