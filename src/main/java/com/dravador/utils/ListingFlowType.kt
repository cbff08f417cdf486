/*
 * Enumerates six listing flows, for code elsewhere to branch on.
 */
package com.dravador.utils

enum class ListingFlowType {
    NEW_LISTING,
    DRAFT_LISTING,
    EDIT_LISTING,
    CLONE_LISTING,
    RELIST_LISTING,
    LIST_SIMILAR_LISTING
}
