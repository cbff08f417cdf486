/*
 * Two kinds of list row for direct sharing: one for a single user and a search row, each supplying
 * the res value its parent declares.
 */
package com.dravador.ui.fragments.social.share.flow.models

import com.dravador.data_model.models.inner_models.UserReference

sealed class DirectShareViewItem : ShareFlowViewHolderItem() {

    data class DirectShareUserItem(val user: UserReference, override val res: Int) : DirectShareViewItem()

    data class DirectShareItemSearch(override val res: Int) : DirectShareViewItem()

}
