/*
 * Holds the two row views of the college list. The sealed base hands each binding's root view to
 * RecyclerView. The college holder draws a name, and highlights it only when its id matches the
 * selected college. The info holder shows a resolved text resource.
 */
package com.dravador.ui.fragments.college

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.R
import com.dravador.app.databinding.CollegeListFooterItemBinding
import com.dravador.app.databinding.CollegeListItemBinding
import com.dravador.core.string.getString
import com.dravador.font.Fonts

sealed class CollegeListBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class CollegeItemViewHolder(
        private val binding : CollegeListItemBinding,
        private val fonts: Fonts,
        private val onCollegeItemClickListener : (BaseCollegeItemUiModel.CollegeItemUiModel) -> Unit
    ) : CollegeListBaseViewHolder(binding) {
        fun bind(uiModel : BaseCollegeItemUiModel.CollegeItemUiModel) {
            val context = itemView.context
            val college = uiModel.college
            val selectedCollege = uiModel.selectedCollege

            with(binding) {
                collegeName.text = college.name
                // A null selected id never highlights anything, even when this college's id is
                // also null.
                if (selectedCollege?.id != null && selectedCollege.id == college.id) {
                    collegeName.typeface = fonts.quasimoda.bold
                    collegeName.setTextColor(ContextCompat.getColor(context, R.color.textColorLightBurgundy))
                    checkMark.visibility = View.VISIBLE
                } else {
                    // Recycled views keep their old state, so both branches set the check mark,
                    // typeface and colour.
                    checkMark.visibility = View.GONE
                    collegeName.typeface = fonts.quasimoda.regular
                    collegeName.setTextColor(ContextCompat.getColor(context, R.color.textColorBlack))
                }
            }
            // The listener is set again on every bind, so a click reports the row that was bound
            // last, not the row the view first showed.
            itemView.setOnClickListener {
                onCollegeItemClickListener.invoke(uiModel)
            }
        }
    }

    class CollegeInfoItemViewHolder(
        private val binding : CollegeListFooterItemBinding
    ) : CollegeListBaseViewHolder(binding) {
        fun bind(uiModel : BaseCollegeItemUiModel.InfoUiModel) {
            binding.apply {
                // The StringResOnly is resolved with the view's context through the getString
                // extension.
                infoView.text = infoView.context.getString(uiModel.info)
            }
        }
    }
}
