package com.dravador.ui.fragments.findpeople

data class Header(
        override val icon: Int = 0,
        override val title: Int = 0,
        override val subText: Int = 0
) : FindPeopleUiModel()
