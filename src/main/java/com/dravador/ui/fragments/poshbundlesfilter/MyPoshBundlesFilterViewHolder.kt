/*
 * Binds one filter row to its view. It resolves the row's label, styles the row as selected or
 * not, and turns a tap into an OnFilterSelected event that carries the row's id to the owner's
 * callback.
 */
package com.dravador.ui.fragments.poshbundlesfilter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.databinding.BundlesFilterItemBinding
import com.dravador.core.string.getString
import com.dravador.resources.R

class MyPoshBundlesFilterViewHolder(
    private val binding: BundlesFilterItemBinding,
    private val interactionCallback: (MyPoshBundlesFilterInteraction) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    fun onBind(myPoshBundlesFilterItem: MyPoshBundlesFilterItem) {
        binding.textview.text = binding.textview.context.getString(myPoshBundlesFilterItem.displayString)

        // Selected rows get burgundy text and a visible check mark. Other rows use black500 text
        // and an INVISIBLE mark, which still reserves its space in the layout.
        if (myPoshBundlesFilterItem.isSelected) {
            binding.textview.setTextColor(binding.root.context.getColor(R.color.burgundy))
            binding.checkMarkImage.visibility = View.VISIBLE
        }else{
            binding.textview.setTextColor(binding.root.context.getColor(R.color.black500))
            binding.checkMarkImage.visibility = View.INVISIBLE
        }

        // The listener is replaced on every bind, so a recycled holder reports the id of the item
        // it now shows.
        binding.bundlesFilterRoot.setOnClickListener {
            interactionCallback(
                MyPoshBundlesFilterInteraction.OnFilterSelected(myPoshBundlesFilterItem.id)
            )
        }
    }
}
