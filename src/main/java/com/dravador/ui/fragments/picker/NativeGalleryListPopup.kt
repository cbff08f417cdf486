/*
 * Shows a popup that lists the apps able to answer an image get-content intent. The package
 * manager is queried while the popup is being built, and the results go into a
 * NativePickerAdapter. Tapping a row closes the popup and passes that app's ResolveInfo to the
 * caller's listener.
 */
package com.dravador.ui.fragments.picker

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.ui.customviews.PMPopupWindow
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment

class NativeGalleryListPopup(
    parentFragment: PMFragment,
    private val clickListener: (ResolveInfo) -> Unit,
) : PMPopupWindow(parentFragment, R.layout.native_gallery_popup, null) {
    private val packageManager: PackageManager? = parentFragment.context?.packageManager

    init {
        // If the popup view is missing, or the query returns null, the list is never set up and
        // the popup shows no rows.
        popupView?.let { view ->
            getSupportedMediaApplications()?.let { nativeAppList ->
                val rv = view.findViewById<PMRecyclerView>(R.id.native_gallery_list)
                rv.layoutManager = LinearLayoutManager(parentFragment.requireContext())
                val adapter = NativePickerAdapter(context, packageManager, null) {
                    // The popup is dismissed before the listener runs, so any follow-up the
                    // listener starts happens after the list has closed.
                    dismiss()
                    clickListener.invoke(it)
                }
                rv.setup(adapter, null)
                adapter.onRefresh(nativeAppList)
            }
        }
    }

    /**
     * Returns null when the fragment had no context at construction time, because the package
     * manager is then null.
     */
    private fun getSupportedMediaApplications(): MutableList<ResolveInfo>? {
        val pickPhoto = Intent(Intent.ACTION_GET_CONTENT)
        pickPhoto.setType("image/*")

        val nativeAppList =
            packageManager?.queryIntentActivities(pickPhoto, PackageManager.GET_RESOLVED_FILTER)
        return nativeAppList
    }

}
