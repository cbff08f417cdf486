/*
 * Wraps FragmentListingEditorV2Binding.bind in a (View) -> binding function object, turning a root
 * View into its binding.
 */
package com.dravador.listing.editor.v2.ui

import android.view.View
import com.dravador.app.databinding.FragmentListingEditorV2Binding

private object BindListingEditorBinding : (View) -> FragmentListingEditorV2Binding {
    override fun invoke(p1: View) = FragmentListingEditorV2Binding.bind(p1)
}
