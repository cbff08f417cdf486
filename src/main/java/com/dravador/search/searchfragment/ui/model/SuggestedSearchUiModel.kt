/*
 * The "<keyword> in <department>" rows at the top of search suggestions: searching the typed
 * keyword as is, in all departments or in the user's gender department. The row shows the keyword
 * as its title followed by the department suffix.
 */
package com.dravador.search.searchfragment.ui.model

import com.dravador.core.string.Format

data class SuggestedSearchUiModel(
    val suffixStr: Format,
    val displayStr: String,
    override val deptId: String?,
    val filterJson: String?,
    override val marketIdToSwitch: String? = null
) : SearchUiModel() {
    override val title: String
        get() = displayStr

    val subTitle: Format
        get() = suffixStr
}
