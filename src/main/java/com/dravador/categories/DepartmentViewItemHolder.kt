/*
 * Binds one department row: update casts the item to DepartmentItem and fills the label text, a
 * fixed start margin, accessibility description, selection color and typeface, check-mark
 * visibility and the click callback. Department rows always take dimens_36dp, against dimens_64dp
 * and dimens_92dp used by the group and category rows, whatever the data.
 */
package com.dravador.categories

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.databinding.DepartmentListItemBinding
import com.dravador.font.Fonts
import com.dravador.resources.R
import java.util.Locale

class DepartmentViewItemHolder(
    private val itemViewBinding: DepartmentListItemBinding,
    private val fonts: Fonts,
    private val clickAction: (CategoryViewHolderItem) -> Unit
) : CategoriesViewHolder<CategoryViewHolderItem>(itemViewBinding) {
    override fun update(data: CategoryViewHolderItem) {
        val departmentData = data as CategoryViewHolderItem.DepartmentItem
        val departmentListItemBinding = itemViewBinding.departmentListItem
        val categoryLabel = departmentListItemBinding.categoryLabel
        val checkMarkImage = departmentListItemBinding.checkMarkImage
        categoryLabel.text = departmentData.department.display

        // Lowercased with Locale.US and spaces replaced by underscores, so "Kids Toys" becomes
        // "kids_toys"; other characters pass through unchanged.
        departmentListItemBinding.root.contentDescription =
            departmentData.department.display.lowercase(
                Locale.US
            )
                .replace(" ", "_")

        // Selected rows get textColorLightBurgundy and all others black500; the typeface below
        // follows the same isSelected flag.
        categoryLabel.setTextColor(
            if (departmentData.isSelected) ContextCompat.getColor(
                itemViewBinding.root.context,
                R.color.textColorLightBurgundy
            ) else ContextCompat.getColor(
                itemViewBinding.root.context,
                R.color.black500
            )
        )
        setMarginStart(categoryLabel, R.dimen.dimens_36dp)
        categoryLabel.typeface =
            if (departmentData.isSelected) fonts.quasimoda.semiBold else fonts.quasimoda.regular
        checkMarkImage.visibility = if (departmentData.showCheckMark) View.VISIBLE else View.GONE

        // The listener is set on every update, replacing the previous one, so a recycled row
        // reports its current department.
        departmentListItemBinding.categoryListParent.setOnClickListener { clickAction(departmentData) }
    }
}
