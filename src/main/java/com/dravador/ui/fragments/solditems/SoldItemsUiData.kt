/*
 * Sold-items screen state; the formats start null and the flags false until SoldItemsViewModel's
 * session lookup replaces them through copy.
 */
package com.dravador.ui.fragments.solditems

import com.dravador.core.string.Format
import com.dravador.ui.fragments.usershares.UserSharesFragment

data class SoldItemsUiData (
    val userShareData: UserSharesFragment.UserShareData?,
    val isUserLoggedIn: Boolean,
    val isMyCloset: Boolean,
    val noItemsSoldFormat: Format?,
    val userHandleFormat: Format?,
)
