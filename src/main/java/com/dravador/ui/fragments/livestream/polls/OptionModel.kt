/*
 * One poll option as a row shows it: its answer text, vote count and share of the votes, the
 * formatted count label (only once results show), whether the user voted for it, and the name its
 * vote is tracked under.
 */
package com.dravador.ui.fragments.livestream.polls

import com.dravador.core.string.Format

data class OptionModel(
    val id: String,
    val text: String,
    val percent: Int,
    val voteCount: Int,
    val format: Format?,
    val isSelected: Boolean,
    val trackingName: String,
)
