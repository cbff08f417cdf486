/*
 * Turns a State list into rows. ListAdapter diffs the lists with the supplied callback, each
 * holder gets the click callback, and each bind passes the current selectedStateCode.
 */
package com.dravador.state

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dravador.app.R
import com.dravador.models.i18n.State

internal class StatesRecyclerViewAdapter(
    itemCallback: DiffUtil.ItemCallback<State>,
    private val onStateClick: (state: State, position: Int) -> Unit
) : ListAdapter<State, StateViewHolder>(itemCallback) {

    /**
     * Changing this does not rebind existing rows; only later binds see the new value.
     */
    var selectedStateCode: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.meta_list_item_legacy, parent, false)
        return StateViewHolder(view, onStateClick)
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        holder.onBind(getItem(position), selectedStateCode, position)
    }
}
