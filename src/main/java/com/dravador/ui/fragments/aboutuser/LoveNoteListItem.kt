/*
 * Entries of the love-notes list: a note row tagged with its type, or a see-all footer.
 */
package com.dravador.ui.fragments.aboutuser

import com.dravador.models.about.LoveNote

sealed interface LoveNoteListItem  {
    data class ListItem(
        val loveNote: LoveNote,
        val type: String
    ) : LoveNoteListItem

    data class SeeAll(
        val userId: String
    ): LoveNoteListItem
}
