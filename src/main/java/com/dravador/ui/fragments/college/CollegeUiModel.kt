/*
 * Wraps the ordered list of college-screen rows as one state value.
 */
package com.dravador.ui.fragments.college

data class CollegeUiModel(
    val list: List<BaseCollegeItemUiModel>
)
