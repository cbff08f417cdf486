/*
 * Shows a replaceable list of user references in a RecyclerView. It inflates one item layout per
 * row and hands the click callback to each view holder, which forwards taps with that row's
 * reference.
 */
package com.dravador.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.inner_models.UserReference

class UserHandlesRecyclerAdapter(
    private val userHandleClick: (UserReference) -> Unit
) : RecyclerView.Adapter<UserViewHolder>() {

    private val userReferenceList = mutableListOf<UserReference>()

    override fun getItemCount(): Int = userReferenceList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_handle_item, parent, false)
        return UserViewHolder(view, userHandleClick)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.onBind(userReferenceList[position])
    }

    /**
     * Replaces the whole list and redraws every row. Entries are copied into the adapter's own
     * list, so later changes to the caller's list do not alter what is shown.
     */
    fun setContent(list: List<UserReference>) {
        userReferenceList.clear()
        userReferenceList.addAll(list)
        notifyDataSetChanged()
    }
}
