/*
 * Holds a poll's display state and turns poll options into option rows, computing each option's
 * truncated vote percentage and formatted count and marking the option the user voted for.
 */
package com.dravador.ui.fragments.livestream.polls

import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.models.livestream.polls.PollOption
import com.dravador.resources.R

data class PollModel(
    val id: String,
    val question: String,
    val dismissText: Format,
    val showResults: Boolean,
    val showOption3: Boolean,
    val showOption4: Boolean,
    val isOptionSelected: Boolean = false,
)

/**
 * Percent and label are filled only when isResultShown is true; otherwise percent is 0 and format is
 * null. For example, 3 of 8 votes gives 37.5, truncated to 37.
 */
fun PollOption.toOptionModel(
    totalVotes: Int,
    votedOptionId: String?,
    isResultShown: Boolean,
    elementId: String,
) = OptionModel(
    id = id,
    text = text,
    percent = if (isResultShown) (100.0 * (voteCount / totalVotes.toDouble())).toInt() else 0,
    voteCount = voteCount,
    format = if (isResultShown) StringResArgs(
        R.string.poll_option_vote_count_format,
        (100.0 * (voteCount / totalVotes.toDouble())).toInt(),
        voteCount
    ) else null,
    isSelected = id == votedOptionId,
    trackingName = elementId,
)

/**
 * Unlike toOptionModel, this always fills percent and format and recomputes selection against the
 * new vote. With zero votes and a zero total, 0/0.0 is NaN and toInt yields 0.
 */
fun OptionModel.updateVote(voteOptionId: String, totalVoteCount: Int) = this.copy(
    percent = (100 * (voteCount / totalVoteCount.toDouble())).toInt(),
    format = StringResArgs(R.string.poll_option_vote_count_format, (100 * (voteCount / totalVoteCount.toDouble())).toInt(), voteCount),
    isSelected = id == voteOptionId,
)
