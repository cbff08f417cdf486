/*
 * Turns one mention match into a bare username.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import kotlin.text.MatchResult

object LiveStreamChatUseCaseSendUserMessage1MentionedUsernames1 {
    // Drops the leading mention character from the matched text
    operator fun invoke(it: MatchResult): String {
        // The match must be non-empty, or substring throws.
        return it.value.substring(1)
    }
}
