/*
 * Renders an action sheet as a mixed list of section headers and clickable rows. getItemViewType
 * maps each model to a layout id, onCreateViewHolder inflates the holder for that id, and
 * onBindViewHolder casts the current item to the model that holder expects. Row clicks go out
 * through onItemClick, and list updates are diffed by diffCallBack.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.WebCommandActionSheetItemBinding
import com.dravador.app.databinding.WebCommandActionSheetSectionItemBinding
import com.dravador.ui.fragments.webcommandactionsheet.ActionSheetUiModel.ActionSheetItemUiModel
import com.dravador.ui.fragments.webcommandactionsheet.ActionSheetUiModel.ActionSheetSectionUiModel

/**
 * onItemClick receives the position handed to the row holder's bind, which is an index into
 * currentList, so section headers above a row count toward it.
 */
class WebCommandActionSheetAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<ActionSheetUiModel, WebCommandActionSheetViewHolder>(diffCallBack) {

  override fun onCreateViewHolder(
      parent: ViewGroup, viewType: Int
  ): WebCommandActionSheetViewHolder {
    // viewType is always one of the layout ids returned by getItemViewType. Any other value
    // throws, so a new model subtype needs a branch both here and in getItemViewType.
    return when (viewType) {
      R.layout.web_command_action_sheet_item -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WebCommandActionSheetItemBinding.inflate(inflater, parent, false)
        WebCommandActionSheetViewHolder.ActionSheetRowViewHolder(binding, onItemClick)
      }
      R.layout.web_command_action_sheet_section_item -> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WebCommandActionSheetSectionItemBinding.inflate(inflater, parent, false)
        WebCommandActionSheetViewHolder.ActionSheetSectionViewHolder(binding)
      }

      else -> throw IllegalStateException("Unknown View Type")
    }
  }

  override fun onBindViewHolder(holder: WebCommandActionSheetViewHolder, position: Int) {
    when (holder) {
      is WebCommandActionSheetViewHolder.ActionSheetRowViewHolder -> {
        // This cast holds while the two view-type methods agree: a row holder is only created for
        // the row layout id, and that id is only returned for ActionSheetItemUiModel.
        val item = (currentList[position] as ActionSheetItemUiModel)
        holder.bind(item, position)
      }
      is WebCommandActionSheetViewHolder.ActionSheetSectionViewHolder -> {
        val item = (currentList[position] as ActionSheetSectionUiModel)
        holder.bind(item)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // A when expression with no else must be exhaustive, so ActionSheetUiModel is a sealed
    // hierarchy with exactly these two subtypes.
    return when (currentList[position]) {
      is ActionSheetItemUiModel -> R.layout.web_command_action_sheet_item
      is ActionSheetSectionUiModel -> R.layout.web_command_action_sheet_section_item
    }
  }

  companion object {
    val diffCallBack =
        object : DiffUtil.ItemCallback<ActionSheetUiModel>() {
          // Rows are matched by title and sections by sectionTitle. A row and a section never
          // match, even with equal text. Two rows that share a title are treated as the same item,
          // so DiffUtil may pair them up wrongly.
          override fun areItemsTheSame(
              oldItem: ActionSheetUiModel, newItem: ActionSheetUiModel
          ): Boolean {
            return if (oldItem is ActionSheetItemUiModel && newItem is ActionSheetItemUiModel) {
              oldItem.rowData.title == newItem.rowData.title
            } else if (oldItem is ActionSheetSectionUiModel &&
                newItem is ActionSheetSectionUiModel) {
              oldItem.sectionTitle == newItem.sectionTitle
            } else {
              false
            }
          }

          override fun areContentsTheSame(
              oldItem: ActionSheetUiModel, newItem: ActionSheetUiModel
          ): Boolean {
            // Content changes are detected through the models' equals, which triggers a rebind of
            // a matched item.
            return oldItem == newItem
          }
        }
  }
}
