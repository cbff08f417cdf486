/*
 * A row of the find-people list (a section header, a local option, a social service, or a user),
 * each with its icon, title and sub text resources (0 where it has none).
 */
package com.dravador.ui.fragments.findpeople

sealed class FindPeopleUiModel {
    abstract val icon: Int
    abstract val title: Int
    abstract val subText: Int
}
