/*
 * Lists the settings menu: spacers between groups, and buttons drawn as the top, middle or bottom
 * row of their group by where they stand between spacers. A tap reports the item's interaction and
 * tracking label.
 */
package com.dravador.settings.user

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.ButtonTableRowBottomBinding
import com.dravador.app.databinding.ButtonTableRowMiddleBinding
import com.dravador.app.databinding.ButtonTableRowTopBinding
import com.dravador.app.databinding.ItemSpacerBinding
import com.dravador.settings.user.models.ButtonItem
import com.dravador.settings.user.models.UserSettingsInteraction
import com.dravador.settings.user.models.UserSettingsSpacer
import com.dravador.settings.user.models.UserSettingsUiItem
import com.dravador.time.TimeFormatter

/**
 * timeFormatter and onButtonClicked are shared by every button row holder. Spacer holders get
 * neither.
 */
class UserSettingsAdapter(
    private val timeFormatter: TimeFormatter,
    private val onButtonClicked: (UserSettingsInteraction, String?) -> Unit
) : ListAdapter<UserSettingsUiItem, UserSettingsBaseViewHolder>(DIFF) {

    /**
     * Example: for the items [A, B, spacer, C, D, E], A is the top row (position 0) and B is the
     * bottom row (a spacer follows it). C is the top row, D is a middle row and E is the bottom
     * row (the last item). A lone button between two spacers both starts and ends its group, and
     * it gets TYPE_TOP because that case is checked first.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position) is UserSettingsSpacer) return TYPE_SPACER
        // The || short-circuits, so getItem(position - 1) is read only when position is above 0.
        // Likewise, position + 1 is read only when position is not the last index.
        val startsGroup = position == 0 || getItem(position - 1) is UserSettingsSpacer
        val endsGroup = position == itemCount - 1 || getItem(position + 1) is UserSettingsSpacer
        return when {
            startsGroup -> TYPE_TOP
            endsGroup -> TYPE_BOTTOM
            else -> TYPE_MIDDLE
        }
    }

    /**
     * TYPE_MIDDLE, like any unlisted type, goes to the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSettingsBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SPACER -> ViewHolderTypeSpacer(ItemSpacerBinding.inflate(inflater, parent, false))
            TYPE_TOP -> ViewHolderTypeTop(
                ButtonTableRowTopBinding.inflate(inflater, parent, false), timeFormatter, onButtonClicked
            )
            TYPE_BOTTOM -> ViewHolderTypeBottom(
                ButtonTableRowBottomBinding.inflate(inflater, parent, false), timeFormatter, onButtonClicked
            )
            else -> ViewHolderTypeMiddle(
                ButtonTableRowMiddleBinding.inflate(inflater, parent, false), timeFormatter, onButtonClicked
            )
        }
    }

    /**
     * Only UserSettingsButtonItem rows are bound. Spacers and any other item types keep their
     * inflated look.
     */
    override fun onBindViewHolder(holder: UserSettingsBaseViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ButtonItem.UserSettingsButtonItem) holder.bind(item)
    }

    private companion object {
        const val TYPE_SPACER = 0
        const val TYPE_TOP = 1
        const val TYPE_MIDDLE = 2
        const val TYPE_BOTTOM = 3

        val DIFF = object : DiffUtil.ItemCallback<UserSettingsUiItem>() {
            // Items count as the same only when they are fully equal. A button whose content
            // changed is therefore removed and inserted, not updated in place.
            override fun areItemsTheSame(oldItem: UserSettingsUiItem, newItem: UserSettingsUiItem) =
                oldItem == newItem

            // This is reached only for items already found equal, so it is always true.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: UserSettingsUiItem, newItem: UserSettingsUiItem) =
                oldItem == newItem
        }
    }
}
