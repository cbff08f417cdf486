/*
 * Binds one group row: update casts the item to GroupItem, then sets the label, a fixed
 * dimens_64dp margin, accessibility description, selection styling and the click callback. Unlike
 * the department and category rows, this row has no check-mark view to toggle.
 */
package com.dravador.categories

import androidx.core.content.ContextCompat
import com.dravador.app.databinding.GroupListItemV1Binding
import com.dravador.font.Fonts
import com.dravador.resources.R
import java.util.Locale

class GroupViewItemHolder(
    private val itemViewBinding: GroupListItemV1Binding,
    private val fonts: Fonts,
    private val clickAction: (CategoryViewHolderItem) -> Unit
) : CategoriesViewHolder<CategoryViewHolderItem>(itemViewBinding) {

    /**
     * Any variant other than GroupItem makes the cast throw ClassCastException.
     */
    override fun update(data: CategoryViewHolderItem) {
        val groupData = data as CategoryViewHolderItem.GroupItem
        val groupListItemBinding = itemViewBinding.groupListItem
        val groupLabel = groupListItemBinding.groupLabel
        setMarginStart(groupLabel, R.dimen.dimens_64dp)
        groupLabel.text = groupData.group.display
        groupListItemBinding.root.contentDescription =
            groupData.group.display.lowercase(
                Locale.US
            )
                .replace(" ", "_")

        groupLabel.setTextColor(if (groupData.isSelected) ContextCompat.getColor(itemViewBinding.root.context, R.color.textColorLightBurgundy) else ContextCompat.getColor(
            itemViewBinding.root.context, R.color.black500))
        groupLabel.typeface =
            if (groupData.isSelected) fonts.quasimoda.semiBold else fonts.quasimoda.regular
        // Setting the listener on every update replaces the previous one, so a recycled row calls
        // back with its current group.
        groupListItemBinding.groupListParent.setOnClickListener { clickAction(groupData) }
    }
}
