/*
 * Renders one state row as "code - name", shows the check mark only when the row's code equals the
 * selected code, and forwards clicks with the state and bound position to the adapter's callback.
 */
package com.dravador.state

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.R
import com.dravador.models.i18n.State

internal class StateViewHolder(
    itemView: View,
    private val onStateClick: (state: State, position: Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val metaItemTextView: TextView = itemView.findViewById(R.id.metaItemTextView)
    private val checkMarkImage: ImageView = itemView.findViewById(R.id.checkMarkImage)

    fun onBind(state: State, selectedStateCode: String?, position: Int) {
        metaItemTextView.text = "${state.code.capitalize()} - ${state.displayName}"

        // A null selected code leaves every row unchecked.
        if (selectedStateCode != null && state.code == selectedStateCode) {
            checkMarkImage.visibility = View.VISIBLE
        } else {
            checkMarkImage.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled view reports the state it
        // currently shows.
        itemView.setOnClickListener {
            onStateClick.invoke(state, position)
        }
    }
}
