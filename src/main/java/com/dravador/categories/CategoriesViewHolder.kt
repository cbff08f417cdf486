/*
 * Base holder for the category rows: each subclass binds one item subtype through update, and
 * setMarginStart lets it indent a label by a dimension resource.
 */
package com.dravador.categories

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.R
import com.dravador.ui.customviews.PMTextView

abstract class CategoriesViewHolder<T: CategoryViewHolderItem>(private val itemViewBinding: ViewBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    abstract fun update(data : T)

    fun setMarginStart(categoryLabel: PMTextView , dimension : Int = R.dimen.dimens_12dp ){
        // The cast requires the label's parent to be a RelativeLayout; any other parent throws a
        // ClassCastException.
        val params = (categoryLabel.layoutParams as RelativeLayout.LayoutParams)
        params.marginStart = itemViewBinding.root.context.resources.getDimension(dimension).toInt()
        // The params are set again so that the changed margin is applied when the view is next
        // laid out.
        categoryLabel.layoutParams = params
    }
}
