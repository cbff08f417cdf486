/*
 * Holds a spacer row's binding and adds nothing beyond UserSettingsBaseViewHolder.
 */
package com.dravador.settings.user

import com.dravador.app.databinding.ItemSpacerBinding

class ViewHolderTypeSpacer(binding: ItemSpacerBinding) : UserSettingsBaseViewHolder(binding)
