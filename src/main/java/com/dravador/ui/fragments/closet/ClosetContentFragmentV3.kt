/*
 * The closet tab of the closet page under the name the closet container opens it by: the same
 * page as ClosetContentFragmentV2 (the user's listings grid with its filter model and facets).
 */
package com.dravador.ui.fragments.closet

typealias ClosetContentFragmentV3 = com.dravador.ui.fragments.ClosetContentFragmentV2
