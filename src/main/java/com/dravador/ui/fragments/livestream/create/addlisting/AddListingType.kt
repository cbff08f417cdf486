/*
 * Lists the ways a listing can be added, which the action sheet returns as its result.
 */
package com.dravador.ui.fragments.livestream.create.addlisting

enum class AddListingType {
    QUICK,
    CLOSET,
    GUEST_LISTING,
    GUEST_LISTING_DISABLED
}
