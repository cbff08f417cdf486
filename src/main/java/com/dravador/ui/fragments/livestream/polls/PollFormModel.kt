/*
 * The poll a host is writing: the question and up to four answers, each null while its field is
 * blank, and which field is which when one loses focus.
 */
package com.dravador.ui.fragments.livestream.polls

data class PollFormModel(
    val question: String? = null,
    val option1: String? = null,
    val option2: String? = null,
    val option3: String? = null,
    val option4: String? = null,
) {
    enum class PollField {
        QUESTION,
        OPTION_1,
        OPTION_2,
        OPTION_3,
        OPTION_4,
        ADD_OPTION,
    }
}
