/*
 * Shows one external gallery app as a row. The icon and label come from the ResolveInfo through
 * the given PackageManager, and a tap hands that same ResolveInfo back to the caller's lambda.
 */
package com.dravador.utils.view_holders.media_picker

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import com.dravador.app.databinding.NativeGalleryItemBinding
import com.dravador.utils.view_holders.PMRecyclerViewHolder

class NativePickerViewHolder(
    private val binding: NativeGalleryItemBinding,
    private val packageManager: PackageManager?,
    private val clickListener: (ResolveInfo) -> Unit
) : PMRecyclerViewHolder(binding.root) {


    fun setData(resolveInfo: ResolveInfo) {
        binding.nativeGalleryIcon.setImageDrawable(resolveInfo.loadIcon(packageManager))
        binding.nativeGalleryName.text = resolveInfo.loadLabel(packageManager)
        binding.nativeGalleryItem.setOnClickListener { clickListener(resolveInfo) }
    }
}
