/*
 * Binds one category row: update casts the item to CategoryItem, then sets indentation by
 * parentId, label text, accessibility description, selection color and typeface, check-mark
 * visibility and the click callback. Selection styling and the check mark follow separate flags,
 * isSelected and showCheckMark, so either can appear without the other.
 */
package com.dravador.categories

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.CategoryListItemV1Binding
import com.dravador.font.Fonts
import com.dravador.resources.R
import java.util.Locale

class CategoryViewItemHolder(
    private val itemViewBinding: CategoryListItemV1Binding,
    private val fonts: Fonts,
    private val clickAction: (CategoryViewHolderItem) -> Unit
) : CategoriesViewHolder<CategoryViewHolderItem>(itemViewBinding) {
    /**
     * Accepts only the CategoryItem variant; any other variant makes the cast throw
     * ClassCastException.
     */
    override fun update(data: CategoryViewHolderItem) {
        val categoryData = data as CategoryViewHolderItem.CategoryItem
        val categoryListItemBinding = itemViewBinding.categoryListItem
        val categoryLabel = categoryListItemBinding.categoryLabel
        val checkMarkImage = categoryListItemBinding.checkMarkImage
        // Child categories are indented further than top-level ones
        if (categoryData.category.parentId != null) {
            setMarginStart(categoryLabel, R.dimen.dimens_92dp)
        } else {
            setMarginStart(categoryLabel, R.dimen.dimens_64dp)
        }
        categoryLabel.text = categoryData.category.display
        // Uses Locale.US rather than the device locale and turns each space into an underscore, so
        // "Men Jackets" yields "men_jackets".
        categoryListItemBinding.root.contentDescription =
            categoryData.category.display.lowercase(
                Locale.US
            )
                .replace(" ", "_")

        categoryLabel.setTextColor(if (categoryData.isSelected) ContextCompat.getColor(itemViewBinding.root.context, R.color.textColorLightBurgundy) else ContextCompat.getColor(
            itemViewBinding.root.context, R.color.black500))
        categoryLabel.typeface =
            if (categoryData.isSelected) fonts.quasimoda.semiBold else fonts.quasimoda.regular
        checkMarkImage.visibility = if (categoryData.showCheckMark) View.VISIBLE else View.GONE
        // Replaces any earlier listener, so a reused row reports the item from its latest update.
        categoryListItemBinding.categoryListParent.setOnClickListener { clickAction(categoryData) }
    }
}
