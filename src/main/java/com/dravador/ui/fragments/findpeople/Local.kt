/*
 * Header row of the find-people list, with icon, title and subText all defaulting to 0.
 */
package com.dravador.ui.fragments.findpeople

data class Local(
        var localType: LocalType,
        override val icon: Int = 0,
        override val title: Int = 0,
        override val subText: Int = 0,
        val onClick: (LocalType) -> Unit
) : FindPeopleUiModel()
