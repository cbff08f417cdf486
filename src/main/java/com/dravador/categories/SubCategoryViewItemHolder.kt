/*
 * Binds one sub-category row of the category list. It casts the generic item to a sub-category and
 * writes its label and a derived content description. It styles the text by selection state,
 * toggles the check mark and forwards row clicks to the supplied action.
 */
package com.dravador.categories

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.SubCategoryListItemBinding
import com.dravador.font.Fonts
import com.dravador.resources.R
import java.util.Locale

class SubCategoryViewItemHolder(
    private val itemViewBinding: SubCategoryListItemBinding,
    private val fonts: Fonts,
    private val clickAction: (CategoryViewHolderItem) -> Unit
) : CategoriesViewHolder<CategoryViewHolderItem>(itemViewBinding) {

    override fun update(data: CategoryViewHolderItem) {
        // Only SubCategoryItem data may reach this holder; any other CategoryViewHolderItem makes
        // this cast throw ClassCastException.
        val subCategoryItem = data as CategoryViewHolderItem.SubCategoryItem
        itemViewBinding.subCategoryListItem.run {
            setMarginStart(categoryLabel, R.dimen.dimens_92dp)
            categoryLabel.text = subCategoryItem.subCategory.display
            // Lowercasing with Locale.US keeps the result the same whatever the device language,
            // and spaces become underscores, so "Jeans Shorts" gives "jeans_shorts".
            root.contentDescription = subCategoryItem.subCategory.display.lowercase(Locale.US).replace(" ", "_")
            val textColor: Int = if (subCategoryItem.isSelected) {
                ContextCompat.getColor(itemViewBinding.root.context, R.color.textColorLightBurgundy)
            } else {
                ContextCompat.getColor(itemViewBinding.root.context, R.color.black500)
            }
            categoryLabel.setTextColor(textColor)
            categoryLabel.typeface = if (subCategoryItem.isSelected) {
                fonts.quasimoda.semiBold
            } else {
                fonts.quasimoda.regular
            }

            checkMarkImage.run {
                // Both branches set visibility, so a value left by an earlier bind never persists.
                if (subCategoryItem.showCheckMark) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            // Each bind replaces the listener, so a click always reports the item most recently
            // bound.
            categoryListParent.setOnClickListener {
                clickAction(subCategoryItem)
            }
        }
    }
}
