/*
 * How the listing editor was entered; LegacyLauncherDelegate maps each to the editor's own enum.
 */
package com.dravador.navigation.pages

enum class ListingFlowType {
    NEW_LISTING,
    DRAFT_LISTING,
    EDIT_LISTING,
    CLONE_LISTING,
    RELIST_LISTING,
    LIST_SIMILAR_LISTING,
}
