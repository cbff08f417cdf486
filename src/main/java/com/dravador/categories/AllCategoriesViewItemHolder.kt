/*
 * Binds one 'all categories' row in the category list. The label text comes from the item's string
 * resource. Selection switches the label between a burgundy semi-bold style and a black regular
 * style. The check mark shows or hides by its own flag, and a click on the row hands the item to
 * the supplied callback.
 */
package com.dravador.categories

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.AllCategoriesListItemBinding
import com.dravador.core.string.getString
import com.dravador.font.Fonts

class AllCategoriesViewItemHolder(
    private val itemViewBinding: AllCategoriesListItemBinding,
    private val fonts: Fonts,
    private val clickAction: (CategoryViewHolderItem) -> Unit
) :
    CategoriesViewHolder<CategoryViewHolderItem>(itemViewBinding) {

    override fun update(data: CategoryViewHolderItem) {
        // Throws ClassCastException if the adapter binds any other CategoryViewHolderItem subtype
        // to this holder.
        val categories = data as CategoryViewHolderItem.AllCategories
        val categoryLabel = itemViewBinding.allCategoriesListItem.categoryLabel
        val checkMarkImage = itemViewBinding.allCategoriesListItem.checkMarkImage
        categoryLabel.setText(itemViewBinding.root.context.getString(categories.res))
        val labelColor = if (categories.isSelected) {
            ContextCompat.getColor(itemViewBinding.root.context, R.color.textColorLightBurgundy)
        } else {
            ContextCompat.getColor(itemViewBinding.root.context, R.color.black500)
        }
        categoryLabel.setTextColor(labelColor)
        setMarginStart(categoryLabel)
        categoryLabel.typeface = if (categories.isSelected) {
            fonts.quasimoda.semiBold
        } else {
            fonts.quasimoda.regular
        }
        checkMarkImage.visibility = if (categories.showCheckMark) View.VISIBLE else View.GONE
        // Reassigned on every update, so a recycled row reports the item it now shows.
        itemViewBinding.allCategoriesListItem.categoryListParent.setOnClickListener {
            clickAction(categories)
        }
    }

}
