/*
 * Groups the values the user shares UI needs: share data, login and own-closet flags, and two
 * optional formats.
 */
package com.dravador.ui.fragments.usershares

import com.dravador.core.string.Format

data class UserSharesUiData(
    val userShareData: UserSharesFragment.UserShareData?,
    val isLoggedIn: Boolean,
    val isCurrentUser: Boolean,
    val title: Format?,
    val subtitle: Format?
)
