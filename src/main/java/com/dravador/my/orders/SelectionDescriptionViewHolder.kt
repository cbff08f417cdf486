/*
 * Binds the description row by resolving its text through the core getString extension into the
 * single text view.
 */
package com.dravador.my.orders

import com.dravador.app.databinding.ItemSelectionDescriptionBinding
import com.dravador.core.string.getString
import com.dravador.my.orders.models.SelectionDescriptionUiModel

class SelectionDescriptionViewHolder(
  val binding: ItemSelectionDescriptionBinding
) : BaseViewHolder(binding) {

  fun onBind(selectionDescriptionUiModel: SelectionDescriptionUiModel) {
    val context = binding.selectionDescription.context
    binding.selectionDescription.text = context.getString(selectionDescriptionUiModel.selectionDescription)
  }
}
